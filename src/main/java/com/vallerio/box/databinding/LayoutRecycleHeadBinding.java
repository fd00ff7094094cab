/*
 * Typed handle for layout_recycle_head exposing five TextViews and two bindable values: a point
 * string, mPoint, and a click listener, mOnClick. Each value has an abstract setter that a
 * subclass implements and a getter that returns the stored value, or null until it is set. The
 * inflate overloads go through ViewDataBinding.inflateInternal with R.layout.layout_recycle_head,
 * and bind wraps a view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.vallerio.box.R;

/**
 * Binding for layout_recycle_head, the recycle home header: the points balance and five links that
 * share the onClick listener.
 */
public abstract class LayoutRecycleHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvMall;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecycle;

  @NonNull
  public final TextView tvRule;

  /**
   * Kept as a String, not a number, so the caller formats the balance before setting it. It is
   * null until setPoint runs.
   */
  @Bindable
  protected String mPoint;

  /**
   * A single listener shared by the links, so its onClick must tell them apart by the View it
   * receives, for example by comparing it with tvGift or tvMall.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The five TextViews are stored as passed in, in the order tvGift, tvMall, tvRecord, tvRecycle,
   * tvRule.
   */
  protected LayoutRecycleHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGift, TextView tvMall, TextView tvRecord, TextView tvRecycle, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGift = tvGift;
    this.tvMall = tvMall;
    this.tvRecord = tvRecord;
    this.tvRecycle = tvRecycle;
    this.tvRule = tvRule;
  }

  /**
   * Accepts null, which a subclass can use to clear the shown balance.
   */
  public abstract void setPoint(@Nullable String point);

  @Nullable
  public String getPoint() {
    return mPoint;
  }

  /**
   * Passing null lets a subclass remove the shared listener from the links.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutRecycleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecycleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecycleHeadBinding>inflateInternal(inflater, R.layout.layout_recycle_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecycleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecycleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller adds the header's root view to its container.
    return ViewDataBinding.<LayoutRecycleHeadBinding>inflateInternal(inflater, R.layout.layout_recycle_head, null, false, component);
  }

  /**
   * Attaches to a view tree that already exists instead of inflating a new one.
   */
  public static LayoutRecycleHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecycleHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_recycle_head layout for this cast to hold.
    return (LayoutRecycleHeadBinding)bind(component, view, R.layout.layout_recycle_head);
  }
}
