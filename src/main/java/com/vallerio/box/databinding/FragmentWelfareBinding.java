/*
 * Declares the abstract binding for the welfare layout. It holds the twelve view references that a
 * concrete subclass passes to the constructor, the two bindable variables, and static factories
 * that inflate or bind the layout. Each factory without a component argument adds
 * DataBindingUtil.getDefaultComponent() and calls its deprecated twin. That twin reaches
 * ViewDataBinding with R.layout.fragment_welfare, which picks the concrete class. The setters are
 * abstract, so storing mUser or mOnClick and scheduling a rebind happen in the subclass, while the
 * getters here only read the fields.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.User;

/**
 * Binding for fragment_welfare, the welfare hub. Every entry shares the onClick listener, and the
 * user variable fills the month-card line.
 */
public abstract class FragmentWelfareBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGold;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final TextView btnNovice;

  @NonNull
  public final TextView btnTask;

  @NonNull
  public final LinearLayout gift;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RelativeLayout rlCdk;

  @NonNull
  public final RelativeLayout rlMarket;

  @NonNull
  public final RelativeLayout rlTrial;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMore;

  /**
   * Stays null until a subclass setter stores a user; getUser returns whatever is stored, null
   * included.
   */
  @Bindable
  protected User mUser;

  /**
   * One listener for all clickable entries; getOnClick returns it as stored, or null before
   * setOnClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the shown subclass
   * passes 0 because neither variable is observed.
   */
  protected FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGold, TextView btnInvite, TextView btnNovice, TextView btnTask, LinearLayout gift,
      LinearLayout llCard, LinearLayout llVip, RelativeLayout rlCdk, RelativeLayout rlMarket,
      RelativeLayout rlTrial, RecyclerView rv, TextView tvMore) {
    // The base class must be set up before the view fields are assigned, since Java requires super
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGold = btnGold;
    this.btnInvite = btnInvite;
    this.btnNovice = btnNovice;
    this.btnTask = btnTask;
    this.gift = gift;
    this.llCard = llCard;
    this.llVip = llVip;
    this.rlCdk = rlCdk;
    this.rlMarket = rlMarket;
    this.rlTrial = rlTrial;
    this.rv = rv;
    this.tvMore = tvMore;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * With a non-null root and attachToRoot true, LayoutInflater adds the inflated layout to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, null, false, component);
  }

  /**
   * Binds a view that is already inflated, for example one from a fragment's own inflate call,
   * instead of inflating a new one.
   */
  public static FragmentWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_welfare layout for this cast to hold.
    return (FragmentWelfareBinding)bind(component, view, R.layout.fragment_welfare);
  }
}
