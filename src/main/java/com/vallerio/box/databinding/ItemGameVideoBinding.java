/*
 * Gives typed access to the item_game_video layout: its video player, the binding of the item_game
 * layout included in it, and the GameBean they show. The inflate overloads create the layout, and
 * the bind overloads attach to an existing view of it. setData is left abstract for the concrete
 * binding. Overloads without a component argument forward DataBindingUtil's default component, so
 * each path reaches inflateInternal or bind with R.layout.item_game_video.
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
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.view.WancmsStandardPlayer;

public abstract class ItemGameVideoBinding extends ViewDataBinding {
  /**
   * Holds the bean last passed to setData and is null before the first call; getData returns it.
   */
  @Bindable
  protected GameBean mData;

  /**
   * The included item_game layout's own binding, so its views and its setData are reached through
   * this field.
   */
  @NonNull
  public final ItemGameBinding game;

  @NonNull
  public final WancmsStandardPlayer player;

  protected ItemGameVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemGameBinding game, WancmsStandardPlayer player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.game = game;
    this.player = player;
  }

  public abstract void setData(@Nullable GameBean data);

  @Nullable
  public GameBean getData() {
    return mData;
  }

  @NonNull
  public static ItemGameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every path inflates R.layout.item_game_video, whose root the concrete binding expects to
    // contain the included item_game.
    return (ItemGameVideoBinding)ViewDataBinding.<ItemGameVideoBinding>inflateInternal(inflater, R.layout.item_game_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached for the caller to place.
    return (ItemGameVideoBinding)ViewDataBinding.<ItemGameVideoBinding>inflateInternal(inflater, R.layout.item_game_video, null, false, component);
  }

  public static ItemGameVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameVideoBinding)bind(component, view, R.layout.item_game_video);
  }
}
