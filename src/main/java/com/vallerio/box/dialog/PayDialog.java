/*
 * Payment-method dialog whose two pay buttons only act once the checkbox is ticked. setPayData and
 * setTip fill the name, amount and tip views. setCheckBox shows the checkbox with its label and
 * stores a hint in its tag. onClick then either dismisses and calls the matching listener method,
 * or shows the hint as a toast.
 */
package com.vallerio.box.dialog;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.domain.PayData;

public class PayDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements View.OnClickListener {
    private OnBtnClickListener mListener;
    private CheckBox cb;

    public PayDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_month_card_pay);
        cb = findViewById(R.id.cb);

        findViewById(R.id.btn_alipay).setOnClickListener(this);
        findViewById(R.id.btn_wechat).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    public PayDialog setOnBtnClickListener(OnBtnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public PayDialog setPayData(PayData payData) {
        if (payData != null) {
            setText(R.id.tv_name, payData.getName());
            setText(R.id.tv_money, payData.getAmount() + "");
        }
        return this;
    }

    public PayDialog setTip(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            setText(R.id.tv_tip, tip);
            setVisibility(R.id.tv_tip, View.VISIBLE);
        }
        return this;
    }

    /**
     * With an empty tip nothing is set, so onClick relies on whatever checked state and tag the
     * layout gives the checkbox.
     */
    public PayDialog setCheckBox(String tip, String hint) {
        if (!TextUtils.isEmpty(tip)) {
            setText(R.id.cb, tip);
            // Reset to unchecked so the user has to tick it again after each configuration.
            cb.setChecked(false);
            cb.setTag(hint);
            setVisibility(R.id.cb, View.VISIBLE);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // iv_close has no case of its own: when the box is checked it only dismisses, and when
        // unchecked it shows the hint instead of closing.
        if (cb.isChecked()) {
            dismiss();
            switch (v.getId()) {
                case R.id.btn_alipay:
                    if (mListener != null) {
                        mListener.onAlipay();
                    }
                    break;
                case R.id.btn_wechat:
                    if (mListener != null) {
                        mListener.onWechatPay();
                    }
                    break;
            }
        } else {
            Toast.makeText(getContext(), (String) cb.getTag(), Toast.LENGTH_SHORT).show();
        }
    }

    public interface OnBtnClickListener {
        void onAlipay();

        void onWechatPay();
    }
}
