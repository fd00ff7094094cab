/*
 * Collects the two LinearLayouts, the RecyclerView and the TabLayout of the activity_invite_detail
 * layout into final fields, and provides static inflate and bind methods for that layout. The
 * protected constructor assigns the fields once, and a subclass calls it with the views it has
 * located. The class holds no bindable data, so the caller updates these views itself after
 * obtaining the binding.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallerio.box.R;

public abstract class ActivityInviteDetailBinding extends ViewDataBinding {

    public final LinearLayout ll1;
    public final LinearLayout ll2;
    public final RecyclerView rv;
    public final TabLayout tab;

    protected ActivityInviteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll1, LinearLayout ll2, RecyclerView rv, TabLayout tab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.rv = rv;
        this.tab = tab;
    }

    /**
     * Every inflate and bind form ends in inflateInternal or bind with
     * R.layout.activity_invite_detail. The forms without a component argument substitute
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityInviteDetailBinding)inflateInternal(inflater, R.layout.activity_invite_detail, root, attachToRoot, component);
    }
    /**
     * With a null root and attachToRoot false, the returned root view is not yet in any parent.
     */
    @NonNull
    public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityInviteDetailBinding)inflateInternal(inflater, R.layout.activity_invite_detail, null, false, component);
    }
    /**
     * Use this on a view already inflated from activity_invite_detail instead of inflating it
     * again.
     */
    public static ActivityInviteDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInviteDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInviteDetailBinding)bind(component, view, R.layout.activity_invite_detail);
    }
}
