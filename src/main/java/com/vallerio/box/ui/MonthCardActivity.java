/*
 * Lets the user pick one of three fixed card plans, pay for it through a payment dialog, claim a
 * card reward, and see whether the card is active. A selected flag on the PayData entries holds
 * the current choice: the f1–f3 clicks set it through setPayData and mirror it on the views, and
 * the pay dialog and pay request read it back through getPayData. Payment runs on an AsyncTask,
 * and a successful reply carries a URL that is opened in H5PayActivity. The card status is
 * reloaded on every onResume, so it also refreshes when the user returns from that page.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.databinding.AcitivityMonthCardBinding;
import com.vallerio.box.dialog.PayDialog;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.MonthCardStatus;
import com.vallerio.box.domain.PayData;
import com.vallerio.box.domain.ResultCode;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.util.Util;

public class MonthCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Plan names and prices are fixed here, and each amount is sent to payCard as a string; the
     * array order matches the f1, f2 and f3 views (index 0, 1, 2).
     */
    private PayData[] payData = new PayData[]{new PayData("月卡（7天)", "10"),
            new PayData("月卡（30天)", "40"),
            new PayData("月卡（360天)", "500")
    };
    private AcitivityMonthCardBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.acitivity_month_card);
        // Marks the first plan's view as chosen at start; no PayData is flagged yet, so getPayData
        // falls back to index 0 and the view and the data agree.
        mBinding.f1.setSelected(true);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    private void pay(final String type) {
        // Built once, on the calling thread, so the whole request uses the same string: "c"
        // followed by the current epoch milliseconds.
        final String timeStr = "c" + System.currentTimeMillis();
        new AsyncTask<Void, Void, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... v) {
                // Reads the selected plan on the background thread; type is the channel passed in
                // from the dialog, "wx" or "zfb", and the plan name is sent in two argument
                // positions.
                return GetDataImpl.getInstance(context).payCard(type, getPayData().getAmount(), timeStr, getPayData().getName(), getPayData().getName());
            }

            @Override
            protected void onPostExecute(ResultCode resultCode) {
                super.onPostExecute(resultCode);
                // A null reply ends silently; any code other than "1" shows the server message and
                // opens nothing.
                if (resultCode == null) return;
                if (!"1".equals(resultCode.code)) {
                    toast(resultCode.msg);
                    return;
                }
                Intent intent = new Intent(context, H5PayActivity.class);
                // On success the reply's data field is passed on as the page URL to load.
                intent.putExtra("url", resultCode.data);
                startActivity(intent);
            }
        }.execute();
    }

    private void setPayData(int index) {
        // Clearing every entry first keeps at most one plan flagged, so the first match in
        // getPayData is the plan just chosen.
        for (PayData datum : payData) {
            if (datum.isSelected()) {
                datum.setSelected(false);
            }
        }
        payData[index].setSelected(true);
    }

    private PayData getPayData() {
        for (PayData datum : payData) {
            if (datum.isSelected()) {
                return datum;
            }
        }
        // With nothing flagged, the first plan is the default.
        return payData[0];
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started on every resume rather than only in onCreate, so the expiry text is current
        // after the user comes back from the payment page.
        new GetStatus().execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.btn_pay:
                // The dialog gets the plan selected at click time; whichever button is pressed
                // starts pay with that channel code.
                new PayDialog(this).setPayData(getPayData()).setOnBtnClickListener(new PayDialog.OnBtnClickListener() {
                    @Override
                    public void onWechatPay() {
                        pay("wx");
                    }

                    @Override
                    public void onAlipay() {
                        pay("zfb");
                    }
                }).show();
                break;
            case R.id.f1:
                // Each plan click updates the data flag and all three views together, so only one
                // view shows as selected.
                setPayData(0);
                mBinding.f1.setSelected(true);
                mBinding.f2.setSelected(false);
                mBinding.f3.setSelected(false);
                break;
            case R.id.f2:
                setPayData(1);
                mBinding.f1.setSelected(false);
                mBinding.f2.setSelected(true);
                mBinding.f3.setSelected(false);
                break;
            case R.id.f3:
                setPayData(2);
                mBinding.f1.setSelected(false);
                mBinding.f2.setSelected(false);
                mBinding.f3.setSelected(true);
                break;
            case R.id.tv_gain:
                new GetReward().execute();
                break;
        }
    }


    class GetReward extends AsyncTask<Void, Void, ABCResult> {
        @Override
        protected ABCResult doInBackground(Void... voids) {
            return GetDataImpl.getInstance(context).getCardReward();
        }

        @Override
        protected void onPostExecute(ABCResult result) {
            super.onPostExecute(result);
            if (result != null) {
                // Only the message text of the reply is shown; a null reply shows nothing.
                Util.toast(context, result.getB());
            }
        }
    }

    class GetStatus extends AsyncTask<Void, Void, MonthCardStatus> {
        @Override
        protected MonthCardStatus doInBackground(Void... voids) {
            return GetDataImpl.getInstance(context).getCardStatus();
        }

        @Override
        protected void onPostExecute(MonthCardStatus monthCardStatus) {
            super.onPostExecute(monthCardStatus);
            if (monthCardStatus == null) {
                return;
            }
            // A monthcard value of 1 means active and shows the end time; any other value shows
            // the not-opened text.
            if (monthCardStatus.getMonthcard() == 1) {
                mBinding.tvTime.setText("到期时间" + monthCardStatus.getEndtime());
            } else {
                mBinding.tvTime.setText("暂未开通");
            }

        }
    }


}
