/*
 * Binding for the dialog_game_server layout that exposes only its RecyclerView, rv, and declares
 * no bound variable. The static inflate overloads either inflate that layout, optionally into a
 * parent, or, for bind, wrap a view already inflated from it. The overloads without a component
 * pass DataBindingUtil's default component. Filling rv is left to whatever code holds the binding.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallerio.box.R;

public abstract class DialogGameServerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; it is the number of objects a subclass
   * observes.
   */
  protected DialogGameServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static DialogGameServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameServerBinding>inflateInternal(inflater, R.layout.dialog_game_server, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form inflates with no parent and no attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<DialogGameServerBinding>inflateInternal(inflater, R.layout.dialog_game_server, null, false, component);
  }

  @NonNull
  public static DialogGameServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameServerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from dialog_game_server, the layout id given to
    // the lookup.
    return (DialogGameServerBinding)bind(component, view, R.layout.dialog_game_server);
  }
}
