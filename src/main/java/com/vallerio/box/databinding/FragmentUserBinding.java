/*
 * Gives typed access to the 29 views of the fragment_user layout, which are six ImageViews, four
 * LinearLayouts and nineteen TextViews, and to two bindable variables, a User and a click
 * listener. The setters are abstract, so the subclass records the new value and decides how it
 * reaches the views. The getters return the stored field, which is null until its setter runs. The
 * static factories mirror the other bindings: overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated versions, which hand R.layout.fragment_user
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.User;

public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView ivFinancial;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMonth;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llDjq;

  @NonNull
  public final LinearLayout llFlb;

  @NonNull
  public final LinearLayout llPtb;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProblems;

  @NonNull
  public final TextView tvRebate;

  @NonNull
  public final TextView tvRecycle;

  @NonNull
  public final TextView tvSafe;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStarTrans;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVoucherTrans;

  @NonNull
  public final TextView tvWechat;

  @Bindable
  protected User mUser;

  /**
   * One listener for the layout's clickable views. It is written only through the abstract
   * setOnClick, and null is allowed.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The 29 view arguments must be passed in exactly this order, because each parameter is stored
   * in the same-named field and a swapped pair of same-typed views would go unnoticed at compile
   * time. _localFieldCount goes to ViewDataBinding, which sizes its table of observed-variable
   * listeners from it.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ImageView ivFinancial, ImageView ivMessage, ImageView ivMonth,
      ImageView ivSetting, ImageView ivUser, LinearLayout llDjq, LinearLayout llFlb,
      LinearLayout llPtb, LinearLayout llStar, TextView title, TextView tvBill,
      TextView tvCollection, TextView tvComplaint, TextView tvCoupon, TextView tvDownload,
      TextView tvGift, TextView tvMobile, TextView tvNickname, TextView tvProblems,
      TextView tvRebate, TextView tvRecycle, TextView tvSafe, TextView tvService,
      TextView tvStarTrans, TextView tvUsername, TextView tvVip, TextView tvVoucherTrans,
      TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.ivFinancial = ivFinancial;
    this.ivMessage = ivMessage;
    this.ivMonth = ivMonth;
    this.ivSetting = ivSetting;
    this.ivUser = ivUser;
    this.llDjq = llDjq;
    this.llFlb = llFlb;
    this.llPtb = llPtb;
    this.llStar = llStar;
    this.title = title;
    this.tvBill = tvBill;
    this.tvCollection = tvCollection;
    this.tvComplaint = tvComplaint;
    this.tvCoupon = tvCoupon;
    this.tvDownload = tvDownload;
    this.tvGift = tvGift;
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
    this.tvProblems = tvProblems;
    this.tvRebate = tvRebate;
    this.tvRecycle = tvRecycle;
    this.tvSafe = tvSafe;
    this.tvService = tvService;
    this.tvStarTrans = tvStarTrans;
    this.tvUsername = tvUsername;
    this.tvVip = tvVip;
    this.tvVoucherTrans = tvVoucherTrans;
    this.tvWechat = tvWechat;
  }

  /**
   * Implementations must store the value in mUser, because getUser returns that field.
   */
  public abstract void setUser(@Nullable User User);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Implementations must store the value in mOnClick, because getOnClick returns that field.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated view is
    // added to root.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the view is inflated detached and without
    // parent layout params.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_user inflation, because ViewDataBinding.bind locates
    // the binding by that layout id.
    return (FragmentUserBinding)ViewDataBinding.bind(component, view, R.layout.fragment_user);
  }
}
