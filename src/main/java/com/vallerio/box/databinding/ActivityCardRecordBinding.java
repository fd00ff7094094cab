/*
 * Binding entry point for the activity_card_record layout: it exposes the Navigation bar and the
 * RecyclerView as non-null fields and gives static inflate and bind factories. The short overloads
 * add DataBindingUtil's default component and forward to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_card_record, and the library
 * creates the concrete subclass for that layout. With no variables declared, the class only
 * provides view lookup.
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

public abstract class ActivityCardRecordBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final Navigation navigation;
    @NonNull
    public final RecyclerView rv;
    /**
     * Filled by the generated implementation after it maps the inflated views. The two view
     * references are final and never reassigned.
     */
    protected ActivityCardRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Navigation navigation, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        this.rv = rv;
    }

    @NonNull
    public static ActivityCardRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the matching binding. The cast is valid
        // only for this layout id.
        return (ActivityCardRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_record, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCardRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return (ActivityCardRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_record, null, false, component);
    }
    @NonNull
    public static ActivityCardRecordBinding bind(@NonNull View view) {
        // Wraps an existing root view of this layout, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCardRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the static bind of ViewDataBinding with this layout id, so view has to come from
        // activity_card_record.
        return (ActivityCardRecordBinding)bind(component, view, R.layout.activity_card_record);
    }
}
