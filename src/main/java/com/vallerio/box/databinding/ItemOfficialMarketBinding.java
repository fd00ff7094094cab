/*
 * Declares the binding type for the item_official_market layout. It exposes the row's button,
 * image and three text views as public fields and holds the @Bindable listing in mData. Its static
 * inflate and bind methods pass R.layout.item_official_market to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.RecycleListResult;

public abstract class ItemOfficialMarketBinding extends ViewDataBinding {
    /**
     * The subclass never writes this button, so whatever it shows comes from the layout or from
     * callers.
     */
    public final Button btnRecycle;
    public final ImageView iv;
    public final TextView tvGame;
    public final TextView tvHint;
    public final TextView tvNickname;
    @Bindable
    protected RecycleListResult.CBean.ListsBean mData;

    /**
     * The view arguments arrive cast from the subclass's bindings array in the order button,
     * image, game, hint, nickname, and are kept as final fields.
     */
    protected ItemOfficialMarketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnRecycle, ImageView iv, TextView tvGame, TextView tvHint, TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRecycle = btnRecycle;
        this.iv = iv;
        this.tvGame = tvGame;
        this.tvHint = tvHint;
        this.tvNickname = tvNickname;
    }
    /**
     * Implementations store the listing, mark it dirty and request a rebind, and executeBindings
     * fills the fields above later.
     */
    public abstract void setData(RecycleListResult.CBean.ListsBean Data);
    public RecycleListResult.CBean.ListsBean getData() {
        return mData;
    }
    public static ItemOfficialMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOfficialMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot chooses between adding the row to root and only taking layout parameters
        // from it.
        return (ItemOfficialMarketBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_official_market, root, attachToRoot, component);
    }
    public static ItemOfficialMarketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOfficialMarketBinding inflate(LayoutInflater inflater, Object component) {
        // The null parent and false return a detached row for the caller to place.
        return (ItemOfficialMarketBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_official_market, null, false, component);
    }
    public static ItemOfficialMarketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOfficialMarketBinding bind(View view, Object component) {
        // Wraps a view already inflated from item_official_market in a binding.
        return (ItemOfficialMarketBinding)bind(component, view, R.layout.item_official_market);
    }
}
