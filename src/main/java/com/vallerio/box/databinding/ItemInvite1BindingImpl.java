/*
 * Binds an invite record to a row of two text views. setData stores the record and sets bit 0x1 in
 * mDirtyFlags, and invalidateAll sets bit 0x2; both then request a rebind. executeBindings copies
 * and clears those bits under the instance lock, then writes the record's time and username into
 * the views. The constructor ends with invalidateAll, so the row is drawn once even before any
 * record is set.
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

public class ItemInvite1BindingImpl extends ItemInvite1Binding {

    /**
     * Both tables are null because the layout includes no other layouts and no view has to be
     * found by its id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public ItemInvite1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the size of the returned array: slot 0 is the root LinearLayout, and slots 1
        // and 2 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInvite1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag is cleared once the view is held in a field, because mapBindings has already
        // used the tag to locate it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The views stay unwritten until this first full rebind, which runs with a null record.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed because a pending 0x1 leads to the same
                // full rebind that 0x2 does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is queued but has not run yet.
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
            // A value of another type makes this cast throw ClassCastException, while null is
            // accepted and clears the record.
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
            // ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field can ever request a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setData that runs during binding sets a fresh
        // bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataUsername = null;
        String dataTime = null;
        InviteDataResult.DataBean Data = mData;

        // Mask 0x3 accepts either bit; for example, flags 0x3 after the constructor plus a setData
        // still give a single pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record, both strings stay null and are passed to setText as null.
                if (Data != null) {
                    // read Data.username
                    dataUsername = Data.getUsername();
                    // read Data.time
                    dataTime = Data.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Time goes to view 1 and username to view 2, the reverse of the order in which they
            // are read.
            TextViewBindingAdapter.setText(this.mboundView1, dataTime);
            TextViewBindingAdapter.setText(this.mboundView2, dataUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
