/*
 * Gives typed entry points that inflate the activity_official_market layout or attach to a view
 * already inflated from it, and returns this abstract type. A concrete subclass in this package
 * does the view work. Each overload without a component argument takes the default binding
 * component from DataBindingUtil and forwards it to a deprecated overload that passes it
 * explicitly.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallerio.box.R;

public abstract class ActivityOfficialMarketBinding extends ViewDataBinding {
  protected ActivityOfficialMarketBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityOfficialMarketBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated tree to root, while false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfficialMarketBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates by layout id and returns the binding built for that root, typed
    // here by the generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_official_market, root, attachToRoot, component);
  }

  public static ActivityOfficialMarketBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfficialMarketBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent and no attaching, the root comes back detached, so the caller must add it to
    // a view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_official_market, null, false, component);
  }

  public static ActivityOfficialMarketBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfficialMarketBinding bind(View view, Object component) {
    // The layout id selects which binding is built for view, and the cast narrows the
    // ViewDataBinding result to this type.
    return (ActivityOfficialMarketBinding)bind(component, view, R.layout.activity_official_market);
  }
}
