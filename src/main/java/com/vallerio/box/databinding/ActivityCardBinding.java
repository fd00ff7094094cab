/*
 * Abstract binding for activity_card. It holds the eight views the layout names and a user
 * variable, and it offers static inflate and bind entry points that return the concrete subclass,
 * which implements setUser. The overloads without a component argument pass DataBindingUtil's
 * default component, and each one ends in inflateInternal or bind with R.layout.activity_card.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallerio.box.R;
import com.vallerio.box.domain.User;
import com.vallerio.box.view.Navigation;

/**
 * Binding for activity_card. It exposes the card buttons, the week and month card rows, the
 * avatar and the navigation bar, and holds one user variable.
 */
public abstract class ActivityCardBinding extends ViewDataBinding {
    /**
     * These fields are final and are set once by the constructor from views the subclass has
     * already located and cast.
     */
    @NonNull
    public final Button btnGames;
    @NonNull
    public final Button btnGetReward;
    @NonNull
    public final Button btnRecord;
    @NonNull
    public final Guideline gl;
    @NonNull
    public final ImageView ivUser;
    @NonNull
    public final LinearLayout llMonth;
    @NonNull
    public final LinearLayout llWeek;
    @NonNull
    public final Navigation navigation;
    @Bindable
    protected User mUser;

    /**
     * The local field count and the views come from the subclass, and the views are stored exactly
     * as they are passed in.
     */
    protected ActivityCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGames, Button btnGetReward, Button btnRecord, Guideline gl, ImageView ivUser, LinearLayout llMonth, LinearLayout llWeek, Navigation navigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGames = btnGames;
        this.btnGetReward = btnGetReward;
        this.btnRecord = btnRecord;
        this.gl = gl;
        this.ivUser = ivUser;
        this.llMonth = llMonth;
        this.llWeek = llWeek;
        this.navigation = navigation;
    }

    /**
     * The concrete binding decides how the user is stored and which views are refreshed from it.
     */
    public abstract void setUser(@Nullable User User);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root only supplies layout params unless attachToRoot is true, in which case the
        // inflated view is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the view comes back detached and without parent layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_card, null, false, component);
    }

    public static ActivityCardBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_card.
        return (ActivityCardBinding)bind(component, view, R.layout.activity_card);
    }
}
