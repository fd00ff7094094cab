/*
 * Abstract binding for activity_game_coupon, which exposes the coupon list and the more link and
 * holds no variables. Its static inflate and bind overloads return the concrete subclass for that
 * layout. The overloads without a component argument pass DataBindingUtil's default component and
 * then delegate to inflateInternal or bind with R.layout.activity_game_coupon.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallerio.box.R;

/**
 * Binding for activity_game_coupon: the coupon list and the link to the user's own coupons. No variables.
 */
public abstract class ActivityGameCouponBinding extends ViewDataBinding {
    /**
     * These are final and are assigned once from views the subclass has already located by id.
     */
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvMore;

    /**
     * The views arrive already cast, and the base constructor receives the root and the count of
     * observed fields.
     */
    protected ActivityGameCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tvMore = tvMore;
    }

    @NonNull
    public static ActivityGameCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the root only provides layout params for the inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGameCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the returned view has no parent layout params and is not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_coupon, null, false, component);
    }

    public static ActivityGameCouponBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_game_coupon.
        return (ActivityGameCouponBinding)bind(component, view, R.layout.activity_game_coupon);
    }
}
