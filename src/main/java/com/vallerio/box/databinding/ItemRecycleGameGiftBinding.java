/*
 * Declares the public face of the game gift item binding: the gift object held for the layout, the
 * two views callers reach directly (btnGet and tvNumber), and static factories that inflate
 * item_recycle_game_gift or bind an existing view and return this type. A concrete subclass
 * supplies setData and the work of writing the gift's fields into the views.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.RecycleGameGiftResult;

/**
 * Callers work with this abstract type; the object returned by the factories does the actual view
 * updates.
 */
public abstract class ItemRecycleGameGiftBinding extends ViewDataBinding {
    public final Button btnGet;
    public final TextView tvNumber;
    /**
     * Marked bindable so setData can announce changes to the data variable through
     * notifyPropertyChanged.
     */
    @Bindable
    protected RecycleGameGiftResult.ListsBean mData;

    /**
     * The view arguments come from the subclass's mapped bindings array and are stored unchanged
     * as public fields.
     */
    protected ItemRecycleGameGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnGet
        , TextView tvNumber
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGet = btnGet;
        this.tvNumber = tvNumber;
    }
    /**
     * Subclasses must store the gift, mark the binding dirty and request a rebind.
     */
    public abstract void setData(RecycleGameGiftResult.ListsBean Data);
    public RecycleGameGiftResult.ListsBean getData() {
        return mData;
    }
    /**
     * Uses the process-wide default binding component; attachToRoot decides whether the inflated
     * row is added to root right away.
     */
    public static ItemRecycleGameGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Overload taking an explicit binding component; the layout id is fixed, so the returned
     * object always targets item_recycle_game_gift.
     */
    @Deprecated
    public static ItemRecycleGameGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemRecycleGameGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_game_gift, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the root view's layout params are not resolved against any
     * container.
     */
    public static ItemRecycleGameGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecycleGameGiftBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ItemRecycleGameGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_game_gift, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from this layout rather than inflating a new one.
     */
    public static ItemRecycleGameGiftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecycleGameGiftBinding bind(View view, Object bindingComponent) {
        return (ItemRecycleGameGiftBinding)bind(bindingComponent, view, R.layout.item_recycle_game_gift);
    }
}
