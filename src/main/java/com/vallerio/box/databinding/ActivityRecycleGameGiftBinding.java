/*
 * Gives typed access to the activity_recycle_game_gift layout: its Navigation bar and RecyclerView
 * are public final fields, and it carries one bindable RecycleGameGiftResult as the data variable.
 * Callers get an instance from the static inflate or bind methods, which resolve to the concrete
 * subclass for this layout id. They then pass data through setData so the subclass can schedule a
 * rebind. rv is not bound to anything, so the caller sets up its adapter and layout.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallerio.box.R;
import com.vallerio.box.domain.RecycleGameGiftResult;
import com.vallerio.box.view.Navigation;

public abstract class ActivityRecycleGameGiftBinding extends ViewDataBinding {
    /**
     * Assigned once from the mapped view tree; the subclass also writes the game name from the
     * bound data into its title.
     */
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final RecyclerView rv;
    /**
     * Backing field for the data variable, which getData reads directly and the subclass assigns
     * in setData before it asks for a rebind.
     */
    @Bindable
    protected RecycleGameGiftResult mData;

    protected ActivityRecycleGameGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        this.rv = rv;
    }

    /**
     * The subclass in this package stores the value, marks it dirty and schedules a rebind; null
     * is accepted and leaves every bound view with null values.
     */
    public abstract void setData(@Nullable RecycleGameGiftResult Data);

    @Nullable
    public RecycleGameGiftResult getData() {
        return mData;
    }

    @NonNull
    public static ActivityRecycleGameGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component; the deprecated overload below does the inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecycleGameGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding that inflateInternal creates for the inflated root, typed by the
        // generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recycle_game_gift, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRecycleGameGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecycleGameGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated with no parent, so the caller has to attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recycle_game_gift, null, false, component);
    }

    public static ActivityRecycleGameGiftBinding bind(@NonNull View view) {
        // Looks up or builds the binding for a view that must come from this layout.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecycleGameGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class, and the cast narrows the result to this type.
        return (ActivityRecycleGameGiftBinding)bind(component, view, R.layout.activity_recycle_game_gift);
    }
}
