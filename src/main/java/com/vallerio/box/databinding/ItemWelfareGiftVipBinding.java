/*
 * Base type for the VIP gift card item layout: it declares no view fields and holds only the
 * GiftVipResult.ListBean.CardBean bound to it, leaving the binding work to the subclass. Its
 * static inflate and bind methods all target R.layout.item_welfare_gift_vip. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent().
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallerio.box.R;
import com.vallerio.box.domain.GiftVipResult;

public abstract class ItemWelfareGiftVipBinding extends ViewDataBinding {
    /**
     * Bindable data property; subclasses assign it in setData, and getData returns it.
     */
    @Bindable
    protected GiftVipResult.ListBean.CardBean mData;

    protected ItemWelfareGiftVipBinding(Object _bindingComponent,
                                        View _root, int _localFieldCount) {
        // Every view of this layout is held privately by the subclass, so only the binding
        // context, root and field count go up.
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setData(GiftVipResult.ListBean.CardBean Data);

    public GiftVipResult.ListBean.CardBean getData() {
        return mData;
    }

    public static ItemWelfareGiftVipBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWelfareGiftVipBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component) {
        return (ItemWelfareGiftVipBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_welfare_gift_vip, root, attachToRoot, component);
    }

    public static ItemWelfareGiftVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWelfareGiftVipBinding inflate(
            LayoutInflater inflater, Object component) {
        // Inflates unattached, with no parent.
        return (ItemWelfareGiftVipBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_welfare_gift_vip, null, false, component);
    }

    public static ItemWelfareGiftVipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWelfareGiftVipBinding bind(View view, Object component) {
        // Binds an existing view of this layout instead of inflating one.
        return (ItemWelfareGiftVipBinding) bind(component, view, R.layout.item_welfare_gift_vip);
    }
}
