/*
 * Holds the two image views of the activity_game_image layout and the two picture strings meant
 * for them, and provides static inflate and bind methods for that layout. A caller gets an
 * instance through inflate or bind and then supplies pictures with setPic1 and setPic2.
 * ActivityGameImageBindingImpl implements these setters by scheduling an image update for the
 * matching view.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallerio.box.R;

public abstract class ActivityGameImageBinding extends ViewDataBinding {

    public final ImageView iv1;
    public final ImageView iv2;

    /**
     * Both strings start null and hold only what the setters last stored; the getters return them
     * unchanged.
     */
    @Bindable
    protected String mPic1;
    @Bindable
    protected String mPic2;

    protected ActivityGameImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv1, ImageView iv2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv1 = iv1;
        this.iv2 = iv2;
    }

    public abstract void setPic1(@Nullable String pic1);

    @Nullable
    public String getPic1() {
        return mPic1;
    }

    public abstract void setPic2(@Nullable String pic2);

    @Nullable
    public String getPic2() {
        return mPic2;
    }

    @NonNull
    public static ActivityGameImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGameImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGameImageBinding)inflateInternal(inflater, R.layout.activity_game_image, root, attachToRoot, component);
    }
    /**
     * Passes a null root with attachToRoot false, so the caller must attach the returned root
     * view.
     */
    @NonNull
    public static ActivityGameImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGameImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGameImageBinding)inflateInternal(inflater, R.layout.activity_game_image, null, false, component);
    }
    /**
     * Binds to an existing view of activity_game_image rather than inflating a new one.
     */
    public static ActivityGameImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGameImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGameImageBinding)bind(component, view, R.layout.activity_game_image);
    }
}
