/*
 * Non-cancelable consent dialog that turns two ranges of the layout text into clickable links and
 * reports the user's choice through OnListener. The links open the agreement and privacy pages
 * through Util.openPolicy, and a separate view opens the permission list screen. Leaving dismisses
 * the dialog and calls onFinish. Confirming requires the checkbox to be ticked, then dismisses and
 * calls onConfirm.
 */
package com.vallerio.box.dialog;

import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.ui.PermissionListActivity;
import com.vallerio.box.util.Util;

public class PrivacyDialog extends BaseDialogFragment.Builder<PrivacyDialog> implements View.OnClickListener {
    private final TextView tvOut;
    private final TextView tvKnow;
    private final CheckBox cb;
    private final TextView tv;
    private OnListener mListener;

    public PrivacyDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_privacy);

        tvOut = findViewById(R.id.tv_out);
        tvKnow = findViewById(R.id.tv_know);
        cb = findViewById(R.id.cb);
        tv = findViewById(R.id.tv);

        // Spans are applied to a copy of the layout text, so the fixed offsets below must match
        // that string; setSpan throws if the text is shorter than 20 characters.
        SpannableStringBuilder builder = new SpannableStringBuilder(tv.getText());
        ClickableSpan clickableSpanHPJCS = new ClickableSpan(){

            @Override
            public void onClick(View widget) {
                Util.openPolicy(getContext(),"用户协议", HttpUrl.agreement_url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link styling from super, then overrides the color with
                // colorPrimary.
                ds.setColor(activity.getResources().getColor(R.color.colorPrimary));
            }
        };
        ClickableSpan clickableSpanHPD = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Util.openPolicy(getContext(),"隐私政策", HttpUrl.policy_private_url);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.colorPrimary));
            }
        };
        // Character ranges of the agreement and privacy policy titles in the layout text
        builder.setSpan(clickableSpanHPJCS, 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(clickableSpanHPD, 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is required for taps on the ClickableSpans to reach their onClick.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(builder);


        tvOut.setOnClickListener(this);
        tvKnow.setOnClickListener(this);
        findViewById(R.id.tv_permission).setOnClickListener(v-> Util.skip(activity, PermissionListActivity.class));
        // Cancel is switched off through the builder, which leaves closing to the dismiss calls in
        // onClick.
        setCancelable(false);
    }

    public PrivacyDialog setListener(OnListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_out:
                // Dismisses before notifying, so the listener runs after the dialog has been asked
                // to close.
                dismiss();
                if (mListener != null) {
                    mListener.onFinish();
                }
                break;

            case R.id.tv_know:
                if (!cb.isChecked()) {
                    // With the checkbox unticked, the toast shows the whole link text rather than
                    // a separate message.
                    Toast.makeText(v.getContext(),tv.getText(),Toast.LENGTH_SHORT).show();
                } else {
                    dismiss();
                    if (mListener != null) {
                        mListener.onConfirm();
                    }
                }
                break;
            default:
                break;

        }

    }

    public interface OnListener {

        void onConfirm();

        void onFinish();
    }
}
