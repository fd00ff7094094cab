/*
 * Gives callers typed access to the dialog_input layout: the confirm button, the close view and
 * the text variable data. Static inflate and bind methods create or wrap the layout, with the
 * non-deprecated overloads supplying the default binding component and the deprecated ones calling
 * ViewDataBinding.inflateInternal with R.layout.dialog_input. setData is abstract, so writing the
 * text and scheduling the view update are left to a concrete subclass, while getData just reads
 * the stored field.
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
import android.widget.Button;
import android.widget.TextView;

import com.vallerio.box.R;

/**
 * Binding for dialog_input. The text variable data is bound both ways to the input field, so
 * getData() returns what the user typed.
 */
public abstract class DialogInputBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view found in the layout; never null afterwards.
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * The view that closes the dialog, fixed at construction like btnConfirm.
   */
  @NonNull
  public final TextView viewClose;

  @Bindable
  protected String mData;

  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, TextView viewClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.viewClose = viewClose;
  }

  /**
   * Subclasses must store the value in mData and schedule a rebind so the input field shows it.
   */
  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed to inflateInternal unchanged, null included.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
  }

  /**
   * Delegates with the default component; view must already be an inflated dialog_input root.
   */
  public static DialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component and passes it to bind with the dialog_input
   * layout id.
   */
  @Deprecated
  public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_input layout for this cast to hold.
    return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
  }
}
