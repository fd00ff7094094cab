/*
 * Shows a waiting dialog from the dialog_wait layout that cannot be cancelled, with an optional
 * message set through setText.
 */
package com.vallerio.box.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.vallerio.box.R;

public class WaitDialog extends BaseDialogFragment.Builder<WaitDialog>{

    public WaitDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        setContentView(R.layout.dialog_wait);
        // Because the dialog is not cancelable, the user cannot close it and code must call
        // dismiss.
        setCancelable(false);
    }

    public WaitDialog setText(String text){
        // Each call switches the tv view to VISIBLE before setting its text.
        TextView tv = (TextView) findViewById(R.id.tv);
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

   public boolean isShow(){
        return isShowing();
    }
}
