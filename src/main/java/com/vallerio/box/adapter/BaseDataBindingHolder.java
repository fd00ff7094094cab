/*
 * Wraps a row view holder and binds the row view once, when the holder is created, so every later
 * bind reuses that one binding object.
 */
package com.vallerio.box.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 这里使用BaseViewHolder,且需要实例化itemView,而不是直接获取ListItemView<DataBinding>中的DataBinding对象
 */

public class BaseDataBindingHolder<BD extends ViewDataBinding> extends BaseViewHolder {
    private final BD dataBinding;

    public final BD getDataBinding() {
        return dataBinding;
    }

    public BaseDataBindingHolder(View view) {
        super(view);
        this.dataBinding = DataBindingUtil.bind(view);
    }
}
