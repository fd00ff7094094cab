/*
 * Typed access to the activity_coupon_index layout: it holds two ImageViews (bg and ivBack) and a
 * RecyclerView as non-null fields. Static factories inflate the layout or attach to an existing
 * root. The short overloads add DataBindingUtil's default component and forward to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_coupon_index. No layout variables
 * exist, so callers only read the view fields.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallerio.box.R;

public abstract class ActivityCouponIndexBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final ImageView bg;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rv;
    /**
     * Called from the generated implementation once the views have been located. The three
     * references are final for the binding's lifetime.
     */
    protected ActivityCouponIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bg, ImageView ivBack, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.ivBack = ivBack;
        this.rv = rv;
    }

    @NonNull
    public static ActivityCouponIndexBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Defaults the component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCouponIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id makes inflateInternal produce a binding of this family, which is why the
        // cast holds.
        return (ActivityCouponIndexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_index, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCouponIndexBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless inflation with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCouponIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The new tree is not attached anywhere, so the caller adds getRoot() to its container.
        return (ActivityCouponIndexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_index, null, false, component);
    }
    @NonNull
    public static ActivityCouponIndexBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCouponIndexBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_coupon_index inflation, since the layout id decides
        // the binding class.
        return (ActivityCouponIndexBinding)bind(component, view, R.layout.activity_coupon_index);
    }

}
