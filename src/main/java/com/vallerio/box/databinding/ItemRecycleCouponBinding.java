/*
 * Typed handle on the item_recycle_coupon layout. It exposes rv as a plain RecyclerView field,
 * while the group itself is a RecycleCouponResult.ListsBean passed to the subclass's setData. The
 * static inflate and bind methods give R.layout.item_recycle_coupon to the data binding library,
 * which creates the concrete binding.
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

import com.vallerio.box.R;
import com.vallerio.box.domain.RecycleCouponResult;

/**
 * Binding for item_recycle_coupon, one coupon group. The caller fills rv with its coupons, and the
 * list shows while the group is selected.
 */
public abstract class ItemRecycleCouponBinding extends ViewDataBinding {
  /**
   * Final and set in the constructor, so it is the same RecyclerView for every bean this binding
   * shows.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Read back unchanged by getData; null before the first setData.
   */
  @Bindable
  protected RecycleCouponResult.ListsBean mData;

  protected ItemRecycleCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setData(@Nullable RecycleCouponResult.ListsBean data);

  @Nullable
  public RecycleCouponResult.ListsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemRecycleCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The view is laid out for root and attached only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecycleCouponBinding>inflateInternal(inflater, R.layout.item_recycle_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecycleCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root has no container layout parameters yet.
    return ViewDataBinding.<ItemRecycleCouponBinding>inflateInternal(inflater, R.layout.item_recycle_coupon, null, false, component);
  }

  public static ItemRecycleCouponBinding bind(@NonNull View view) {
    // Returns the binding already stored on view if there is one; otherwise binds the view anew
    // with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_recycle_coupon layout for this cast to hold.
    return (ItemRecycleCouponBinding)bind(component, view, R.layout.item_recycle_coupon);
  }
}
