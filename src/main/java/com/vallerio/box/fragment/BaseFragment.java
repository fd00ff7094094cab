package com.vallerio.box.fragment;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base of the app's fragments. mContext and context are the host activity from onAttach on;
 * subclasses keep their inflated root in mRootView or fragment_view.
 */
public class BaseFragment extends Fragment {
    protected FragmentActivity mContext;
    protected Context context;
    protected View mRootView;
    /** The inflated root, for subclasses that keep it under this name. */
    protected View fragment_view;
    /** The answer code of a success. */
    protected String SUCCED = "1";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        this.context = mContext;
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not say.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Moves a child of a LinearLayout down by the status bar height.
     */
    public void setViewFitsSystemWindowsL(View view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = getStatusBarHeight();
        view.setLayoutParams(params);
    }

    /**
     * Moves a child of a ConstraintLayout down by the status bar height.
     */
    public void setViewFitsSystemWindowsC(View view) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = getStatusBarHeight();
        view.setLayoutParams(params);
    }
}
