/*
 * Data-binding base class for the activity_card_available_game layout. It exposes the navigation
 * bar, the result list and the search text view. It also holds one bindable string, mName, which a
 * subclass sets through the abstract setName. The inflate and bind factories resolve to that
 * layout with DataBindingUtil's default component unless one is given.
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
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.view.Navigation;

public abstract class ActivityCardAvailableGameBinding extends ViewDataBinding {
  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected String mName;

  protected ActivityCardAvailableGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Navigation navigation, RecyclerView rv, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.rv = rv;
    this.tvSearch = tvSearch;
  }

  /**
   * Implemented by the generated subclass, which stores the value, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Forwards to the four-argument form with the default binding component, for
   * activity_card_available_game.
   */
  @NonNull
  public static ActivityCardAvailableGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardAvailableGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardAvailableGameBinding>inflateInternal(inflater, R.layout.activity_card_available_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardAvailableGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardAvailableGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityCardAvailableGameBinding>inflateInternal(inflater, R.layout.activity_card_available_game, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout in a binding.
   */
  public static ActivityCardAvailableGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardAvailableGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_card_available_game.
    return (ActivityCardAvailableGameBinding)bind(component, view, R.layout.activity_card_available_game);
  }
}
