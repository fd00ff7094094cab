/*
 * Declares the binding type for the fragment_core_2 layout, keeping its list view and tab bar as
 * public fields and offering static inflate and bind entry points. The overloads without a
 * component forward to the component-taking ones with DataBindingUtil's default component, and
 * those inflate or bind against R.layout.fragment_core_2. No variables are declared, so callers
 * only use the two view references.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

public abstract class FragmentCore2Binding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.support.design.widget.TabLayout tab;
    /**
     * The subclass supplies its count of observable fields and the two views found in the inflated
     * layout.
     */
    protected FragmentCore2Binding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, android.support.v7.widget.RecyclerView rv,
        android.support.design.widget.TabLayout tab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tab = tab;
    }
    @NonNull
    public static FragmentCore2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCore2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_core_2 under root, attaches it only when attachToRoot
        // is true, and returns the binding for it.
        return android.databinding.ViewDataBinding.<FragmentCore2Binding>inflateInternal(inflater, R.layout.fragment_core_2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCore2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCore2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return android.databinding.ViewDataBinding.<FragmentCore2Binding>inflateInternal(inflater, R.layout.fragment_core_2, null, false, component);
    }
    @NonNull
    public static FragmentCore2Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCore2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view of fragment_core_2 that is already inflated and casts the result to this
        // type.
        return (FragmentCore2Binding)bind(component, view, R.layout.fragment_core_2);
    }
}
