/*
 * Gives typed access to the activity_star_transfer layout: a confirm Button, a Navigation bar and
 * two TextViews as public final fields, plus one bindable StarTransferBean as the data variable.
 * Callers obtain an instance through the static inflate or bind methods, which look up the binding
 * for this layout id. They then hand the bean to setData, which the concrete subclass implements
 * to store it and schedule a rebind. Overloads without a component argument add DataBindingUtil's
 * default component first.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.StarTransferBean;
import com.vallerio.box.view.Navigation;

public abstract class ActivityStarTransferBinding extends ViewDataBinding {
    /**
     * The four view fields are assigned once in the constructor from the mapped view tree and are
     * declared non-null.
     */
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final TextView tvGame;
    @NonNull
    public final TextView tvGameOut;
    /**
     * Backing field for the data variable; getData reads it directly, and the subclass writes it
     * in setData.
     */
    @Bindable
    protected StarTransferBean mData;

    /**
     * The subclass passes the views in the order shown, after mapping, along with its observable
     * field count.
     */
    protected ActivityStarTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, Navigation navigation, TextView tvGame, TextView tvGameOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.navigation = navigation;
        this.tvGame = tvGame;
        this.tvGameOut = tvGameOut;
    }

    /**
     * A subclass must store the bean in mData and request a rebind; the parameter may be null.
     */
    public abstract void setData(@Nullable StarTransferBean Data);

    @Nullable
    public StarTransferBean getData() {
        return mData;
    }

    @NonNull
    public static ActivityStarTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, and root only supplies layout parameters when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStarTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding that inflateInternal creates for this layout id, typed by the
        // generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_star_transfer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStarTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStarTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving the caller to attach the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_star_transfer, null, false, component);
    }

    public static ActivityStarTransferBinding bind(@NonNull View view) {
        // For a view already inflated from activity_star_transfer.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStarTransferBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding built for view, and the cast narrows the result to
        // this type.
        return (ActivityStarTransferBinding)bind(component, view, R.layout.activity_star_transfer);
    }
}
