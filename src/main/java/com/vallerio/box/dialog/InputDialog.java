/*
 * Text-input dialog: setContent stores the text in the binding, and the confirm button passes
 * mBinding.getData() to the OnConfirm callback, hides the soft keyboard and dismisses.
 */
package com.vallerio.box.dialog;

import android.support.v4.app.FragmentActivity;

import com.vallerio.box.R;
import com.vallerio.box.databinding.DialogInputBinding;

public class InputDialog extends BaseDataBindingDialog<DialogInputBinding, InputDialog> {

    public InputDialog(FragmentActivity activity, OnConfirm onConfirm) {
        super(activity);
        mBinding.btnConfirm.setOnClickListener(v -> {
            if (onConfirm != null) {
                onConfirm.onConfirm(mBinding.getData());
                hideSoftKeyboard();
                dismiss();
            }
        });
        // Like confirm, the close view only acts when onConfirm is non-null, and it dismisses
        // without invoking the callback.
        mBinding.viewClose.setOnClickListener(v -> {
            if (onConfirm != null) {
                hideSoftKeyboard();
                dismiss();
            }
        });

    }

    public InputDialog setContent(String content) {
        mBinding.setData(content);
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }


    public interface OnConfirm {
        void onConfirm(String text);
    }


}
