/*
 * Declares the abstract binding for the home shortcut row layout. It exposes no view fields, since
 * every bound view stays private to the subclass. Besides that it holds the bindable
 * HomeResult.Fun and static factories. Factories without a component argument add the default
 * component and delegate to their twins. Those twins reach ViewDataBinding with
 * R.layout.item_home_fun.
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

import com.vallerio.box.R;
import com.vallerio.box.domain.HomeResult;

/**
 * Binding for item_home_fun, one shortcut (icon and name) of the home shortcut row.
 */
public abstract class ItemHomeFunBinding extends ViewDataBinding {
  /**
   * Null until setData; getData returns it as stored.
   */
  @Bindable
  protected HomeResult.Fun mData;

  /**
   * Takes no views: callers can reach the row only through getRoot().
   */
  protected ItemHomeFunBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable HomeResult.Fun data);

  @Nullable
  public HomeResult.Fun getData() {
    return mData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated row.
   */
  @NonNull
  public static ItemHomeFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFunBinding>inflateInternal(inflater, R.layout.item_home_fun, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFunBinding>inflateInternal(inflater, R.layout.item_home_fun, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_home_fun instead of creating a new one.
   */
  public static ItemHomeFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFunBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_home_fun layout for this cast to hold.
    return (ItemHomeFunBinding)bind(component, view, R.layout.item_home_fun);
  }
}
