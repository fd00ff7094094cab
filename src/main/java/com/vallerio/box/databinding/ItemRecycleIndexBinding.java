/*
 * Declares the public face of the recycle index item binding: the game record held for the layout,
 * six views callers reach directly, and static factories that inflate item_recycle_index or bind
 * an existing view. A concrete subclass supplies setData and the writing of the record's fields
 * into the views. Some public views, such as llGame and textView, are kept only so callers can
 * reach them and receive nothing from the record.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.RecycleIndexResult;

/**
 * Callers use this abstract type while the factories return the subclass that performs the
 * updates.
 */
public abstract class ItemRecycleIndexBinding extends ViewDataBinding {
    public final ImageView iv;
    public final LinearLayout llGame;
    public final TextView textView;
    public final TextView tvGame;
    public final TextView tvNickname;
    public final TextView tvNum;
    /**
     * Bindable so that setData can raise a change for the data variable.
     */
    @Bindable
    protected RecycleIndexResult.ListsBean mData;

    /**
     * Each view argument is taken from the subclass's bindings array and stored as is in a public
     * final field.
     */
    protected ItemRecycleIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv
        , LinearLayout llGame
        , TextView textView
        , TextView tvGame
        , TextView tvNickname
        , TextView tvNum
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.llGame = llGame;
        this.textView = textView;
        this.tvGame = tvGame;
        this.tvNickname = tvNickname;
        this.tvNum = tvNum;
    }
    /**
     * Implementations store the record, flag the binding dirty and request a rebind.
     */
    public abstract void setData(RecycleIndexResult.ListsBean Data);
    public RecycleIndexResult.ListsBean getData() {
        return mData;
    }
    /**
     * Uses the default binding component and attaches to root only when attachToRoot is true.
     */
    public static ItemRecycleIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit component overload; the layout id passed to inflateInternal is fixed to
     * item_recycle_index.
     */
    @Deprecated
    public static ItemRecycleIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemRecycleIndexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_index, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with a null parent and no attach, so no layout params come from a container.
     */
    public static ItemRecycleIndexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecycleIndexBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ItemRecycleIndexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_index, null, false, bindingComponent);
    }
    /**
     * Binds a view tree that was already inflated from item_recycle_index.
     */
    public static ItemRecycleIndexBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the fixed layout id so the binding created matches this layout.
     */
    @Deprecated
    public static ItemRecycleIndexBinding bind(View view, Object bindingComponent) {
        return (ItemRecycleIndexBinding)bind(bindingComponent, view, R.layout.item_recycle_index);
    }
}
