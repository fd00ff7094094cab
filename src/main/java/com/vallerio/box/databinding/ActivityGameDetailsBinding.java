/*
 * Holds typed references to the views of the activity_game_details layout and the GameDetail.CBean
 * shown in them, and provides static methods that inflate or attach to that layout. A caller gets
 * an instance from inflate or bind and then passes data through setData.
 * ActivityGameDetailsBindingImpl maps the located views into the constructor and turns the data
 * into view updates. Each view field is final and assigned once, so it stays fixed for the life of
 * the binding.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.GameDetail;

public abstract class ActivityGameDetailsBinding extends ViewDataBinding {

    public final TextView gamedetailIvShare;
    public final ProgressBar progressDownload;
    public final RelativeLayout rlDownload;
    public final TabLayout tab;
    public final TextView tvComment;
    public final TextView tvDownload;
    public final TextView tvReward;
    public final FrameLayout tvShare;
    public final ViewPager vp;

    @Bindable
    protected GameDetail.CBean mData;

    protected ActivityGameDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView gamedetailIvShare, ProgressBar progressDownload, RelativeLayout rlDownload, TabLayout tab, TextView tvComment, TextView tvDownload, TextView tvReward, FrameLayout tvShare, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gamedetailIvShare = gamedetailIvShare;
        this.progressDownload = progressDownload;
        this.rlDownload = rlDownload;
        this.tab = tab;
        this.tvComment = tvComment;
        this.tvDownload = tvDownload;
        this.tvReward = tvReward;
        this.tvShare = tvShare;
        this.vp = vp;
    }

    /**
     * ActivityGameDetailsBindingImpl implements this by recording the change and scheduling a
     * rebind. Null is allowed and is shown as a share of 0.
     */
    public abstract void setData(@Nullable GameDetail.CBean data);

    @Nullable
    public GameDetail.CBean getData() {
        return mData;
    }

    /**
     * Supplies the default binding component and delegates to the overload that casts what
     * inflateInternal builds from R.layout.activity_game_details.
     */
    @NonNull
    public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGameDetailsBinding)inflateInternal(inflater, R.layout.activity_game_details, root, attachToRoot, component);
    }
    /**
     * Inflates with a null root and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGameDetailsBinding)inflateInternal(inflater, R.layout.activity_game_details, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_game_details, using the default component,
     * instead of inflating a new one.
     */
    public static ActivityGameDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGameDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGameDetailsBinding)bind(component, view, R.layout.activity_game_details);
    }
}
