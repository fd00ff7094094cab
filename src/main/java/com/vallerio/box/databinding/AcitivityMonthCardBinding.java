/*
 * Data-binding base class for the acitivity_month_card layout, with no binding variables. It
 * exposes twelve views as final fields, which the constructor assigns from references a subclass
 * passes in. The static inflate and bind methods all resolve to that one layout resource, and the
 * shorter forms forward to the longer ones with DataBindingUtil's default component.
 */
package com.vallerio.box.databinding;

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

/**
 * The fields are non-null public handles, so callers reach views directly, for example btnPay or
 * tvTime.
 */
public abstract class AcitivityMonthCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bgCard;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout f1;

  @NonNull
  public final LinearLayout f2;

  @NonNull
  public final LinearLayout f3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final TextView tvTime;

  /**
   * Only a subclass can call this; _localFieldCount is handed to ViewDataBinding unchanged, and
   * the view arguments are stored in the order listed.
   */
  protected AcitivityMonthCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ImageView bgCard, Button btnPay, LinearLayout f1, LinearLayout f2,
      LinearLayout f3, TextView tv1, TextView tv2, TextView tv3, ImageView tvBack, TextView tvGain,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bgCard = bgCard;
    this.btnPay = btnPay;
    this.f1 = f1;
    this.f2 = f2;
    this.f3 = f3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBack = tvBack;
    this.tvGain = tvGain;
    this.tvTime = tvTime;
  }

  /**
   * Forwards to the four-argument form with the default binding component.
   */
  @NonNull
  public static AcitivityMonthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; inflateInternal always uses
   * R.layout.acitivity_month_card.
   */
  @NonNull
  @Deprecated
  public static AcitivityMonthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcitivityMonthCardBinding>inflateInternal(inflater, R.layout.acitivity_month_card, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as the two-argument form passing null and false.
   */
  @NonNull
  public static AcitivityMonthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivityMonthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcitivityMonthCardBinding>inflateInternal(inflater, R.layout.acitivity_month_card, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static AcitivityMonthCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that view was inflated from acitivity_month_card.
   */
  @Deprecated
  public static AcitivityMonthCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcitivityMonthCardBinding)bind(component, view, R.layout.acitivity_month_card);
  }
}
