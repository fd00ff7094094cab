/*
 * Groups the RecyclerView, TabLayout and Navigation bar of the activity_my_djq layout into final
 * fields, and provides static inflate and bind methods for that layout. The Navigation view is
 * exposed under the field name title. The class declares no variables, so once the binding exists
 * the caller drives each view directly.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallerio.box.R;
import com.vallerio.box.view.Navigation;

public abstract class ActivityMyDjqBinding extends ViewDataBinding {

    public final RecyclerView rv;
    public final TabLayout tab;
    public final Navigation title;

    protected ActivityMyDjqBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TabLayout tab, Navigation title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tab = tab;
        this.title = title;
    }

    /**
     * Supplies the default binding component; the deprecated overload it calls casts what
     * inflateInternal returns for R.layout.activity_my_djq.
     */
    @NonNull
    public static ActivityMyDjqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyDjqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMyDjqBinding)inflateInternal(inflater, R.layout.activity_my_djq, root, attachToRoot, component);
    }
    /**
     * Passes a null root and false for attachToRoot, leaving attachment to the caller.
     */
    @NonNull
    public static ActivityMyDjqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyDjqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMyDjqBinding)inflateInternal(inflater, R.layout.activity_my_djq, null, false, component);
    }
    /**
     * Binds to a view already inflated from activity_my_djq rather than inflating a new one.
     */
    public static ActivityMyDjqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyDjqBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyDjqBinding)bind(component, view, R.layout.activity_my_djq);
    }
}
