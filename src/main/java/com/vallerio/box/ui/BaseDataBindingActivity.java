/*
 * Base for activities whose layout comes from data binding: onCreate binds getLayoutId() into
 * mBinding and then calls the subclass's init, so init can use the binding.
 */
package com.vallerio.box.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

public abstract class BaseDataBindingActivity<DB extends ViewDataBinding> extends BaseActivity
{
    protected DB mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    private void initActivity()
    {
        initLayout();
        init();
    }

    private void initLayout()
    {
        // A non-positive id skips binding and leaves mBinding null; init still runs.
        if (getLayoutId() > 0)
        {
            mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        }
    }

    protected abstract int getLayoutId();
    protected abstract void init();
}
