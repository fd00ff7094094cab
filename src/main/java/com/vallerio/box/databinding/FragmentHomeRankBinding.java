/*
 * Declares the view references of the rank layout, a RecyclerView and a TabLayout. Static
 * factories produce a binding for it either by inflating the layout or by binding a view already
 * inflated from it.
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

import com.vallerio.box.R;

public abstract class FragmentHomeRankBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TabLayout tab;

    /**
     * The concrete subclass resolves the views and passes them in, so both fields are set once
     * here. localFieldCount goes to the base class for observable tracking.
     */
    protected FragmentHomeRankBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView rv, TabLayout tab) {
        super(bindingComponent, root, localFieldCount);
        this.rv = rv;
        this.tab = tab;
    }

    @NonNull
    public static FragmentHomeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered on DataBindingUtil, so callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_home_rank and returns the binding created for that
        // layout, which is why the cast to this type holds.
        return (FragmentHomeRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_rank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (FragmentHomeRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_rank, null, false, bindingComponent);
    }
    public static FragmentHomeRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeRankBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists. The lookup is keyed by fragment_home_rank, so the view
        // must come from that layout.
        return (FragmentHomeRankBinding)bind(bindingComponent, view, R.layout.fragment_home_rank);
    }
}
