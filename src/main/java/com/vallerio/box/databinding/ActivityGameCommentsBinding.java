/*
 * Typed access to the activity_game_comments layout: its only exposed view is a FrameLayout named
 * body. The static inflate and bind factories forward to ViewDataBinding with
 * R.layout.activity_game_comments, and the short overloads add DataBindingUtil's default
 * component. With no variables declared, the class offers view lookup only.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallerio.box.R;

public abstract class ActivityGameCommentsBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final FrameLayout body;
    /**
     * The concrete subclass passes in the located FrameLayout, and it stays fixed for the
     * binding's lifetime.
     */
    protected ActivityGameCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout body) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
    }

    @NonNull
    public static ActivityGameCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, then inflates under root if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGameCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the layout id mapping to a subclass of this type.
        return (ActivityGameCommentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_comments, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGameCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGameCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent, leaving attachment to the caller.
        return (ActivityGameCommentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_comments, null, false, component);
    }
    @NonNull
    public static ActivityGameCommentsBinding bind(@NonNull View view) {
        // Attaches to a root view that was already inflated from this layout.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGameCommentsBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from activity_game_comments, since the layout id decides which binding
        // class is built.
        return (ActivityGameCommentsBinding)bind(component, view, R.layout.activity_game_comments);
    }

}
