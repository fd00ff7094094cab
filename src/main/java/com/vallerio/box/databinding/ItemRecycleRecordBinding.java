/*
 * Declares the typed view handle for the item_recycle_record layout: seven views held as final
 * fields plus one bindable record, mData, of type RecycleListResult.CBean.ListsBean. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, while bind wraps a view
 * that was already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). setData is abstract, so a concrete subclass stores the
 * record and schedules the rebind; getData only hands back the last value stored.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.RecycleListResult;

/**
 * Binding for item_recycle_record, one recycled account with its redeem button.
 */
public abstract class ItemRecycleRecordBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so callers can read them right
   * after inflate or bind without null checks.
   */
  @NonNull
  public final Button btnRecycle;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Stays null until a subclass's setData stores a record, so getData returns null before that.
   */
  @Bindable
  protected RecycleListResult.CBean.ListsBean mData;

  /**
   * Each view is stored exactly as passed in. _localFieldCount goes to ViewDataBinding, which
   * keeps one change-listener slot per observed field.
   */
  protected ItemRecycleRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecycle, ImageView iv, LinearLayout llGame, TextView tvGame, TextView tvNeed,
      TextView tvNickname, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecycle = btnRecycle;
    this.iv = iv;
    this.llGame = llGame;
    this.tvGame = tvGame;
    this.tvNeed = tvNeed;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  /**
   * Takes null, which a subclass can use to clear the bound record.
   */
  public abstract void setData(@Nullable RecycleListResult.CBean.ListsBean data);

  @Nullable
  public RecycleListResult.CBean.ListsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemRecycleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecycleRecordBinding>inflateInternal(inflater, R.layout.item_recycle_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecycleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root view has no parent layout params
    // and the caller must add it to a container.
    return ViewDataBinding.<ItemRecycleRecordBinding>inflateInternal(inflater, R.layout.item_recycle_record, null, false, component);
  }

  /**
   * Attaches to a view tree that already exists instead of inflating a new one.
   */
  public static ItemRecycleRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_recycle_record layout for this cast to hold.
    return (ItemRecycleRecordBinding)bind(component, view, R.layout.item_recycle_record);
  }
}
