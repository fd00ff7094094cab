/*
 * Typed handle for layout_main_collection, holding one bindable MainBean.Collection and no public
 * view fields. The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.layout_main_collection, and bind wraps an existing view tree from that layout.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass implements
 * setData, and getData returns the stored collection.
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
import com.vallerio.box.domain.MainBean;

/**
 * Binding for layout_main_collection, a titled game collection included twice in fragment_main.
 */
public abstract class LayoutMainCollectionBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setData stores a collection. getData returns it without copying it.
   */
  @Bindable
  protected MainBean.Collection mData;

  /**
   * No views are passed up, because the layout exposes none. Its views stay private to the
   * subclass.
   */
  protected LayoutMainCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is allowed, which a subclass can use to clear the bound collection.
   */
  public abstract void setData(@Nullable MainBean.Collection data);

  @Nullable
  public MainBean.Collection getData() {
    return mData;
  }

  @NonNull
  public static LayoutMainCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMainCollectionBinding>inflateInternal(inflater, R.layout.layout_main_collection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller adds the returned root view to a container.
    return ViewDataBinding.<LayoutMainCollectionBinding>inflateInternal(inflater, R.layout.layout_main_collection, null, false, component);
  }

  public static LayoutMainCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_main_collection layout for this cast to hold.
    return (LayoutMainCollectionBinding)bind(component, view, R.layout.layout_main_collection);
  }
}
