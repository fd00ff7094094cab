/*
 * Gives typed access to the views of the item_game layout and to the GameBean they show. The
 * static inflate and bind methods either create the layout or attach to a view already inflated
 * from it, and each returns a binding of this type. setData is left abstract for the concrete
 * binding to store the bean and schedule the refresh. Overloads without a component argument pass
 * DataBindingUtil's default component to the overload that takes one, so every path ends in
 * inflateInternal or bind with R.layout.item_game.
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
import com.vallerio.box.domain.GameBean;

public abstract class ItemGameBinding extends ViewDataBinding {
  /**
   * Holds the bean last passed to setData; getData returns it, and it is null until setData is
   * first called.
   */
  @Bindable
  protected GameBean mData;

  @NonNull
  public final TextView gameItemDiscount;

  protected ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gameItemDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameItemDiscount = gameItemDiscount;
  }

  public abstract void setData(@Nullable GameBean data);

  @Nullable
  public GameBean getData() {
    return mData;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGameBinding)ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is attached nowhere and the
    // caller must add it to a parent itself.
    return (ItemGameBinding)ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, null, false, component);
  }

  public static ItemGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_game instead of inflating a new one.
    return (ItemGameBinding)bind(component, view, R.layout.item_game);
  }
}
