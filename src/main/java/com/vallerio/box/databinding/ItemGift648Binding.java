/*
 * Gives typed access to the button in the item_gift_648 layout and to the GameBean the layout
 * shows. The inflate overloads create that layout, and the bind overloads attach to a view already
 * inflated from it. setData is abstract and is left to a concrete binding. Overloads without a
 * component argument forward DataBindingUtil's default component, so each path reaches
 * inflateInternal or bind with R.layout.item_gift_648.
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
import com.vallerio.box.domain.GameBean;

public abstract class ItemGift648Binding extends ViewDataBinding {
  /**
   * Holds the bean last passed to setData and is null before the first call; getData returns it.
   */
  @Bindable
  protected GameBean mData;

  @NonNull
  public final Button btn;

  /**
   * The button is handed in by the concrete binding and is fixed for the life of this object.
   */
  protected ItemGift648Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
  }

  public abstract void setData(@Nullable GameBean data);

  @Nullable
  public GameBean getData() {
    return mData;
  }

  @NonNull
  public static ItemGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGift648Binding)ViewDataBinding.<ItemGift648Binding>inflateInternal(inflater, R.layout.item_gift_648, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGift648Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached for the caller to
    // place.
    return (ItemGift648Binding)ViewDataBinding.<ItemGift648Binding>inflateInternal(inflater, R.layout.item_gift_648, null, false, component);
  }

  public static ItemGift648Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGift648Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_gift_648 rather than inflating a new one.
    return (ItemGift648Binding)bind(component, view, R.layout.item_gift_648);
  }
}
