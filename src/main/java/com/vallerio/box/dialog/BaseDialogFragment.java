package com.vallerio.box.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * A support DialogFragment that hosts a BaseDialog, so the dialog lives on the activity's
 * fragment manager. Dialogs are written as subclasses of the nested Builder.
 */
public class BaseDialogFragment extends DialogFragment {

    private BaseDialog mDialog;

    public BaseDialogFragment() {
    }

    void setDialog(BaseDialog dialog) {
        mDialog = dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After a re-creation by the system the builder's dialog is gone; fall back to a plain one.
        if (mDialog == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return mDialog;
    }

    public static class Builder<B extends Builder> extends BaseDialog.Builder<B> {

        protected final FragmentActivity activity;
        private BaseDialogFragment mFragment;
        /** Whether show() was called and the dialog has not been dismissed since. */
        private boolean mShowing;

        public Builder(FragmentActivity activity) {
            super(activity);
            this.activity = activity;
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        @Override
        public BaseDialog create() {
            BaseDialog dialog = super.create();
            dialog.addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog d) {
                    mShowing = false;
                }
            });
            return dialog;
        }

        /**
         * Creates the dialog and shows it in a BaseDialogFragment added to the activity's support
         * fragment manager. The fragment appears when the manager runs its pending transactions.
         */
        @Override
        public BaseDialog show() {
            BaseDialog dialog = getDialog();
            if (dialog == null) {
                dialog = create();
            }
            mFragment = new BaseDialogFragment();
            mFragment.setDialog(dialog);
            // DialogFragment applies its own flag to the dialog, so it has to carry ours.
            mFragment.setCancelable(isCancelable());
            mFragment.show(activity.getSupportFragmentManager(), getClass().getName());
            mShowing = true;
            return dialog;
        }

        @Override
        public boolean isShowing() {
            return mShowing;
        }

        @Override
        public void dismiss() {
            mShowing = false;
            if (mFragment != null) {
                mFragment.dismissAllowingStateLoss();
                mFragment = null;
            } else {
                super.dismiss();
            }
        }
    }
}
