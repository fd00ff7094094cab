/*
 * Base type for the welfare gift item layout: it holds the RecyclerView found in that layout and
 * the GiftVipResult.ListBean bound to it, while the concrete subclass performs the binding. The
 * static inflate and bind methods all use R.layout.item_welfare_gift. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallerio.box.R;
import com.vallerio.box.domain.GiftVipResult;

public abstract class ItemWelfareGiftBinding extends ViewDataBinding {
    public final RecyclerView rv;
    @Bindable
    protected GiftVipResult.ListBean mData;

    protected ItemWelfareGiftBinding(Object _bindingComponent,
                                     View _root, int _localFieldCount, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    public abstract void setData(GiftVipResult.ListBean Data);

    public GiftVipResult.ListBean getData() {
        return mData;
    }

    public static ItemWelfareGiftBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWelfareGiftBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component) {
        // The cast relies on inflateInternal returning the binding registered for this layout.
        return (ItemWelfareGiftBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_welfare_gift, root, attachToRoot, component);
    }

    public static ItemWelfareGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWelfareGiftBinding inflate(
            LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching.
        return (ItemWelfareGiftBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_welfare_gift, null, false, component);
    }

    public static ItemWelfareGiftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWelfareGiftBinding bind(View view, Object component) {
        // Binds to an already inflated view of this layout rather than inflating a new one.
        return (ItemWelfareGiftBinding) bind(component, view, R.layout.item_welfare_gift);
    }
}
