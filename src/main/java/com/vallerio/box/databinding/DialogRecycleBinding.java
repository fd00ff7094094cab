/*
 * Declares the public shape of the recycle dialog binding: four views taken from the layout, three
 * bindable variables whose setters a subclass must supply, and static inflate and bind entry
 * points. The inflate overloads without a component pass the DataBindingUtil default. All of them
 * end in ViewDataBinding.inflateInternal with R.layout.dialog_recycle, which returns the concrete
 * binding for that layout.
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
import android.widget.EditText;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.RecycleListResult;
import com.vallerio.box.view.CountdownView;

/**
 * Binding for dialog_recycle: the verification-code dialog used to recycle or redeem an account.
 * mode 0 means recycle and 1 means redeem.
 */
public abstract class DialogRecycleBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView btnVerify;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCustom;

  /**
   * Written only by the subclass setters; the getter returns it at once, even before the rebind
   * that shows it has run.
   */
  @Bindable
  protected RecycleListResult.CBean.ListsBean mData;

  /**
   * An int, so it reads 0 until setMode is called.
   */
  @Bindable
  protected int mMode;

  /**
   * Stays null until setOnClick is called; the subclass decides which views receive it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Called only by subclasses, which pass in the views already taken from the inflated layout.
   */
  protected DialogRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountdownView btnVerify, EditText et, TextView tvClose, TextView tvCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.et = et;
    this.tvClose = tvClose;
    this.tvCustom = tvCustom;
  }

  public abstract void setData(@Nullable RecycleListResult.CBean.ListsBean data);

  @Nullable
  public RecycleListResult.CBean.ListsBean getData() {
    return mData;
  }

  public abstract void setMode(int mode);

  public int getMode() {
    return mMode;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unless attachToRoot is true, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecycleBinding>inflateInternal(inflater, R.layout.dialog_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return ViewDataBinding.<DialogRecycleBinding>inflateInternal(inflater, R.layout.dialog_recycle, null, false, component);
  }

  public static DialogRecycleBinding bind(@NonNull View view) {
    // Delegates with the component set through DataBindingUtil, if any.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_recycle layout for this cast to hold.
    return (DialogRecycleBinding)bind(component, view, R.layout.dialog_recycle);
  }
}
