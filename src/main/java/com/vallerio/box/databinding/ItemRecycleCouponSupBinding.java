/*
 * Typed access to the item_recycle_coupon_sup layout for one
 * RecycleCouponResult.ListsBean.CouponBean, exposing the view btn as a TextView rather than a
 * Button. The static inflate and bind methods give R.layout.item_recycle_coupon_sup to the data
 * binding library, which returns the concrete binding. The coupon bean goes in through the
 * subclass's setData and comes back from getData.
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
import com.vallerio.box.domain.RecycleCouponResult;

/**
 * Binding for item_recycle_coupon_sup, one coupon of a group, with its claim button.
 */
public abstract class ItemRecycleCouponSupBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so only TextView and View methods are reachable without a cast. It is
   * assigned once in the constructor.
   */
  @NonNull
  public final TextView btn;

  /**
   * Null until setData runs; getData returns it unchanged.
   */
  @Bindable
  protected RecycleCouponResult.ListsBean.CouponBean mData;

  protected ItemRecycleCouponSupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
  }

  public abstract void setData(@Nullable RecycleCouponResult.ListsBean.CouponBean data);

  @Nullable
  public RecycleCouponResult.ListsBean.CouponBean getData() {
    return mData;
  }

  @NonNull
  public static ItemRecycleCouponSupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleCouponSupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemRecycleCouponSupBinding>inflateInternal(inflater, R.layout.item_recycle_coupon_sup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecycleCouponSupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleCouponSupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places the returned root view.
    return ViewDataBinding.<ItemRecycleCouponSupBinding>inflateInternal(inflater, R.layout.item_recycle_coupon_sup, null, false, component);
  }

  public static ItemRecycleCouponSupBinding bind(@NonNull View view) {
    // Reuses a binding already on view; otherwise creates one with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleCouponSupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_recycle_coupon_sup layout for this cast to hold.
    return (ItemRecycleCouponSupBinding)bind(component, view, R.layout.item_recycle_coupon_sup);
  }
}
