/*
 * Verification-code dialog: the binding dispatches clicks to onClick, where btn_verify requests a
 * code for MyApplication.id, tv_close dismisses, and tv_custom submits the entered code. setData
 * and setMode pass the item and a mode value straight into the binding. A submit only reaches the
 * OnClick callback when the field holds exactly six characters, and the dialog is dismissed before
 * the callback runs.
 */
package com.vallerio.box.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.databinding.DialogRecycleBinding;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.RecycleListResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;

import okhttp3.Request;

public class RecycleDialog extends BaseDataBindingDialog<DialogRecycleBinding, RecycleDialog> implements View.OnClickListener {
    OnClick onClick;

    public RecycleDialog(FragmentActivity activity, OnClick onClick) {
        super(activity);
        this.onClick = onClick;
        mBinding.setOnClick(this);
    }

    public RecycleDialog setData(RecycleListResult.CBean.ListsBean data) {
        mBinding.setData(data);
        return this;
    }

    void getCode() {
        // resetState is called on network failure and on any response whose getA() is not "1";
        // otherwise the button keeps the state it entered when tapped.
        NetWork.getInstance().requestDealsellYZM(MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                mBinding.btnVerify.resetState();
                LogUtils.e(e.getLocalizedMessage());
                Toast.makeText(getContext(), "验证码发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {
                // getB() is shown as the toast text for both successful and failed responses.
                Toast.makeText(getContext(), response.getB(), Toast.LENGTH_SHORT).show();
                if (!"1".equals(response.getA())) {
                    mBinding.btnVerify.resetState();
                }
            }
        });
    }

    public RecycleDialog setMode(int mode) {
        mBinding.setMode(mode);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_recycle;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verify:
                getCode();
                break;
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_custom:
                // Only the length is checked, not the content, so any six characters pass.
                if (mBinding.et.getText().length() != 6) {
                    Toast.makeText(getActivity(), "验证码格式不正确", Toast.LENGTH_SHORT).show();
                } else if (onClick != null) {
                    dismiss();
                    onClick.submit(mBinding.et.getText().toString());
                }
                break;
        }

    }

    public interface OnClick {
        void submit(String code);
    }
}
