/*
 * Declares the binding type for the item_invite2 layout, which holds the @Bindable invite record
 * in mData for a subclass to render. Its static inflate and bind methods create or attach an
 * instance by passing R.layout.item_invite2 to ViewDataBinding. The overloads without a component
 * use DataBindingUtil's default component.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallerio.box.R;
import com.vallerio.box.domain.InviteDataResult;

public abstract class ItemInvite2Binding extends ViewDataBinding {
    @Bindable
    protected InviteDataResult.DataBean mData;

    protected ItemInvite2Binding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the record, mark it dirty and request a rebind, so the views change
     * later rather than during this call.
     */
    public abstract void setData(InviteDataResult.DataBean Data);
    public InviteDataResult.DataBean getData() {
        return mData;
    }
    /**
     * attachToRoot decides whether the inflated row is added to root or only takes its layout
     * parameters from it.
     */
    public static ItemInvite2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInvite2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemInvite2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_invite2, root, attachToRoot, component);
    }
    public static ItemInvite2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInvite2Binding inflate(LayoutInflater inflater, Object component) {
        // The null parent and false return a detached view tree, which the caller must add to a
        // parent.
        return (ItemInvite2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_invite2, null, false, component);
    }
    public static ItemInvite2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInvite2Binding bind(View view, Object component) {
        // Attaches a binding to a view already inflated from item_invite2 instead of inflating a
        // new one.
        return (ItemInvite2Binding)bind(component, view, R.layout.item_invite2);
    }
}
