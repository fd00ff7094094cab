/*
 * Lets the user buy a week or month card, claim a card reward, and open the available games and
 * the two record lists. onClick dispatches by view id; each purchase builds a PayData, shows a
 * PayDialog, and the chosen method calls pay, which sends the request on an AsyncTask and opens
 * H5PayActivity with the returned URL on success. User info is reloaded on every onResume, which
 * refreshes the bound user data after payment.
 */
package com.vallerio.box.ui.financial;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.databinding.ActivityCardBinding;
import com.vallerio.box.dialog.PayDialog;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.PayData;
import com.vallerio.box.domain.ResultCode;
import com.vallerio.box.domain.UserResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.ui.BaseDataBindingActivity;
import com.vallerio.box.ui.H5PayActivity;
import com.vallerio.box.util.Util;

import java.util.Random;

public class CardActivity extends BaseDataBindingActivity<ActivityCardBinding> implements View.OnClickListener {


    @Override
    protected void init() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).init();
        // The navigation bar's more action opens the card purchase records.
        mBinding.navigation.setMoreClickListener(v -> Util.skip(this, CardRecordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_games:
                Util.skip(this, AvailableGameActivity.class);
                break;
            case R.id.ll_week:
                // Each card pairs a display label with a price string; the dialog shows the same
                // object that pay later sends.
                PayData weekCard = new PayData("周卡", "15");
                new PayDialog(this).setOnBtnClickListener(new PayDialog.OnBtnClickListener() {
                    @Override
                    public void onAlipay() {
                        // true selects Alipay in payForCard, false selects WeChat Pay.
                        pay(true, weekCard);
                    }

                    @Override
                    public void onWechatPay() {
                        pay(false, weekCard);
                    }
                }).setPayData(weekCard).show();
                break;
            case R.id.ll_month:
                PayData monthCard = new PayData("月卡", "50");
                new PayDialog(this).setOnBtnClickListener(new PayDialog.OnBtnClickListener() {
                    @Override
                    public void onAlipay() {
                        pay(true, monthCard);
                    }

                    @Override
                    public void onWechatPay() {
                        pay(false, monthCard);
                    }
                }).setPayData(monthCard).show();
                break;
            case R.id.btn_record:
                Util.skip(this, CoinRecordActivity.class);
                break;
            case R.id.btn_get_reward:
                gain();
                break;
        }
    }

    private String getOutTradeNo() {
        // The order number is "sqk", the current millisecond time and a four-digit suffix:
        // nextInt(9999) gives 0 to 9998, % 9000 folds that to 0 to 8999, and + 1000 gives 1000 to
        // 9999; e.g. a draw of 9500 becomes 500, then 1500.
        return "sqk" + System.currentTimeMillis() + (1000 + (new Random().nextInt(9999) % 9000));
    }

    void pay(boolean alipay, PayData payData) {
        new AsyncTask<Void, Void, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).payForCard(alipay, getOutTradeNo(), payData);
            }

            @Override
            protected void onPostExecute(ResultCode resultCode) {
                super.onPostExecute(resultCode);
                // A null result counts as a failed request; code "1" carries the payment page URL
                // in data, and any other code shows the server's msg.
                if (resultCode == null) {
                    toast("购买失败，请稍后再试");
                } else if ("1".equals(resultCode.code)) {
                    Intent it = new Intent(context, H5PayActivity.class);
                    it.putExtra("url", resultCode.data);
                    startActivity(it);
                } else {
                    toast(resultCode.msg);
                }
            }
        }.execute();
    }

    void gain() {
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                // The claim request runs off the main thread; the result shows the server's b
                // text, or a fixed failure message when the result is null.
                return GetDataImpl.getInstance(context).cardGain();
            }

            @Override
            protected void onPostExecute(ABCResult resultCode) {
                super.onPostExecute(resultCode);
                if (resultCode == null) {
                    toast("领取失败，请稍后再试");
                } else {
                    toast(resultCode.getB());
                }
            }
        }.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the user data bound to the layout is fetched again after
        // returning from payment or a record screen.
        getUser_2();
    }

    void getUser_2() {
        new AsyncTask<Void, Void, UserResult>() {
            @Override
            protected UserResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).getUserInfo();
            }

            @Override
            protected void onPostExecute(UserResult s) {
                super.onPostExecute(s);
                // A null result keeps the user that was bound before.
                if (s != null)
                    mBinding.setUser(s.getC());
            }
        }.execute();
    }
}
