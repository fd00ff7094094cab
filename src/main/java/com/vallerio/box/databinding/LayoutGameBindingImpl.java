/*
 * Concrete binding that shows a GameBean: the icon comes from getPic1 through
 * DataBindingHelper.setImg with an ic_placeholder drawable, and the name is passed through
 * Util.formatGameName into a TextView. setData registers the bean as observed field 0, stores it,
 * sets dirty bit 0 and requests a rebind. A change notification from that bean with field id 0
 * also sets bit 0. executeBindings takes and clears mDirtyFlags under the lock, then writes both
 * views whenever either bit is set.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

/**
 * Shows one related game: icon and formatted name. The GameBean is observed like in item_game.
 */
public class LayoutGameBindingImpl extends LayoutGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no views found by id alone. mapBindings fills a 3-slot array from
        // binding tags: slot 0 is the root LinearLayout, 1 the ImageView, 2 the TextView, which is
        // the order the private constructor casts them in.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0: data, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public LayoutGameBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutGameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one listener slot, index 0, for observing the GameBean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags the binder used to find these views frees the tag for other code.
        this.gameIcon1.setTag(null);
        this.gamename1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1 and requests a rebind, so the views are filled once even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted and routed to setData. Any other id returns false and
        // changes nothing.
        if (3 == variableId) {
            setData((com.vallerio.box.domain.GameBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.vallerio.box.domain.GameBean Data) {
        // updateRegistration moves listener slot 0 from the previous bean to this one, so changes
        // on a replaced bean no longer mark this binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any observer of this binding that its property 3 changed, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.vallerio.box.domain.GameBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.vallerio.box.domain.GameBean Data, int fieldId) {
        // Only field id 0, meaning the whole object changed, marks the data dirty. Other ids
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setData arriving mid-bind sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallerio.box.domain.GameBean data = mData;
        java.lang.String dataPic1 = null;
        java.lang.String dataGamename = null;
        java.lang.String formatGameName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves dataPic1 and dataGamename null. formatGameName is still called,
            // with null.
            if (data != null) {
                // read data.pic1
                dataPic1 = data.getPic1();
                // read data.gamename
                dataGamename = data.getGamename();
            }
            formatGameName = com.vallerio.box.util.Util.formatGameName(dataGamename);
        }
        // Any dirty bit rewrites both views. For example, 0x1 after setData and 0x2 after
        // invalidateAll both pass the & 0x3 test.
        if ((dirtyFlags & 0x3L) != 0) {

            com.vallerio.box.util.DataBindingHelper.setImg(this.gameIcon1, dataPic1, android.support.v7.content.res.AppCompatResources.getDrawable(this.gameIcon1.getContext(), R.drawable.ic_placeholder), 0, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gamename1, formatGameName);
        }
    }
}
