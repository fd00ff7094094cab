/*
 * Lets the signed-in user buy platform coins. It shows the user's avatar, name and coin balance,
 * lets them pick a preset amount or type one, choose WeChat or Alipay, and then asks the server
 * for a payment page. onCreate wires the views and starts two background requests: one posts the
 * user id to getTTB, the other loads the balance into the coin label. Click handling keeps shared
 * state in money, isWeixin, orderid and the selected flag of the custom-amount row, and the charge
 * button reads that state to post the order and open the returned URL in H5PayActivity. A separate
 * Alipay SDK path, payTask plus handler, reports its result as a toast and repeats the getTTB
 * request on success.
 */
package com.vallerio.box.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.domain.CheckPtbResult;
import com.vallerio.box.domain.PayResult;
import com.vallerio.box.domain.ResultCode;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.DialogUtil;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.ThreadPoolManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for all six preset buttons, the custom-amount row, its text
 * field, the charge button and both channel buttons, so onClick tells them apart only by view id.
 */
public class PtbActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_count_content,tv_ptb_content,tvPtb;
    private TextView text_back,navigation_title,user_name_text;
    private Button ptb_button_100,ptb_button_300,ptb_button_500,ptb_button_1000,ptb_button_5000,ptb_button_10000;
    private LinearLayout ptb_ll_4;
    private EditText et_money;
    private ImageView tv_back;
    /**
     * Built during field initialisation with the activity as its context; the charge callback
     * dismisses it when the server answers.
     */
    DialogUtil dialogUtil = new DialogUtil(this,"正在努力的加载...");
    /**
     * Order number for the current charge, generated again by getOutTradeNo on every press of the
     * charge button and read by the background request and by getNewOrderInfo.
     */
    private String orderid;
    /**
     * Message code that ties the Runnable in payTask to the matching case in handler.
     */
    private static final int RQF_PAY = 1000;
    private Button btn_charge;
    /**
     * Amount sent with a charge; it stays 100 until a preset button or the custom field changes
     * it, so pressing charge first sends 100.
     */
    private double money = 100d;

    private Button btn_weixin;
    private Button btn_zfb;
    /**
     * Selected channel: true sends type "wx", false sends "zfb"; only the two channel buttons
     * change it.
     */
    private boolean isWeixin = true;
    /**
     * Read by getNewOrderInfo for its partner, notify URL and seller keys.
     */
    private JSONObject payDate;
    private IWXAPI WXapi;

    private ImageView imageView,user_iv_icon;
    private RequestOptions requestOptions;
    /**
     * Opens this screen with a plain intent carrying no extras; everything shown is read from
     * MyApplication fields.
     */
    public static void startSelf(Context ctx) {
        ctx.startActivity(new Intent(ctx, PtbActivity.class));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view by id;
        // getPtb later writes to tvPtb, so it must also run after initView.
        setContentView(R.layout.activity_ptb);
        initView();
        ImmersionBar.with(this)
                .statusBarColor( R.color.common_white)
                .statusBarDarkFont(true)
                .init();
        // refreshTTB also runs in onResume, which always follows onCreate, so a fresh launch posts
        // that request twice.
        refreshTTB();
        getPtb();
    }
        /**
     * 获取用户平台币
     */
    public void getPtb(){
        // Fetches the balance for MyApplication.username off the main thread and shows it in
        // tvPtb; the label keeps its old text when the result, its C part or that part's money is
        // null.
        AsyncTask<Void,Void,CheckPtbResult> asyncTask = new AsyncTask<Void, Void, CheckPtbResult>() {

            @Override
            protected CheckPtbResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(context).getptbGold(MyApplication.username);
            }

            @Override
            protected void onPostExecute(CheckPtbResult checkPtbResult) {
                super.onPostExecute(checkPtbResult);
                if(checkPtbResult!=null&&checkPtbResult.getC()!=null
                        &&checkPtbResult.getC().getMoney()!=null){
                   tvPtb.setText(checkPtbResult.getC().getMoney());
                }
            }
        };
        asyncTask.execute();

    }
    /**
     * 领取天天玩币
     */
    private void refreshTTB() {
        // Posts a JSON object whose only key d holds MyApplication.id; the returned string is
        // ignored in onPostExecute, so nothing on screen changes.
        AsyncTask<Void,Void,String> asyncTask=new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                JSONObject jobj = new JSONObject();
                try {
                    // If put throws, the stack trace is printed and the request still goes out
                    // with an empty object.
                    jobj.put("d", MyApplication.id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String result = GetDataImpl.getInstance(PtbActivity.this).getTTB(jobj.toString());
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

            }
        };
        asyncTask.execute();
    }

    private void initView() {
        text_back = findViewById(R.id.text_back);
        tv_back = findViewById(R.id.tv_back);
        user_iv_icon = findViewById(R.id.user_iv_icon);
        // Placeholder and error image are the same default logo, so a missing or failing avatar
        // URL still shows a picture.
        requestOptions = new RequestOptions();
        requestOptions = requestOptions.placeholder(R.drawable.user_logo)
                .error(R.drawable.user_logo)
                .circleCrop(); //设置圆形头像
        Glide.with(context)
                .load(MyApplication.headimgurl)
                .apply(requestOptions)
                .circleCrop()
                .into(user_iv_icon);
        // The text and the icon back controls both just close this screen.
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvPtb = findViewById(R.id.ptb_text);
        user_name_text = findViewById(R.id.user_name_text);

        user_name_text.setText("用户名:"+MyApplication.username);
        ptb_button_100 = findViewById(R.id.ptb_btn_100);
        ptb_button_300 = findViewById(R.id.ptb_btn_300);
        ptb_button_500 = findViewById(R.id.ptb_btn_500);
        ptb_button_1000 = findViewById(R.id.ptb_btn_1000);
        ptb_button_5000 = findViewById(R.id.ptb_btn_5000);
        ptb_button_10000 = findViewById(R.id.ptb_btn_10000);

        // All preset buttons share the activity's onClick, where the view id picks the case.
        ptb_button_100.setOnClickListener(this);
        ptb_button_300.setOnClickListener(this);
        ptb_button_500.setOnClickListener(this);
        ptb_button_1000.setOnClickListener(this);
        ptb_button_5000.setOnClickListener(this);
        ptb_button_10000.setOnClickListener(this);
        ptb_ll_4 = findViewById(R.id.ptb_ll_4);
        // The row and the field itself are both listened to, so tapping either switches into
        // custom-amount mode.
        ptb_ll_4.setOnClickListener(this);
        et_money = findViewById(R.id.ptb_et);
        et_money.setOnClickListener(this);
        btn_charge = findViewById(R.id.ptb_btn_charge);
        btn_charge.setOnClickListener(this);
        btn_weixin = findViewById(R.id.btn_weixin);
        btn_zfb = findViewById(R.id.btn_zfb);
        btn_weixin.setOnClickListener(this);
        btn_zfb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
            // Each preset case highlights one button, resets the other five, stores its amount in
            // money, empties and unfocuses the custom field and unselects the row; the charge case
            // later checks that selected flag.
            switch (v.getId()){
                case R.id.ptb_btn_100:
                    ptb_button_100.setBackgroundResource(R.drawable.gift_normal_bg);
                    ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_100.setTextColor(getResources().getColor(R.color.common_green_title));
                    ptb_button_300.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_500.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_1000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_5000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_10000.setTextColor(getResources().getColor(R.color.color_text_2));
                    // Every preset stores a tenth of the number in its view id: the 100 button
                    // gives 10 here, and the 5000 button gives 500.
                    money = 10d;
                    // Hiding the keyboard and emptying the field keeps a leftover custom amount
                    // from showing next to the chosen preset.
                    hideKeyboard(et_money);
                    et_money.setText("");
                    et_money.clearFocus();
                    et_money.setCursorVisible(false);// 模拟器显示一闪一闪

                    // Unselecting the row makes the charge case send this preset value instead of
                    // parsing the field.
                    ptb_ll_4.setSelected(false);
                    break;
                case R.id.ptb_btn_300:
                    ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_300.setBackgroundResource(R.drawable.gift_normal_bg);
                    ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_100.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_300.setTextColor(getResources().getColor(R.color.common_green_title));
                    ptb_button_500.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_1000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_5000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_10000.setTextColor(getResources().getColor(R.color.color_text_2));
                    money = 30d;
                    hideKeyboard(et_money);
                    et_money.setText("");
                    et_money.clearFocus();
                    et_money.setCursorVisible(false);// 模拟器显示一闪一闪

                    ptb_ll_4.setSelected(false);
                    break;
                case R.id.ptb_btn_500:
                    ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_500.setBackgroundResource(R.drawable.gift_normal_bg);
                    ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_100.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_300.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_500.setTextColor(getResources().getColor(R.color.common_green_title));
                    ptb_button_1000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_5000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_10000.setTextColor(getResources().getColor(R.color.color_text_2));
                    money = 50d;
                    hideKeyboard(et_money);
                    et_money.setText("");
                    et_money.clearFocus();
                    et_money.setCursorVisible(false);// 模拟器显示一闪一闪

                    ptb_ll_4.setSelected(false);
                    break;
                case R.id.ptb_btn_1000:
                    ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_1000.setBackgroundResource(R.drawable.gift_normal_bg);
                    ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_100.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_300.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_500.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_1000.setTextColor(getResources().getColor(R.color.common_green_title));
                    ptb_button_5000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_10000.setTextColor(getResources().getColor(R.color.color_text_2));
                    money = 100d;
                    hideKeyboard(et_money);
                    et_money.setText("");
                    et_money.clearFocus();
                    et_money.setCursorVisible(false);// 模拟器显示一闪一闪

                    ptb_ll_4.setSelected(false);
                    break;
                case R.id.ptb_btn_5000:
                    ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_5000.setBackgroundResource(R.drawable.gift_normal_bg);
                    ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_100.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_300.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_500.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_1000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_5000.setTextColor(getResources().getColor(R.color.common_green_title));
                    ptb_button_10000.setTextColor(getResources().getColor(R.color.color_text_2));
                    money = 500d;
                    hideKeyboard(et_money);
                    et_money.setText("");
                    et_money.clearFocus();
                    et_money.setCursorVisible(false);// 模拟器显示一闪一闪

                    ptb_ll_4.setSelected(false);
                    break;
                case R.id.ptb_btn_10000:
                    ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_10000.setBackgroundResource(R.drawable.gift_normal_bg);
                    ptb_button_100.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_300.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_500.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_1000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_5000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_10000.setTextColor(getResources().getColor(R.color.common_green_title));
                    money = 1000d;
                    hideKeyboard(et_money);
                    et_money.setText("");
                    et_money.clearFocus();
                    et_money.setCursorVisible(false);// 模拟器显示一闪一闪

                    ptb_ll_4.setSelected(false);
                    break;
                case R.id.ptb_btn_charge:
                    // In custom mode the typed number is divided by ten, so 250 becomes 25.0; an
                    // empty or non-numeric field makes Double.valueOf throw NumberFormatException,
                    // which this method does not catch.
                    if(ptb_ll_4.isSelected())
                        money = Double.valueOf(et_money.getText().toString()) / 10;
                    // Declared final so the anonymous AsyncTask below can capture it.
                    final String type;
                    // Both channels build the order number the same way; only the type string sent
                    // to the server differs.
                    if(isWeixin){
                         type = "wx";
                        orderid = getOutTradeNo();
                    }
                    else {
                         type = "zfb";
                        orderid = getOutTradeNo();
                    }
                    AsyncTask<Void,Void,ResultCode> asyncTask = new AsyncTask<Void, Void, ResultCode>() {

                        @Override
                        protected ResultCode doInBackground(Void... params) {
                            // Runs on a worker thread and reads the money and orderid fields when
                            // it runs, not copies taken at the click.
                            return GetDataImpl.getInstance(PtbActivity.this).alipayServer(type,money, MyApplication.username, orderid, MyApplication.imei, APPUtil.getAgentId(context));
                        }

                        @Override
                        protected void onPostExecute(ResultCode result) {
                            super.onPostExecute(result);
                            dialogUtil.dismissProgress();
                            // Only code "1" counts as success, and result.data is then passed as
                            // the url extra to H5PayActivity; code must be non-null here because
                            // equals is called on it.
                            if(result != null && result.code.equals("1")){
                                LogUtils.e("支付宝支付服务器返回数据：：：：："+result.data);
                                Intent intent = new Intent(PtbActivity.this,H5PayActivity.class);
                                intent.putExtra("url",result.data);
                                startActivity(intent);
                            }else {
                                // A null result and a null message both fall back to the fixed
                                // local-server error text.
                                String msg = result == null ? null : result.msg;
                                msg = msg == null ? "本地服务器错误！" : msg;
                                Toast.makeText(PtbActivity.this, msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                    asyncTask.execute();
                    break;
                // The channel buttons only flip isWeixin and swap the two highlights; no request
                // is made until charge is pressed.
                case R.id.btn_zfb:
                    isWeixin = false;
                    btn_weixin.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    btn_zfb.setBackgroundResource(R.drawable.gift_normal_bg2);
                    btn_zfb.setTextColor(getResources().getColor(R.color.common_green_title));
                    btn_weixin.setTextColor(getResources().getColor(R.color.color_text_2));
                    break;
                case R.id.btn_weixin:
                    isWeixin = true;
                    btn_weixin.setBackgroundResource(R.drawable.gift_normal_bg2);
                    btn_zfb.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    btn_weixin.setTextColor(getResources().getColor(R.color.common_green_title));
                    btn_zfb.setTextColor(getResources().getColor(R.color.color_text_2));
                    break;
                // Clears every preset highlight and marks the row selected, but leaves money
                // unchanged until charge parses the field.
                case R.id.ptb_ll_4:
                    ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_100.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_300.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_500.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_1000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_5000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_10000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_ll_4.setSelected(true);
                    et_money.setCursorVisible(true);// 模拟器显示一闪一闪
                    break;
                // Same effect as tapping the row, so touching the field directly also enters
                // custom mode.
                case R.id.ptb_et:
                    ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                    ptb_button_100.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_300.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_500.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_1000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_5000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_button_10000.setTextColor(getResources().getColor(R.color.color_text_2));
                    ptb_ll_4.setSelected(true);
                    et_money.setCursorVisible(true);// 模拟器显示一闪一闪
                    break;
                default:
                    break;
            }
    }
    //生成商户订单号
    private String getOutTradeNo() {

        // nextInt(9999) gives 0 to 9998, the modulo by 9000 folds that to 0 to 8999, and adding
        // 1000 gives a four-digit number; for example 9500 becomes 500, then 1500.
        int rand = new Random().nextInt(9999) % (9999 - 1000 + 1) + 1000;
        // The order number is "yx", the current time in milliseconds, then that four-digit number,
        // so two charges in the same millisecond can still differ by the random part.
        return "yx" + System.currentTimeMillis() + rand;
    }

    /**
     * Calls the Alipay SDK on a pool thread because payV2 blocks until the user finishes or leaves
     * the payment screen; the result map reaches the main thread through handler with what set to
     * RQF_PAY.
     */
    private void payTask(final String payInfo) {
        try {
            ThreadPoolManager.getInstance().addTask(
                    new Runnable() {

                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(PtbActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(payInfo, true);

                            Message msg = new Message();
                            msg.what = RQF_PAY;
                            // obj carries the raw result map, which handleMessage casts back to
                            // Map<String, String>.
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    });

        } catch (Exception e) {
            // Only a failure while queueing the task lands here; errors inside run happen on the
            // pool thread and are not caught by this block.
            e.printStackTrace();
            Toast.makeText(context,"支付失败"+e,Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it is bound to the main looper and may show toasts and call refreshTTB.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY: {
                    // PayResult splits the SDK's map into the result text and the status string
                    // read below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // An empty result text is replaced with the fixed failure text so the toast is
                    // not blank; a null one is left as it is.
                    resultInfo = "".equals(resultInfo) ? "支付失败" : resultInfo;
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        refreshTTB();
                        Toast.makeText(PtbActivity.this,"支付成功！",Toast.LENGTH_SHORT).show();
                    } else {

                        // 判断resultStatus 为非9000则代表可能支付失败
                        Toast.makeText(PtbActivity.this,resultInfo,Toast.LENGTH_SHORT).show();

                    }

                    break;
                }

                default:
                    break;
            }

        }
    };
    /**
     * Builds the order string as key="value" pairs joined by &, each closing quote written at the
     * start of the next append. A key missing from payDate prints a stack trace and leaves that
     * value empty, for example partner="". With money 25.0 the subject and body read 250.0
     * followed by the coin word, and total_fee is 25.0.
     */
    private String getNewOrderInfo() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"");
        try {
            sb.append(payDate.getString("DEFAULT_PARTNER"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sb.append("\"&out_trade_no=\"");
        sb.append(orderid);
        sb.append("\"&subject=\"");
        sb.append(Uri.decode(money * 10 + "平台币"));
        sb.append("\"&body=\"");
        sb.append(Uri.decode(money * 10 + "平台币"));
        sb.append("\"&total_fee=\"");
        sb.append(money);
        sb.append("\"&notify_url=\"");
        // 网址需要做URL编码
        try {
            // Only the notify URL is percent-encoded as UTF-8, which is why the method declares
            // UnsupportedEncodingException; the other values go in as they are.
            sb.append(URLEncoder.encode(payDate.getString("URL_NOTIFY_URL"), "UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // From here the fixed pairs are written with their values inline, each still closed by the
        // quote that opens the next append.
        sb.append("\"&service=\"mobile.securitypay.pay");
        sb.append("\"&_input_charset=\"UTF-8");
        sb.append("\"&payment_type=\"1");
        sb.append("\"&seller_id=\"");
        try {
            sb.append(payDate.getString("DEFAULT_SELLER"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sb.append("\"&it_b_pay=\"1m");
        sb.append("\"");
        return new String(sb);
    }

    /**
     * Returns sign_type="RSA" with the quotes inside the string, in the same key="value" form as
     * getNewOrderInfo.
     */
    private String getSignType() {
        String getSignType = "sign_type=\"" + "RSA" + "\"";
        return getSignType;
    }

    /**
     * Hides the soft keyboard for the window that holds v, and only when the input method manager
     * reports it is active.
     */
    public void hideKeyboard(View v){
        InputMethodManager mgr = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(mgr.isActive()){
            mgr.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the getTTB request whenever the screen returns to the foreground, including
        // after H5PayActivity closes.
        refreshTTB();
    }
}
