/*
 * Gives typed access to the activity_recycle_point_record layout. The layout binds no data, so the
 * binding just exposes its RecyclerView as rv for the caller to fill with an adapter. Instances
 * come only from the static inflate or bind methods, which look up the binding for this layout id
 * through ViewDataBinding. The overloads without a component argument add the default component
 * from DataBindingUtil before forwarding.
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

public abstract class ActivityRecyclePointRecordBinding extends ViewDataBinding {
    /**
     * Taken from the mapped view tree at construction; final and declared non-null.
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * The base constructor gets the component, the root view and the number of observable fields
     * the subclass watches.
     */
    protected ActivityRecyclePointRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    @NonNull
    public static ActivityRecyclePointRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the deprecated overload performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecyclePointRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Whether root receives the new tree depends on attachToRoot, as in LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recycle_point_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRecyclePointRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecyclePointRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recycle_point_record, null, false, component);
    }

    public static ActivityRecyclePointRecordBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_recycle_point_record.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecyclePointRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id selects the binding class, and the cast narrows the result to this
        // type.
        return (ActivityRecyclePointRecordBinding)bind(component, view, R.layout.activity_recycle_point_record);
    }
}
