/*
 * Binds a list variable of the dialog_game_share layout to its RecyclerView. setVariable with id
 * 3, or setData directly, stores the list, raises dirty bit 0 and schedules a rebind, and
 * invalidateAll raises bit 1. executeBindings snapshots and clears the flags under the lock on
 * this, and if either bit was set it hands the stored list to DataBindingHelper.setRvData for rv.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

/**
 * Pushes the share channel list into rv.
 */
public class DialogGameShareBindingImpl extends DialogGameShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are listed, yet rv still fills slot 1: it carries a binding expression, so
        // mapBindings finds it through its binding tag, and the array size of 2 is the root plus
        // rv.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0: data, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public DialogGameShareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root in slot 0 and rv in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogGameShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears rv's binding tag, now that mapping has used it to find the view.
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only, which still passes the 0x3 mask in executeBindings, so a full
                // refresh resends the current list even when setData was never called.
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
        // 3 is the property id for data; notifyPropertyChanged in setData uses the same number, so
        // the two must stay in step.
        if (3 == variableId) {
            // A value that is not a List makes this cast throw ClassCastException; a null passes
            // and is stored as null.
            setData((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable java.util.List Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in bit 0 instead of assigning, so a pending invalidateAll bit survives: after
            // construction the flags are 0x2, and setData makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that data changed, using the same id that setVariable accepts.
        notifyPropertyChanged(3);
        // Schedules executeBindings; repeated setData calls before it runs only add to the same
        // flags.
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
            // Copies and clears the flags in one locked step, so a setData that arrives during the
            // pass raises a fresh bit and a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List data = mData;

        // Bit 0 (data set) or bit 1 (invalidate all) triggers the push; for example 0x2 & 0x3 = 2
        // and 0x1 & 0x3 = 1 both pass, and only 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            // data may be null and is handed on unchanged.
            com.vallerio.box.util.DataBindingHelper.setRvData(this.rv, data, 0);
        }
    }
}
