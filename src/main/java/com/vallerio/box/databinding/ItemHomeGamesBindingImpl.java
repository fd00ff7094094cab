/*
 * Binds one GameList to the item_home_games views. setData stores the bean and sets a dirty bit,
 * requestRebind schedules executeBindings, and executeBindings copies the title into mboundView1.
 * The bits in mDirtyFlags, guarded by this, tell executeBindings whether anything must be redrawn.
 * The bean is not observed, so later edits to its title show only after another setData or
 * invalidateAll.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

/**
 * Shows the title of one game group. rv2 is looked up by id and filled by the caller.
 */
public class ItemHomeGamesBindingImpl extends ItemHomeGamesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view is placed in slot 2 of the array that mapBindings fills, and the private
        // constructor hands that slot to the base class as rv2.
        sViewsWithIds.put(R.id.rv2, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // bit 0: data, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ItemHomeGamesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout into an array of 3 views. Slots 0 and 1 come from the
        // layout's binding tags and slot 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeGamesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the invalidate-all bit. 0x2 still passes the 0x3
                // mask in executeBindings, so the title is redrawn.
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
        if (3 == variableId) {
            setData((com.vallerio.box.domain.MainBean.GamesBean.GameList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.vallerio.box.domain.MainBean.GamesBean.GameList Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock. A setData arriving while bindings run then
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.vallerio.box.domain.MainBean.GamesBean.GameList data = mData;
        java.lang.String dataTitle = null;

        // Mask 0x3 is the data bit or the invalidate bit. After setData the flags are 0x1, and 0x1
        // & 0x3 = 1, so the title is read. A null bean leaves dataTitle null, and the TextView is
        // given null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
        }
    }
}
