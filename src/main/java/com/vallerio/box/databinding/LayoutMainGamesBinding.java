/*
 * Typed handle for layout_main_games that exposes its RecyclerView as rv and holds one bindable
 * MainBean.Collection. The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.layout_main_games, and bind wraps a view tree already inflated from it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The subclass's setData stores the
 * collection, and getData returns it.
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
import com.vallerio.box.domain.MainBean;

/**
 * Binding for layout_main_games, a titled game group included twice in fragment_main. The caller
 * gives rv its adapter.
 */
public abstract class LayoutMainGamesBinding extends ViewDataBinding {
  /**
   * Public and final so callers can set up rv's adapter and layout manager before the first
   * executeBindings fills it with games.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Null until a subclass's setData stores a collection.
   */
  @Bindable
  protected MainBean.Collection mData;

  /**
   * Only rv is passed up. The title TextView stays private to the subclass.
   */
  protected LayoutMainGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setData(@Nullable MainBean.Collection data);

  @Nullable
  public MainBean.Collection getData() {
    return mData;
  }

  @NonNull
  public static LayoutMainGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMainGamesBinding>inflateInternal(inflater, R.layout.layout_main_games, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller attaches the returned root view.
    return ViewDataBinding.<LayoutMainGamesBinding>inflateInternal(inflater, R.layout.layout_main_games, null, false, component);
  }

  /**
   * Attaches to a view tree that already exists instead of creating a new one.
   */
  public static LayoutMainGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainGamesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_main_games layout for this cast to hold.
    return (LayoutMainGamesBinding)bind(component, view, R.layout.layout_main_games);
  }
}
