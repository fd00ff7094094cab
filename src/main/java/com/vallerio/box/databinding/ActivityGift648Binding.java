/*
 * Gives typed access to the single RecyclerView of the activity_gift_648 layout, and provides
 * static methods that either inflate that layout or bind a view already inflated from it. The
 * class declares no bindable variables or setters, so after creation the caller works with rv
 * directly and this binding pushes nothing into the view.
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

public abstract class ActivityGift648Binding extends ViewDataBinding {

    public final RecyclerView rv;

    protected ActivityGift648Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    /**
     * The three-argument form supplies the default binding component and delegates to the overload
     * that casts the result of inflateInternal.
     */
    @NonNull
    public static ActivityGift648Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGift648Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGift648Binding)inflateInternal(inflater, R.layout.activity_gift_648, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the caller must place the root view.
     */
    @NonNull
    public static ActivityGift648Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGift648Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGift648Binding)inflateInternal(inflater, R.layout.activity_gift_648, null, false, component);
    }
    public static ActivityGift648Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGift648Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGift648Binding)bind(component, view, R.layout.activity_gift_648);
    }
}
