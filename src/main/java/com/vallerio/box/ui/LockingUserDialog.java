/*
 * Dialog with two choices: "jump" hands control to the LoginActivity.jumpforget callback given at
 * construction, and "cancle" simply closes the dialog. The layout is inflated in onCreate, so its
 * views exist only after the dialog is first shown.
 */
package com.vallerio.box.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallerio.box.R;

public class LockingUserDialog extends AlertDialog implements View.OnClickListener {

    private TextView jump;
    private TextView cancle;
    private Context context;
    private LoginActivity.jumpforget jumpforget;
    private String string;
    private ImageView close;

    public  LockingUserDialog(Context context, LoginActivity.jumpforget jf){
        // Uses the R.style.dialog theme; the stored callback runs on each tap of jump.
        super(context, R.style.dialog);
        this.context=context;
        this.jumpforget=jf;
    }

    @Override
    protected void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(LayoutInflater.from(context).inflate(R.layout.lock_user_dialog,null));
        jump = (TextView) findViewById(R.id.jump);
        cancle = (TextView) findViewById(R.id.cancle);
        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is not dismissed here, so it stays open unless the callback closes
                // it.
                jumpforget.jump();

            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }

    }


}
