/*
 * Wraps the item_invite1 layout and exposes no view fields, so the binding carries only the
 * InviteDataResult.DataBean that a subclass stores in setData. The inflate and bind factories pass
 * R.layout.item_invite1 to the data binding library, which builds the concrete binding.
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
import com.vallerio.box.domain.InviteDataResult;

/**
 * Binding for item_invite1, one invited user: time and username.
 */
public abstract class ItemInvite1Binding extends ViewDataBinding {
  /**
   * Left null until a subclass's setData runs; getData returns it as is.
   */
  @Bindable
  protected InviteDataResult.DataBean mData;

  protected ItemInvite1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable InviteDataResult.DataBean data);

  @Nullable
  public InviteDataResult.DataBean getData() {
    return mData;
  }

  @NonNull
  public static ItemInvite1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvite1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent of the inflated view only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemInvite1Binding>inflateInternal(inflater, R.layout.item_invite1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvite1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvite1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemInvite1Binding>inflateInternal(inflater, R.layout.item_invite1, null, false, component);
  }

  public static ItemInvite1Binding bind(@NonNull View view) {
    // Uses the default component. It returns a binding already stored on view, or creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvite1Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_invite1 layout for this cast to hold.
    return (ItemInvite1Binding)bind(component, view, R.layout.item_invite1);
  }
}
