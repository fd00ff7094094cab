/*
 * Typed handle for layout_head_648 that exposes two TextViews, tvRecord and tvRule, and carries no
 * bindable data. The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.layout_head_648, and bind wraps a view already inflated from it. Overloads that take no
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallerio.box.R;

/**
 * Binding for layout_head_648, the header of the 648 gift list with its rules and record links.
 * It declares no variables.
 */
public abstract class LayoutHead648Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRule;

  /**
   * Both views are stored exactly as passed in. With no variables, the subclass passes a local
   * field count of 0.
   */
  protected LayoutHead648Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRecord, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRecord = tvRecord;
    this.tvRule = tvRule;
  }

  @NonNull
  public static LayoutHead648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the header is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHead648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHead648Binding>inflateInternal(inflater, R.layout.layout_head_648, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHead648Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHead648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller adds the header view to its container.
    return ViewDataBinding.<LayoutHead648Binding>inflateInternal(inflater, R.layout.layout_head_648, null, false, component);
  }

  /**
   * Reuses a view tree that is already inflated, for example a header that is already in place,
   * instead of creating new views.
   */
  public static LayoutHead648Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHead648Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_head_648 layout for this cast to hold.
    return (LayoutHead648Binding)bind(component, view, R.layout.layout_head_648);
  }
}
