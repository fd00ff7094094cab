/*
 * Gives typed access to six views of the fragment_official_market layout and to two bindable
 * variables, a click listener and a MarketBean, that the layout's expressions read. The setters
 * are abstract, so the subclass decides how a new value is recorded and pushed into the views. The
 * getters only return the stored field, which stays null until a setter has run. The static
 * inflate and bind factories work like those of the other bindings: overloads without a component
 * forward DataBindingUtil's default component to their deprecated counterparts, which pass
 * R.layout.fragment_official_market to ViewDataBinding.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.view.ShapeTextView;
import com.vallerio.box.R;
import com.vallerio.box.domain.MarketBean;

public abstract class FragmentOfficialMarketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ShapeTextView tvGame;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSort;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Holds the bean whose getters feed the layout's text. A null value is allowed and leaves the
   * bound texts empty.
   */
  @Bindable
  protected MarketBean mData;

  /**
   * The view arguments must arrive in this order. The subclass picks them out of its bindings
   * array by slot index, and a mismatched slot fails the cast there.
   */
  protected FragmentOfficialMarketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClear, RecyclerView rv, TabLayout tab,
      ShapeTextView tvGame, TextView tvHistory, TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.rv = rv;
    this.tab = tab;
    this.tvGame = tvGame;
    this.tvHistory = tvHistory;
    this.tvSort = tvSort;
  }

  /**
   * Implementations must store the value in mOnClick, because getOnClick reads that field back.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Implementations must store the value in mData, because getData reads that field back.
   */
  public abstract void setData(@Nullable MarketBean Data);

  @Nullable
  public MarketBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentOfficialMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfficialMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view is not added
    // to it.
    return ViewDataBinding.<FragmentOfficialMarketBinding>inflateInternal(inflater, R.layout.fragment_official_market, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfficialMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfficialMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params, because both root and attachToRoot are
    // fixed to null and false.
    return ViewDataBinding.<FragmentOfficialMarketBinding>inflateInternal(inflater, R.layout.fragment_official_market, null, false, component);
  }

  public static FragmentOfficialMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfficialMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from fragment_official_market, because the binding is located
    // through that layout id.
    return (FragmentOfficialMarketBinding)bind(component, view, R.layout.fragment_official_market);
  }
}
