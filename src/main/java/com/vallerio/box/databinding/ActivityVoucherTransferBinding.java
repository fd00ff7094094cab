/*
 * Abstract binding for the activity_voucher_transfer layout. It exposes four of the layout's views
 * and holds the VoucherTransferBean the screen displays. Every static inflate overload ends in
 * inflateInternal with that one layout id, and each bind overload wraps an existing view of the
 * same layout. The overloads without a component use DataBindingUtil's default component.
 * Subclasses such as ActivityVoucherTransferBindingImpl implement setData and decide how the bean
 * reaches the views.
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
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.VoucherTransferBean;
import com.vallerio.box.view.Navigation;

public abstract class ActivityVoucherTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvGameOut;

  /**
   * Set only through a subclass's setData. getData returns it as is, so it is null until a bean is
   * assigned.
   */
  @Bindable
  protected VoucherTransferBean mData;

  /**
   * _localFieldCount is the number of observed objects the subclass registers;
   * ActivityVoucherTransferBindingImpl passes 1, for its bean.
   */
  protected ActivityVoucherTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, Navigation navigation, TextView tvGame,
      TextView tvGameOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.navigation = navigation;
    this.tvGame = tvGame;
    this.tvGameOut = tvGameOut;
  }

  public abstract void setData(@Nullable VoucherTransferBean data);

  @Nullable
  public VoucherTransferBean getData() {
    return mData;
  }

  @NonNull
  public static ActivityVoucherTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's meaning: when true, the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherTransferBinding>inflateInternal(inflater, R.layout.activity_voucher_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoucherTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherTransferBinding>inflateInternal(inflater, R.layout.activity_voucher_transfer, null, false, component);
  }

  @NonNull
  public static ActivityVoucherTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in is expected to come from activity_voucher_transfer, since that layout id
    // is what the lookup uses.
    return (ActivityVoucherTransferBinding)bind(component, view, R.layout.activity_voucher_transfer);
  }
}
