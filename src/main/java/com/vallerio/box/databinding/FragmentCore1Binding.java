/*
 * Abstract binding for the fragment_core_1 layout that exposes eleven views as public final fields
 * and holds two variables: a GameDetail.CBean in mData and a View.OnClickListener in mOnClick. The
 * constructor receives every view from the implementation and stores it once, so callers can use
 * the fields as soon as inflate or bind returns. setData and setOnClick are abstract and left to
 * the implementation, and the getters only return what it stored. Both inflate pairs and both bind
 * overloads go through the base library with R.layout.fragment_core_1. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.view.WancmsStandardPlayer;

/**
 * Binding for fragment_core_1, the game detail tab. It holds the views callers reach and the
 * game and click-listener variables.
 */
public abstract class FragmentCore1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnComments;

  @NonNull
  public final LinearLayout btnCoupon;

  @NonNull
  public final RelativeLayout btnServer;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final WancmsStandardPlayer player;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvGuess;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final ImageView tvCollect;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvVipSummary;

  @Bindable
  protected GameDetail.CBean mData;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentCore1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnComments, LinearLayout btnCoupon, RelativeLayout btnServer,
      NestedScrollView nsv, WancmsStandardPlayer player, RecyclerView rvComment,
      RecyclerView rvGuess, RecyclerView rvVip, ImageView tvCollect, TextView tvMore,
      TextView tvVipSummary) {
    // _localFieldCount tells the base class how many observable fields it must track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComments = btnComments;
    this.btnCoupon = btnCoupon;
    this.btnServer = btnServer;
    this.nsv = nsv;
    this.player = player;
    this.rvComment = rvComment;
    this.rvGuess = rvGuess;
    this.rvVip = rvVip;
    this.tvCollect = tvCollect;
    this.tvMore = tvMore;
    this.tvVipSummary = tvVipSummary;
  }

  public abstract void setData(@Nullable GameDetail.CBean data);

  @Nullable
  public GameDetail.CBean getData() {
    // mData stays null until setData is called, so callers must handle a null game.
    return mData;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentCore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to root. With false, root only supplies
    // LayoutParams for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCore1Binding>inflateInternal(inflater, R.layout.fragment_core_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCore1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout_ attributes are not applied until a caller adds
    // it to a container.
    return ViewDataBinding.<FragmentCore1Binding>inflateInternal(inflater, R.layout.fragment_core_1, null, false, component);
  }

  public static FragmentCore1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCore1Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_core_1 layout for this cast to hold.
    return (FragmentCore1Binding)bind(component, view, R.layout.fragment_core_1);
  }
}
