/*
 * Abstract binding for the fragment_home layout that exposes eleven views as public final fields
 * and holds one variable, a MainBean in mData. The implementation passes each view to the
 * constructor, which stores it once, so the banner, the flipper vf and the lists can be used as
 * soon as inflate or bind returns. setData is abstract and left to the implementation, and getData
 * returns whatever it stored, or null before the first call. All the inflate and bind overloads
 * resolve the layout through R.layout.fragment_home, and the short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hjq.shape.view.ShapeView;
import com.vallerio.box.R;
import com.vallerio.box.domain.MainBean;
import com.vallerio.box.view.RecyclerViewScrollBar;

/**
 * Binding for fragment_home, the home tab: banner, shortcut row, notice flipper and game lists.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvFun;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RecyclerViewScrollBar sbFun;

  @NonNull
  public final ShapeView top;

  @NonNull
  public final AdapterViewFlipper vf;

  @Bindable
  protected MainBean mData;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner banner, ConstraintLayout bg, ImageView ivAdv, NestedScrollView nsv,
      RecyclerView rvFun, RecyclerView rvGames, RecyclerView rvRecommend, RecyclerView rvType,
      RecyclerViewScrollBar sbFun, ShapeView top, AdapterViewFlipper vf) {
    // _localFieldCount is the number of observable fields the base class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bg = bg;
    this.ivAdv = ivAdv;
    this.nsv = nsv;
    this.rvFun = rvFun;
    this.rvGames = rvGames;
    this.rvRecommend = rvRecommend;
    this.rvType = rvType;
    this.sbFun = sbFun;
    this.top = top;
    this.vf = vf;
  }

  public abstract void setData(@Nullable MainBean data);

  @Nullable
  public MainBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root. With false, root only supplies
    // LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached, and its layout_
    // attributes are not yet applied.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_home layout for this cast to hold.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
