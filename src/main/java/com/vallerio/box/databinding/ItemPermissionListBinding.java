/*
 * Typed entry point for the item_permission_list layout. The static inflate overloads and bind
 * pass R.layout.item_permission_list to the data binding library, which returns the concrete
 * binding. The caller hands a PermissionListBean to setData, which a subclass implements. getData
 * returns whatever was stored last, or null before any call.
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
import com.vallerio.box.domain.PermissionListBean;

/**
 * Binding for item_permission_list, one permission and the reason it is asked for.
 */
public abstract class ItemPermissionListBinding extends ViewDataBinding {
  @Bindable
  protected PermissionListBean mData;

  protected ItemPermissionListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable PermissionListBean data);

  @Nullable
  public PermissionListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chooses the default component so callers need not supply one. The layout is inflated for
    // root and attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPermissionListBinding>inflateInternal(inflater, R.layout.item_permission_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPermissionListBinding>inflateInternal(inflater, R.layout.item_permission_list, null, false, component);
  }

  public static ItemPermissionListBinding bind(@NonNull View view) {
    // If view already carries a binding, that binding is returned; otherwise one is created for
    // the item_permission_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPermissionListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_permission_list layout for this cast to hold.
    return (ItemPermissionListBinding)bind(component, view, R.layout.item_permission_list);
  }
}
