/*
 * Gives callers typed access to the activity_rv layout, a navigation bar above one list, through
 * static inflate and bind entry points. The non-deprecated inflate methods supply the default
 * binding component and delegate to the deprecated overloads, which inflate R.layout.activity_rv
 * through ViewDataBinding.inflateInternal. The bind methods wrap a view that is already inflated
 * and must be that layout's root.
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

/**
 * Binding for activity_rv, a navigation bar over one list, shared by several list screens. No variables.
 */
public abstract class ActivityRvBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view found by id; never null after construction.
     */
    @NonNull
    public final Navigation navigation;
    /**
     * The layout's list, also fixed at construction.
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * Only generated subclasses call this, after locating both views; _localFieldCount tells the
     * base how many observables to track.
     */
    protected ActivityRvBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        this.rv = rv;
    }

    @NonNull
    public static ActivityRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is handed to inflateInternal unchanged, null included.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_rv, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_rv, null, false, component);
    }

    /**
     * Delegates with the default component; view must be the root of an inflated activity_rv
     * layout.
     */
    public static ActivityRvBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRvBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class; the cast holds because activity_rv maps to this
        // type.
        return (ActivityRvBinding)bind(component, view, R.layout.activity_rv);
    }
}
