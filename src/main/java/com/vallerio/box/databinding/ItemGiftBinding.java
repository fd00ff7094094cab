/*
 * Declares the abstract binding for the claimed-gift row layout. It keeps the button reference
 * passed in by a subclass, the bindable ListsBean, and static factories. Factories without a
 * component argument add the default component and delegate to their twins. Those twins reach
 * ViewDataBinding with R.layout.item_gift.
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

import com.vallerio.box.R;
import com.vallerio.box.domain.MyGift;

/**
 * Binding for item_gift, one claimed gift with its code and a copy button.
 */
public abstract class ItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  /**
   * Null until setData; getData returns it as stored.
   */
  @Bindable
  protected MyGift.CBean.ListsBean mData;

  /**
   * Only btnDownload is exposed; the other views of the row stay private to the subclass.
   */
  protected ItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
  }

  public abstract void setData(@Nullable MyGift.CBean.ListsBean data);

  @Nullable
  public MyGift.CBean.ListsBean getData() {
    return mData;
  }

  /**
   * With attachToRoot true, the row is added to root at once; adapters creating rows usually pass
   * false.
   */
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_gift, reusing its existing views.
   */
  public static ItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_gift layout for this cast to hold.
    return (ItemGiftBinding)bind(component, view, R.layout.item_gift);
  }
}
