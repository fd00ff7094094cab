/*
 * Binding for the dialog_game_share layout that exposes its RecyclerView, rv, and holds a raw List
 * as its bound variable. Subclasses implement setData and decide how the list reaches the views;
 * getData returns whatever was last stored. The inflate overloads inflate dialog_game_share, and
 * the bind overloads wrap an existing view of that layout. Overloads without a component use
 * DataBindingUtil's default component.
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

import java.util.List;

public abstract class DialogGameShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * A raw List with no element type, so callers must cast its items themselves. It stays null
   * until setData assigns it.
   */
  @Bindable
  protected List mData;

  protected DialogGameShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * Implemented by a subclass, which stores the list in mData; null is allowed.
   */
  public abstract void setData(@Nullable List data);

  @Nullable
  public List getData() {
    return mData;
  }

  @NonNull
  public static DialogGameShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameShareBinding>inflateInternal(inflater, R.layout.dialog_game_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGameShareBinding>inflateInternal(inflater, R.layout.dialog_game_share, null, false, component);
  }

  @NonNull
  public static DialogGameShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameShareBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from dialog_game_share, because that layout id is what the cast result is
    // looked up with.
    return (DialogGameShareBinding)bind(component, view, R.layout.dialog_game_share);
  }
}
