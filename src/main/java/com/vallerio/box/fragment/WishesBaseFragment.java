/*
 * Base class for fragments that inflate their own layout. onCreateView stores the host activity,
 * inflates setLayout() without attaching it to the container, hands the view to dealView for
 * setup, and keeps it for findViewById. As a result, findViewById works only from dealView onward.
 */
package com.vallerio.box.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class WishesBaseFragment extends BaseFragment {
    protected FragmentActivity mActivity;
    private View mView;
    protected static final String TAG="BaseFragment";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        mView = inflater.inflate(setLayout(), container, false);
        dealView(mView);
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract void dealView(View view);

    protected abstract int setLayout();

    /**
     * 简化 findviewbyid
     *
     * @param ViewId view 的 id
     */
    protected <V extends View> V findViewById(int ViewId) {
        // An id of -1 returns null at once, without searching the view tree.
        if (ViewId == -1) {
            return null;
        }
        return mView.findViewById(ViewId);
    }

}
