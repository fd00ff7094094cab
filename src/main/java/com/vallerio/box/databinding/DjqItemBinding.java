/*
 * Abstract binding for the djq_item layout that holds one nullable VoucherResult.CBean.ListsBean
 * in mData and offers static ways to inflate or bind it. Every inflate overload ends in
 * inflateInternal with R.layout.djq_item, and every bind overload ends in the base bind lookup
 * with the same layout id, so the concrete type comes from the data binding library's layout
 * mapping. setData is abstract so that DjqItemBindingImpl can mark the row dirty and schedule a
 * rebind, while getData only reads the stored row.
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
import com.vallerio.box.domain.VoucherResult;

/**
 * Binding for djq_item, one voucher or star-coin balance row.
 */
public abstract class DjqItemBinding extends ViewDataBinding {
  @Bindable
  protected VoucherResult.CBean.ListsBean mData;

  protected DjqItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable VoucherResult.CBean.ListsBean data);

  @Nullable
  public VoucherResult.CBean.ListsBean getData() {
    return mData;
  }

  @NonNull
  public static DjqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DjqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DjqItemBinding>inflateInternal(inflater, R.layout.djq_item, root, attachToRoot, component);
  }

  @NonNull
  public static DjqItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
    // turned into LayoutParams until a caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DjqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DjqItemBinding>inflateInternal(inflater, R.layout.djq_item, null, false, component);
  }

  public static DjqItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjqItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated djq_item layout for this cast to hold.
    return (DjqItemBinding)bind(component, view, R.layout.djq_item);
  }
}
