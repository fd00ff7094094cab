/*
 * Provides the RecyclerView of the activity_market_record layout as a final field, together with
 * the static inflate and bind methods that produce a binding for that layout. No bindable
 * variables are declared, so the binding only locates the view and the caller fills the list
 * through rv.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallerio.box.R;

public abstract class ActivityMarketRecordBinding extends ViewDataBinding {

    public final RecyclerView rv;

    /**
     * Receives the view already looked up from the layout and passes _localFieldCount to
     * ViewDataBinding unchanged.
     */
    protected ActivityMarketRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    @NonNull
    public static ActivityMarketRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMarketRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMarketRecordBinding)inflateInternal(inflater, R.layout.activity_market_record, root, attachToRoot, component);
    }
    /**
     * Inflates with a null root and attachToRoot false, so the caller must attach the returned
     * root.
     */
    @NonNull
    public static ActivityMarketRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMarketRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMarketRecordBinding)inflateInternal(inflater, R.layout.activity_market_record, null, false, component);
    }
    /**
     * Attaches to an existing view of activity_market_record with the default component instead of
     * inflating a new one.
     */
    public static ActivityMarketRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMarketRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMarketRecordBinding)bind(component, view, R.layout.activity_market_record);
    }
}
