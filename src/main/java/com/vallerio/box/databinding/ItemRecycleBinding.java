/*
 * Gives code a typed handle on the item_recycle layout and exposes btnRecycle to the caller.
 * inflate and bind hand R.layout.item_recycle to the data binding library, which builds the
 * concrete binding. The row's bean goes in through the subclass's setData and comes back out
 * through getData.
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

import com.vallerio.box.R;
import com.vallerio.box.domain.RecycleListResult;

/**
 * Binding for item_recycle, one sub-account that can be recycled, with its recycle button.
 */
public abstract class ItemRecycleBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final after that, so the field always names the same
   * Button.
   */
  @NonNull
  public final Button btnRecycle;

  /**
   * Null until setData runs; getData returns this field unchanged.
   */
  @Bindable
  protected RecycleListResult.CBean.ListsBean mData;

  protected ItemRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecycle = btnRecycle;
  }

  public abstract void setData(@Nullable RecycleListResult.CBean.ListsBean data);

  @Nullable
  public RecycleListResult.CBean.ListsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ItemRecycleBinding>inflateInternal(inflater, R.layout.item_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row carries no layout parameters from a container.
    return ViewDataBinding.<ItemRecycleBinding>inflateInternal(inflater, R.layout.item_recycle, null, false, component);
  }

  public static ItemRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_recycle layout for this cast to hold.
    return (ItemRecycleBinding)bind(component, view, R.layout.item_recycle);
  }
}
