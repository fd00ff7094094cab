/*
 * Declares the voucher transfer dialog binding. The confirm button, a ratio row and the title are
 * final views, and VoucherTransferBean is the one bindable variable, with an abstract setter.
 * Static inflate and bind helpers create the binding or attach it. Every inflate path uses
 * inflateInternal with R.layout.dialog_voucher_transfer, and the overloads without a component
 * fall back to the DataBindingUtil default.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.VoucherTransferBean;

/**
 * Binding for dialog_voucher_transfer, the confirm dialog that shows the amounts of a voucher or
 * star transfer.
 */
public abstract class DialogVoucherTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llRatio;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the bean last passed to setData. The subclass observes this same object, so the getter
   * returns the object whose later changes reach the screen.
   */
  @Bindable
  protected VoucherTransferBean mData;

  /**
   * The int tells the base class how many observable fields the subclass tracks; the subclass
   * passes 1, for its bean.
   */
  protected DialogVoucherTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, LinearLayout llRatio, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.llRatio = llRatio;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable VoucherTransferBean data);

  @Nullable
  public VoucherTransferBean getData() {
    return mData;
  }

  @NonNull
  public static DialogVoucherTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unless attachToRoot is true, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoucherTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVoucherTransferBinding>inflateInternal(inflater, R.layout.dialog_voucher_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVoucherTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoucherTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVoucherTransferBinding>inflateInternal(inflater, R.layout.dialog_voucher_transfer, null, false, component);
  }

  public static DialogVoucherTransferBinding bind(@NonNull View view) {
    // Uses the component set through DataBindingUtil, if any.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoucherTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_voucher_transfer layout for this cast to hold.
    return (DialogVoucherTransferBinding)bind(component, view, R.layout.dialog_voucher_transfer);
  }
}
