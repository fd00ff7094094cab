/*
 * Builds a code-entry dialog whose constructor sets the layout and routes the submit, go and close
 * views to the single onClick handler. Submitting passes the text field content to the listener
 * set through setOnBtnClickListener and leaves the dialog open. The go view, which setGo makes
 * visible, starts another app's launcher activity and then closes the dialog.
 */
package com.vallerio.box.dialog;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.vallerio.box.R;

public class CDKeyDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements View.OnClickListener {
    private EditText editText;
    private OnBtnClickListener mListener;

    public CDKeyDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_task_cdk);
        editText = findViewById(R.id.et);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.tv_go).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    public CDKeyDialog setOnBtnClickListener(OnBtnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Only changes visibility; the click listener is attached in the constructor either way.
     */
    public CDKeyDialog setGo(){
        findViewById(R.id.tv_go).setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.tv_go:
                // Launch WeChat
                Intent intent = new Intent();
                // ACTION_MAIN with CATEGORY_LAUNCHER makes this behave like a home-screen launch
                // of that component, and FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                ComponentName cmp = new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                getActivity().startActivity(intent);
                dismiss();
                break;
            case R.id.tv_submit:
                // Empty input returns without notifying or dismissing; whitespace-only text still
                // counts as non-empty and is submitted.
                if (editText.getText().toString().length() == 0) {
                    return;
                }
                if (mListener != null) {
                    mListener.onSubmit(editText.getText().toString());
                }
                break;
        }
    }

    public interface OnBtnClickListener {
        void onSubmit(String code);
    }
}
