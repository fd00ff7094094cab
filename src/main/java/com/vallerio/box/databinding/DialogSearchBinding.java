/*
 * Declares the search dialog binding: the edit field, the result list, the title and the search
 * button as final views, the bindable name with its abstract setter, and static inflate and bind
 * helpers. Every inflate path ends in inflateInternal with R.layout.dialog_search. The overloads
 * without a component use the DataBindingUtil default.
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
import android.widget.EditText;
import android.widget.TextView;

import com.vallerio.box.R;

/**
 * Binding for dialog_search. The name variable is bound both ways to the search field.
 */
public abstract class DialogSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  /**
   * The binding never sets an adapter or layout manager on the list, so the caller must do it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSearch;

  /**
   * The subclass watcher calls setName on each edit, so getName returns the text as typed, not
   * only values set in code.
   */
  @Bindable
  protected String mName;

  /**
   * Subclasses pass in views already taken from the inflated layout.
   */
  protected DialogSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, RecyclerView rv, TextView title, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.rv = rv;
    this.title = title;
    this.tvSearch = tvSearch;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSearchBinding>inflateInternal(inflater, R.layout.dialog_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSearchBinding>inflateInternal(inflater, R.layout.dialog_search, null, false, component);
  }

  public static DialogSearchBinding bind(@NonNull View view) {
    // Uses the component set through DataBindingUtil, if any.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_search layout for this cast to hold.
    return (DialogSearchBinding)bind(component, view, R.layout.dialog_search);
  }
}
