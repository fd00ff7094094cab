/*
 * Declares the binding type for the fragment_core_3 layout: four view references, a bindable
 * game-detail record, and static inflate and bind entry points. FragmentCore3BindingImpl
 * implements setData, which stores the record in mData, and getData returns that stored value. The
 * inflate and bind overloads without a component forward with DataBindingUtil's default component,
 * and the component-taking ones inflate or bind against R.layout.fragment_core_3.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

public abstract class FragmentCore3Binding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.vallerio.box.domain.GameDetail.CBean mData;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.support.design.widget.TabLayout tab;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tvMore;
    /**
     * Receives the views that the subclass located in the inflated layout, together with its count
     * of observable fields.
     */
    protected FragmentCore3Binding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, android.support.v7.widget.RecyclerView rv,
        android.support.design.widget.TabLayout tab, android.widget.TextView tv,
        android.widget.TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tab = tab;
        this.tv = tv;
        this.tvMore = tvMore;
    }
    /**
     * FragmentCore3BindingImpl stores the record, marks it dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setData(@Nullable com.vallerio.box.domain.GameDetail.CBean Data);
    /**
     * Returns the last record passed to setData, or null if setData has not been called.
     */
    @Nullable
    public com.vallerio.box.domain.GameDetail.CBean getData() {
        return mData;
    }
    @NonNull
    public static FragmentCore3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCore3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_core_3 under root and attaches it only when attachToRoot is true.
        return android.databinding.ViewDataBinding.<FragmentCore3Binding>inflateInternal(inflater, R.layout.fragment_core_3, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCore3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCore3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller places the root view.
        return android.databinding.ViewDataBinding.<FragmentCore3Binding>inflateInternal(inflater, R.layout.fragment_core_3, null, false, component);
    }
    @NonNull
    public static FragmentCore3Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCore3Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a fragment_core_3 view that is already inflated and casts the result to this type.
        return (FragmentCore3Binding)bind(component, view, R.layout.fragment_core_3);
    }
}
