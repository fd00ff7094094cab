/*
 * Gives typed access to the item_game_share layout's share icon and label and to the ShareListBean
 * they show. The inflate overloads create that layout, and the bind overloads attach to a view
 * already inflated from it. setData is left abstract for the concrete binding. Overloads without a
 * component argument forward DataBindingUtil's default component, so each path reaches
 * inflateInternal or bind with R.layout.item_game_share.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.ShareListBean;

public abstract class ItemGameShareBinding extends ViewDataBinding {
  /**
   * Holds the bean last passed to setData; getData returns it, and it is null before the first
   * call.
   */
  @Bindable
  protected ShareListBean mData;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvShare;

  /**
   * The two views are handed in by the subclass from the array that mapBindings built, and they
   * are fixed for the life of the binding.
   */
  protected ItemGameShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShare, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShare = ivShare;
    this.tvShare = tvShare;
  }

  public abstract void setData(@Nullable ShareListBean data);

  @Nullable
  public ShareListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemGameShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGameShareBinding)ViewDataBinding.<ItemGameShareBinding>inflateInternal(inflater, R.layout.item_game_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached, so the caller must add it
    // to a parent.
    return (ItemGameShareBinding)ViewDataBinding.<ItemGameShareBinding>inflateInternal(inflater, R.layout.item_game_share, null, false, component);
  }

  public static ItemGameShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_game_share rather than inflating a new one.
    return (ItemGameShareBinding)bind(component, view, R.layout.item_game_share);
  }
}
