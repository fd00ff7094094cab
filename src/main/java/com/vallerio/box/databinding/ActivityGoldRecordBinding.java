/*
 * Exposes the Navigation bar and the RecyclerView of the activity_gold_record layout as final
 * fields, set once in the constructor from the views found in the layout. Instances are obtained
 * through the static inflate and bind methods, each of which resolves to
 * R.layout.activity_gold_record. Since there are no bindable variables, the caller drives both
 * views directly.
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
import com.vallerio.box.view.Navigation;

public abstract class ActivityGoldRecordBinding extends ViewDataBinding {

    public final Navigation navigation;
    public final RecyclerView rv;

    protected ActivityGoldRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        this.rv = rv;
    }

    /**
     * Supplies DataBindingUtil.getDefaultComponent(), so callers need not pass the deprecated
     * component argument.
     */
    @NonNull
    public static ActivityGoldRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoldRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGoldRecordBinding)inflateInternal(inflater, R.layout.activity_gold_record, root, attachToRoot, component);
    }
    /**
     * Passes a null root and false for attachToRoot, so the caller must attach the returned view.
     */
    @NonNull
    public static ActivityGoldRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoldRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGoldRecordBinding)inflateInternal(inflater, R.layout.activity_gold_record, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_gold_record, using the default component.
     */
    public static ActivityGoldRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGoldRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGoldRecordBinding)bind(component, view, R.layout.activity_gold_record);
    }
}
