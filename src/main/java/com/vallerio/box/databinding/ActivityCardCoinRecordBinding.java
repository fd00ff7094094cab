/*
 * Typed access to the activity_card_coin_record layout: it holds its Navigation view and its
 * RecyclerView as non-null fields and offers static factories that either inflate the layout or
 * attach to an already inflated root. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with this layout id. The non-deprecated overloads only add DataBindingUtil's default
 * component before delegating. The layout declares no variables, so the class has no setters.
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

public abstract class ActivityCardCoinRecordBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final Navigation navigation;
    @NonNull
    public final RecyclerView rv;
    /**
     * Called by the concrete implementation with views it has already located in the inflated
     * tree. _localFieldCount sizes the base class's table of observed objects.
     */
    protected ActivityCardCoinRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Navigation navigation, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        this.rv = rv;
    }

    @NonNull
    public static ActivityCardCoinRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent, so the result matches a plain DataBindingUtil
        // inflation of this layout.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCardCoinRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library picks the binding class from the layout id. With
        // attachToRoot true, the inflated tree is added to root.
        return (ActivityCardCoinRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_coin_record, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCardCoinRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCardCoinRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new tree detached, so the XML root's
        // layout params are not resolved against any parent.
        return (ActivityCardCoinRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_coin_record, null, false, component);
    }
    @NonNull
    public static ActivityCardCoinRecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCardCoinRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_card_coin_record inflation, because the layout id
        // passed here decides which binding class the library builds.
        return (ActivityCardCoinRecordBinding)bind(component, view, R.layout.activity_card_coin_record);
    }

}
