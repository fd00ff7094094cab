/*
 * Shows one account listing and, while it is still for sale, lets a logged-in user buy it. getData
 * fills the text views and keeps the listing in detail. Buying needs that detail, so the buy
 * button does nothing until the first fetch has succeeded. Buying goes through PayDialog, whose
 * two buttons both call pay; pay builds an order on a background task and opens H5PayActivity with
 * the returned page. The type extra only decides whether the buy button shows.
 */
package com.vallerio.box.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.dialog.PayDialog;
import com.vallerio.box.domain.DealDetail;
import com.vallerio.box.domain.PayData;
import com.vallerio.box.domain.ResultCode;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import okhttp3.Request;

/**
 * One account for sale. type 10 is still selling and can be bought, 20 is already sold.
 */
public class DealDetailActivity extends BaseActivity {

    /**
     * Values of the "type" extra; any value other than TYPE_SELLING hides the buy button.
     */
    public static final int TYPE_SELLING = 10;
    public static final int TYPE_SOLD = 20;

    private String id;
    private int type;
    private DealDetail.CBean detail;

    private TextView tvTitle, tvGame, tvServer, tvPrice, tvTime, tvDescribe;
    private Button btnBuy;

    /**
     * Starts this screen for the listing id, with type choosing whether the listing can be bought.
     */
    public static void startSelf(Context context, String id, int type) {
        Intent intent = new Intent(context, DealDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_detail);
        initTitle(R.id.navigation_title, R.id.tv_back, "商品详情");
        id = getIntent().getStringExtra("id");
        // A missing type extra counts as still selling, so the buy button shows.
        type = getIntent().getIntExtra("type", TYPE_SELLING);

        tvTitle = (TextView) findViewById(R.id.tv_deal_title);
        tvGame = (TextView) findViewById(R.id.tv_deal_game);
        tvServer = (TextView) findViewById(R.id.tv_deal_server);
        tvPrice = (TextView) findViewById(R.id.tv_deal_price);
        tvTime = (TextView) findViewById(R.id.tv_deal_time);
        tvDescribe = (TextView) findViewById(R.id.tv_deal_describe);
        btnBuy = (Button) findViewById(R.id.btn_buy);
        btnBuy.setVisibility(type == TYPE_SELLING ? View.VISIBLE : View.GONE);
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        getData();
    }

    private void getData() {
        // Sends the logged-in user's id along with the listing id.
        NetWork.getInstance().requestDealDetail(MyApplication.id, id, new OkHttpClientManager.ResultCallback<DealDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(DealDetail response) {
                if (response == null || !"1".equals(response.getA()) || response.getC() == null) {
                    // On a failed reply the toast shows the reply's b text, or a fixed message
                    // when there was no reply at all.
                    Toast.makeText(context, response == null ? "获取详情失败" : response.getB(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Kept for buy and pay, which read the price, game name and title from it.
                detail = response.getC();
                tvTitle.setText(detail.getTitle());
                tvGame.setText(detail.getGamename());
                tvServer.setText("区服：" + detail.getServer());
                tvPrice.setText("￥" + detail.getPrices());
                tvTime.setText(detail.getTime());
                tvDescribe.setText(detail.getDescribe());
            }
        });
    }

    private void buy() {
        // When not logged in, this shows a prompt, opens the login screen and stops; the user must
        // tap buy again after logging in.
        if (!MyApplication.isLogined) {
            Toast.makeText(context, "请先登陆!", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // detail is null until getData succeeds, so an early tap is ignored.
        if (detail == null) {
            return;
        }
        new PayDialog(this)
                .setPayData(new PayData("购买小号", detail.getPrices()))
                .setCheckBox("我已阅读并同意上述协议", "请先同意上述协议")
                .setOnBtnClickListener(new PayDialog.OnBtnClickListener() {
                    @Override
                    public void onAlipay() {
                        pay(true);
                    }

                    @Override
                    public void onWechatPay() {
                        pay(false);
                    }
                })
                .show();
    }

    /**
     * Orders the account through h5pay/buy; a code of "1" opens the returned pay page.
     */
    private void pay(final boolean isAlipay) {
        // The order id is "yx" followed by the current time in milliseconds, so taps in different
        // milliseconds get different ids.
        final String orderId = "yx" + System.currentTimeMillis();
        new AsyncTask<Void, Void, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... voids) {
                GetDataImpl impl = GetDataImpl.getInstance(context);
                // Both branches send the same fields and differ only in the method called and its
                // first argument.
                if (isAlipay) {
                    return impl.OfficialDeal("zfb", detail.getPrices(), MyApplication.username, orderId,
                            APPUtil.getAgentId(context), detail.getGamename(), detail.getTitle(), id);
                }
                return impl.OfficialWXDeal("wx", detail.getPrices(), MyApplication.username, orderId,
                        APPUtil.getAgentId(context), detail.getGamename(), detail.getTitle(), id);
            }

            @Override
            protected void onPostExecute(ResultCode result) {
                // Only a code of "1" opens the pay page, using result.data as its url. Otherwise
                // the reply's msg is shown, or a fixed message when there is no reply or no msg.
                if (result != null && "1".equals(result.code)) {
                    Intent intent = new Intent(context, H5PayActivity.class);
                    intent.putExtra("url", result.data);
                    startActivity(intent);
                } else {
                    Util.toast(context, result == null || result.msg == null ? "本地服务器错误！" : result.msg);
                }
            }
        }.execute();
    }
}
