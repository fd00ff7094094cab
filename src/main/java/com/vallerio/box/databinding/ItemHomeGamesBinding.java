/*
 * Gives typed access to the item_home_games layout. The static inflate and bind factories pass
 * R.layout.item_home_games to the data binding library, which builds the concrete binding and maps
 * the views. The caller then gives a GameList to setData, which a subclass implements, and reads
 * it back with getData. rv2 is exposed so the caller can attach its own adapter.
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
 * Binding for item_home_games, one titled game group. The caller fills rv2 with the games.
 */
public abstract class ItemHomeGamesBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass hands in, so it stays the same
   * RecyclerView for the life of the binding.
   */
  @NonNull
  public final RecyclerView rv2;

  @Bindable
  protected MainBean.GamesBean.GameList mData;

  protected ItemHomeGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv2 = rv2;
  }

  public abstract void setData(@Nullable MainBean.GamesBean.GameList data);

  @Nullable
  public MainBean.GamesBean.GameList getData() {
    return mData;
  }

  /**
   * Passes the library's default component. With attachToRoot true the new root view is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemHomeGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeGamesBinding>inflateInternal(inflater, R.layout.item_home_games, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ItemHomeGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeGamesBinding>inflateInternal(inflater, R.layout.item_home_games, null, false, component);
  }

  /**
   * Falls back to the default component, so callers need no component of their own.
   */
  public static ItemHomeGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeGamesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_home_games layout for this cast to hold.
    return (ItemHomeGamesBinding)bind(component, view, R.layout.item_home_games);
  }
}
