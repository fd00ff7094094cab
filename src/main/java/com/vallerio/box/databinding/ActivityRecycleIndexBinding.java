/*
 * Gives typed access to the activity_recycle_index layout, which declares no variables, so the
 * binding only holds the layout's RecyclerView as rv for the caller to set up. The static inflate
 * and bind methods resolve through ViewDataBinding with this layout id. Overloads without a
 * component argument first fill in the default component from DataBindingUtil.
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

public abstract class ActivityRecycleIndexBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor from the mapped views, and declared non-null.
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ActivityRecycleIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    @NonNull
    public static ActivityRecycleIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; when attachToRoot is false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecycleIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id, and the generic return types the resulting binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recycle_index, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRecycleIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecycleIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recycle_index, null, false, component);
    }

    public static ActivityRecycleIndexBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecycleIndexBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding built for view, and the cast narrows it to this type.
        return (ActivityRecycleIndexBinding)bind(component, view, R.layout.activity_recycle_index);
    }
}
