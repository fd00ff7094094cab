/*
 * Shows one gift package's details and lets a logged-in user claim a code from it, using the gift
 * id passed in the "id" intent extra. onCreate wires both back controls to finish(), binds the
 * text views and the claim button, and then calls getdata(). getdata() fills the views through a
 * NetWork callback and disables the button when the gift's status is "1". A tap on the button runs
 * getCodeUrl on an AsyncTask. On success it shows the code in a dialog whose close control copies
 * the code to the clipboard; otherwise it toasts a failure message.
 */
package com.vallerio.box.ui;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.domain.GiftCode;
import com.vallerio.box.domain.GiftDetailsResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;

import okhttp3.Request;

/**
 * 礼包详情
 */
public class GiftDetailsActiviy extends AppCompatActivity {
    private TextView text_back;
    private ImageView tv_back;
    private TextView gift_name;
    private TextView game_type;
    private TextView gift_time;
    private TextView gift_surplus;
    private TextView gift_content;
    private TextView game_said;
    private TextView gift_details;
    private Button btn_record;
    /**
     * The activity itself, kept so the anonymous listeners, callbacks and the AsyncTask can build
     * dialogs, toasts, resources and system services from it.
     */
    private Context mContext = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_details_activiy);
        APPUtil.settoolbar(getWindow(), this);
        // The text and the icon back controls both close the page the same way.
        text_back = (TextView) findViewById(R.id.text_back);
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_back = (ImageView) findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        gift_name = (TextView) findViewById(R.id.gift_name);
        game_type = (TextView) findViewById(R.id.game_type);
        gift_time = (TextView) findViewById(R.id.gift_time);
        gift_surplus = (TextView) findViewById(R.id.gift_surplus);
        gift_content = (TextView) findViewById(R.id.gift_content);
        game_said = (TextView) findViewById(R.id.game_said);
        gift_details = (TextView) findViewById(R.id.gift_details);
        btn_record = (Button) findViewById(R.id.btn_record);
        btn_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When MyApplication.isLogined is false the tap does nothing, with no prompt or
                // toast.
                if (MyApplication.isLogined) {
                    new AsyncTask<Void, Void, GiftCode>(){

                        @Override
                        protected GiftCode doInBackground(Void... voids) {
                            // Runs off the main thread with the same "id" extra that getdata()
                            // uses, plus MyApplication.id; the result reaches onPostExecute on the
                            // UI thread.
                            return GetDataImpl.getInstance(mContext).getCodeUrl(  getIntent().getStringExtra("id"), MyApplication.id);
                        }

                        @Override
                        protected void onPostExecute(final GiftCode response) {
                            super.onPostExecute(response);
                            // The button is made unclickable first, so further taps cannot start
                            // another claim request once one has succeeded.
                            if (response.getA()==1) {
                                btn_record.setClickable(false);
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_gift_code, null);
                                builder.setView(view);

                                // Cancelable, so back or an outside tap closes the dialog without
                                // copying the code.
                                builder.setCancelable(true);

                                ((TextView) view.findViewById(R.id.dialog_code_code)).setText(response.getC().getCode());
                                // The dialog built here is discarded; builder.show() builds and
                                // shows its own, and that instance is kept in customAlert so the
                                // close handler can dismiss it.
                                builder.create();
                                final android.app.AlertDialog customAlert = builder.show();
                                // Gives the button the same grey "已领取" look that getdata() applies
                                // when the status is "1".
                                btn_record.setText("已领取");
                                btn_record.setBackgroundResource(R.drawable.bc_normal);
                                btn_record.setTextColor(mContext.getResources().getColor(R.color.colorgray));
                                view.findViewById(R.id.dialog_gift_close).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Above API level 11 the code is copied with
                                        // android.content.ClipboardManager and a ClipData labelled
                                        // "simple text"; older levels use
                                        // android.text.ClipboardManager.setText. Both branches
                                        // show the same long toast and dismiss the dialog, so
                                        // closing through this control always copies.
                                        if (Build.VERSION.SDK_INT > 11) {
                                            ClipboardManager clipMag = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                                            clipMag.setPrimaryClip(ClipData.newPlainText("simple text", response.getC().getCode()));
                                            Toast.makeText(mContext, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
                                            customAlert.dismiss();
                                        } else {
                                            android.text.ClipboardManager clipMag = (android.text.ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                                            clipMag.setText(response.getC().getCode());
                                            Toast.makeText(mContext, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
                                            customAlert.dismiss();

                                        }
                                    }
                                });

                            } else {
                                // "领取失败" is the default message; any non-null, non-empty getB()
                                // replaces it, while getB() returning "" keeps the default.
                                String msg = "领取失败";
                                if (response.getB() != null && !response.getB().equals("")) {
                                    msg = response.getB();
                                }
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();

                }

            }
        });
        getdata();
    }

    public void getdata()
    {
        // The request is asynchronous; onError only shows a "加载失败" toast and leaves the views as
        // the layout drew them.
        NetWork.getInstance().getGiftDetails( getIntent().getStringExtra("id"),  new OkHttpClientManager.ResultCallback<GiftDetailsResult>() {


            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(GiftDetailsResult response) {

                // The views are filled only when getA() is 1; any other value leaves the page
                // unfilled with no message.
                if (response.getA()==1)
                {
                    gift_name.setText(response.getC().getName());
                    // The end time and the percent are shown with "有效期:" and "剩余:" prefixes, e.g.
                    // a percent of 80 shows "剩余:80".
                    gift_time.setText("有效期:"+response.getC().getEnd_time());
                    gift_surplus.setText("剩余:"+response.getC().getPercent());
                    gift_content.setText(response.getC().getExcerpt());
                    game_said.setText(response.getC().getNotice());
                    game_type.setText(response.getC().getGametype());
                    gift_details.setText(response.getC().getCard_context());
                    // Status "1" gives the same disabled, grey "已领取" state as a successful claim,
                    // so a gift that was claimed earlier cannot be claimed again from this page.
                    if(response.getC().getStatus().equals("1")){
                        btn_record.setText("已领取");
                        btn_record.setBackgroundResource(R.drawable.bc_normal);
                        btn_record.setTextColor(mContext.getResources().getColor(R.color.colorgray));
                        btn_record.setClickable(false);
                    }
                }
            }
        });
    }
}
