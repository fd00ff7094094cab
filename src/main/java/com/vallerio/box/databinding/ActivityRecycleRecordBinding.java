/*
 * Gives typed access to the activity_recycle_record layout, exposing its Navigation bar and
 * RecyclerView as public final fields. No variable is declared, so the caller fills both views
 * directly, for example by setting the bar title and the list adapter. The static inflate and bind
 * methods obtain the binding for this layout id through ViewDataBinding. Overloads that lack a
 * component argument fill in DataBindingUtil's default component first.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallerio.box.R;
import com.vallerio.box.view.Navigation;

public abstract class ActivityRecycleRecordBinding extends ViewDataBinding {
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final RecyclerView rv;

    /**
     * Both views come from the subclass after mapping, and the field count sizes the base class's
     * observable tracking.
     */
    protected ActivityRecycleRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        this.rv = rv;
    }

    @NonNull
    public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether root adopts the tree.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding, typed by the generic
        // return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recycle_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: no parent is used, so the caller adds the root later.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recycle_record, null, false, component);
    }

    public static ActivityRecycleRecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecycleRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding built for view, and the cast narrows it.
        return (ActivityRecycleRecordBinding)bind(component, view, R.layout.activity_recycle_record);
    }
}
