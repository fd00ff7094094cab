/*
 * Abstract binding for the fragment_rv layout that exposes its single RecyclerView as rv and
 * declares no variables. The implementation finds the view and passes it to the constructor, which
 * stores it once as a final field. Both inflate pairs and both bind overloads resolve the layout
 * through R.layout.fragment_rv, and the short forms fill in DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for fragment_rv, a single list. It declares no variables.
 */
public abstract class FragmentRvBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRvBinding>inflateInternal(inflater, R.layout.fragment_rv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the root's layout_ attributes wait until a caller adds the view
    // to a container.
    return ViewDataBinding.<FragmentRvBinding>inflateInternal(inflater, R.layout.fragment_rv, null, false, component);
  }

  public static FragmentRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRvBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_rv layout for this cast to hold.
    return (FragmentRvBinding)bind(component, view, R.layout.fragment_rv);
  }
}
