/*
 * Binds an invite record to a row of three text views showing time, username and the record's flb
 * value. setData stores the record, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings copies and clears mDirtyFlags under the instance lock, then writes the
 * three strings. The constructor calls invalidateAll, so the row is drawn once with null texts
 * before any record arrives.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.domain.InviteDataResult;

public class ItemInvite2BindingImpl extends ItemInvite2Binding {

    /**
     * The tables are null because there are no included layouts and no view looked up by id, so
     * all four views are found by their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    public ItemInvite2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 is the array size: slot 0 is the root LinearLayout and slots 1 to 3 are the text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInvite2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This must come after every view field is assigned, because the rebind it requests writes
        // to those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and replacing the flags loses nothing because
                // 0x1 triggers the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means executeBindings has not yet consumed the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            // A value of another type throws ClassCastException here, and null clears the record.
            setData((InviteDataResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(InviteDataResult.DataBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 so both causes are served by one pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on data id 3 hear of the change at once, even though the views update later.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together lets a setData during binding set a new bit
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataUsername = null;
        String dataTime = null;
        String dataFlb = null;
        InviteDataResult.DataBean Data = mData;

        // Both bits lead here; for example, flags 0x3 from the constructor followed by a setData
        // take one pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all three strings null, and each view is handed null.
                if (Data != null) {
                    // read Data.username
                    dataUsername = Data.getUsername();
                    // read Data.time
                    dataTime = Data.getTime();
                    // read Data.flb
                    dataFlb = Data.getFlb();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View 1 gets time, view 2 username and view 3 flb, in a different order from the
            // reads above.
            TextViewBindingAdapter.setText(this.mboundView1, dataTime);
            TextViewBindingAdapter.setText(this.mboundView2, dataUsername);
            TextViewBindingAdapter.setText(this.mboundView3, dataFlb);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
