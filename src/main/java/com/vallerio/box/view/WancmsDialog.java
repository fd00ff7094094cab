/*
 * Builds one two-button layout in onCreate and configures it by type. The nickname type shows an
 * editable field; any other type shows the constructor text as a gift code. Both buttons report to
 * the listener given to setClicklistener. Without a listener, cancel simply closes the dialog and
 * confirm does nothing. With a listener, closing the dialog is up to the listener.
 */
package com.vallerio.box.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.vallerio.box.R;

/**
 * Small two-button dialog. Type 1 shows a gift code (text) with a copy button, whose doBind gets
 * that code. Type 2 asks for a new nickname, whose doBind gets the input.
 */
public class WancmsDialog extends AlertDialog {
    public static final int TYPE_GIFT_CODE = 1;
    public static final int TYPE_NICKNAME = 2;

    /**
     * Kept for inflating the layout, for the toast and for the keyboard service.
     */
    private final Context mContext;
    private final String text;
    private final int type;
    /**
     * Looked up for every type but shown only for nicknames; it stays null until onCreate.
     */
    private EditText etInput;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doCancel();

        void doBind(String text);
    }

    public WancmsDialog(Context context, String text, int type) {
        super(context, R.style.style_dialog);
        mContext = context;
        this.text = text;
        this.type = type;
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_wancms, null);
        setContentView(view);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        etInput = view.findViewById(R.id.et_input);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);

        // Any type other than TYPE_NICKNAME, not just TYPE_GIFT_CODE, takes the gift-code branch.
        if (type == TYPE_NICKNAME) {
            tvTitle.setText("修改昵称");
            tvContent.setVisibility(View.GONE);
            etInput.setVisibility(View.VISIBLE);
            etInput.setHint("请输入新昵称");
            // The current nickname, when one is given, is prefilled for editing.
            if (!TextUtils.isEmpty(text)) {
                etInput.setText(text);
            }
        } else {
            tvTitle.setText("礼包码");
            tvContent.setText(text);
            btnConfirm.setText("复制");
        }

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, cancel only reports the click and leaves the dialog open.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doCancel();
                } else {
                    dismiss();
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the confirm button does nothing at all.
                if (clickListenerInterface == null) {
                    return;
                }
                if (type == TYPE_NICKNAME) {
                    String input = etInput.getText().toString().trim();
                    // Input that is empty or only whitespace is refused with a toast, and the
                    // dialog stays open.
                    if (TextUtils.isEmpty(input)) {
                        Toast.makeText(mContext, "昵称不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    clickListenerInterface.doBind(input);
                } else {
                    // The gift code passed to the constructor is handed back unchanged.
                    clickListenerInterface.doBind(text);
                }
            }
        });
    }

    /** Hides the soft keyboard opened for the input. */
    public void hintKeyboard() {
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Before onCreate there is no field, so the call does nothing.
        if (manager != null && etInput != null) {
            manager.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
    }
}
