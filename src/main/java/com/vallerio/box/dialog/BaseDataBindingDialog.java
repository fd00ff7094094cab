/*
 * Base for dialog builders that use data binding: the constructor inflates the subclass layout
 * into mBinding and sets its root as the dialog content, so subclass constructors can use mBinding
 * right after super.
 */
package com.vallerio.box.dialog;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class BaseDataBindingDialog<DB extends ViewDataBinding, B extends BaseDialogFragment.Builder>
        extends BaseDialogFragment.Builder<B>{

    DB mBinding;

    public BaseDataBindingDialog(FragmentActivity activity) {
        super(activity);
        // getLayoutId is called here, before any subclass field is initialized, so it must return
        // a value that does not depend on subclass state.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),getLayoutId(),new FrameLayout(getContext()),false);
        setContentView(mBinding.getRoot());
    }

    public abstract int getLayoutId();
}
