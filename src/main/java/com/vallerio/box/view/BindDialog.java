/*
 * Builds a two-field input dialog whose labels depend on the mode given at construction, checks
 * that the fields are filled, and passes their trimmed text to a listener set by the caller. The
 * layout is inflated and wired in onCreate, and the listener is read only when a button is tapped,
 * so setClicklistener may be called any time before then. The dialog does not close itself after
 * confirm or a code request; that is left to the listener, and cancel closes it only when no
 * listener is set.
 */
package com.vallerio.box.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.vallerio.box.R;

/**
 * Account dialog of the security screen. Mode 1 binds a phone: number, SMS code and a button to
 * request the code. Mode 2 changes the password: old and new password. The screen does the work
 * through ClickListenerInterface.
 */
public class BindDialog extends AlertDialog {
    public static final int TYPE_BIND_PHONE = 1;
    public static final int TYPE_CHANGE_PASSWORD = 2;

    private final Context mContext;
    /**
     * Any value other than TYPE_CHANGE_PASSWORD keeps the phone-binding texts of the inflated
     * layout.
     */
    private final int type;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doCancel();

        /** Mode 1: phone number and code; mode 2: old and new password. */
        void doBind(String nick, String yzm);

        /**
         * Gets the code button itself along with the number, so the listener can change the
         * button's state.
         */
        void getCode(String phoneNumber, Button btn_get_identifycode);
    }

    public BindDialog(Context context, int type) {
        super(context, R.style.style_dialog);
        mContext = context;
        this.type = type;
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bind, null);
        setContentView(view);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        final EditText etFirst = view.findViewById(R.id.et_first);
        final EditText etSecond = view.findViewById(R.id.et_second);
        final Button btnCode = view.findViewById(R.id.btn_get_identifycode);

        // Password mode masks both fields and hides the code button, so the code handler below is
        // never reached in that mode.
        if (type == TYPE_CHANGE_PASSWORD) {
            tvTitle.setText("修改密码");
            etFirst.setHint("请输入原密码");
            etFirst.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etSecond.setHint("请输入新密码");
            etSecond.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            btnCode.setVisibility(View.GONE);
        }

        btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etFirst.getText().toString().trim();
                // Only emptiness is checked here; the number's format is left to the listener.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (clickListenerInterface != null) {
                    clickListenerInterface.getCode(phone, btnCode);
                }
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doCancel();
                } else {
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String first = etFirst.getText().toString().trim();
                String second = etSecond.getText().toString().trim();
                // Both fields are trimmed before the check, so input of only spaces counts as
                // empty; in password mode this also strips spaces around the passwords.
                if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
                    Toast.makeText(mContext, "请填写完整", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (clickListenerInterface != null) {
                    clickListenerInterface.doBind(first, second);
                }
            }
        });
    }
}
