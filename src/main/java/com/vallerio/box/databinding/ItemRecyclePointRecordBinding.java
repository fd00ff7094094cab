/*
 * Declares the public face of the recycle point record item binding: the record held for the
 * layout and static factories that inflate item_recycle_point_record or bind an existing view.
 * Unlike the other item bindings it exposes no view fields, so callers can only set the record and
 * let the subclass write its fields into private views.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallerio.box.R;
import com.vallerio.box.domain.RecyclePointRecordResult;

/**
 * No public view fields; every view of this layout is held privately by the concrete subclass.
 */
public abstract class ItemRecyclePointRecordBinding extends ViewDataBinding {
    /**
     * Bindable so setData can announce changes to the data variable.
     */
    @Bindable
    protected RecyclePointRecordResult.DataBean.ListsBean mData;

    /**
     * Only the binding component, root and local field count are passed on, since no views are
     * kept at this level.
     */
    protected ItemRecyclePointRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the record, flag the binding dirty and schedule a rebind.
     */
    public abstract void setData(RecyclePointRecordResult.DataBean.ListsBean Data);
    public RecyclePointRecordResult.DataBean.ListsBean getData() {
        return mData;
    }
    /**
     * Uses the default binding component and adds the row to root only when attachToRoot is true.
     */
    public static ItemRecyclePointRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclePointRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemRecyclePointRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_point_record, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so no layout params are taken from a container.
     */
    public static ItemRecyclePointRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclePointRecordBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ItemRecyclePointRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_point_record, null, false, bindingComponent);
    }
    /**
     * Binds an existing view inflated from item_recycle_point_record instead of inflating a new
     * one.
     */
    public static ItemRecyclePointRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclePointRecordBinding bind(View view, Object bindingComponent) {
        return (ItemRecyclePointRecordBinding)bind(bindingComponent, view, R.layout.item_recycle_point_record);
    }
}
