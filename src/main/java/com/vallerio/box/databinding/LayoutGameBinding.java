/*
 * Base type for the game layout: it exposes the icon ImageView and name TextView found in
 * R.layout.layout_game and holds the GameBean bound to them, with the subclass doing the actual
 * binding. The static inflate and bind methods all target that layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that accept it, and
 * each result is cast to this type.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.GameBean;

public abstract class LayoutGameBinding extends ViewDataBinding {
    public final ImageView gameIcon1;
    public final TextView gamename1;
    /**
     * Bindable so listeners can follow the data property; subclasses write it through setData.
     */
    @Bindable
    protected GameBean mData;

    /**
     * The subclass finds the two views and passes them up, so the public fields are set once and
     * stay final.
     */
    protected LayoutGameBinding(Object _bindingComponent,
                                View _root, int _localFieldCount, ImageView gameIcon1, TextView gamename1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon1 = gameIcon1;
        this.gamename1 = gamename1;
    }

    public abstract void setData(GameBean Data);

    public GameBean getData() {
        return mData;
    }

    public static LayoutGameBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGameBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component) {
        return (LayoutGameBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.layout_game, root, attachToRoot, component);
    }

    public static LayoutGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGameBinding inflate(
            LayoutInflater inflater, Object component) {
        // Inflates with no parent and does not attach.
        return (LayoutGameBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.layout_game, null, false, component);
    }

    public static LayoutGameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGameBinding bind(View view, Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (LayoutGameBinding) bind(component, view, R.layout.layout_game);
    }
}
