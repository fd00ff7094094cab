/*
 * Base fragment that inflates its layout through data binding only once, keeps the binding in
 * mBinding and returns the cached root on later onCreateView calls. Subclasses supply the layout
 * id and their setup in init.
 */
package com.vallerio.box.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseDataBindingFragment<DB extends ViewDataBinding> extends BaseFragment {

    protected DB mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null && getLayoutId() > 0) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            mRootView = mBinding.getRoot();
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // init runs on every call, including when the cached view is reused, so subclass setup
        // repeats each time the view is shown.
        init();
        return mRootView;
    }

    public abstract int getLayoutId();

    public abstract void init();

}
