/*
 * Binds the game-detail record onto fragment_core_3 by showing its fanli text and toggling the
 * container around it. setData registers the record and sets dirty bit 0x1, invalidateAll sets bit
 * 0x2, and executeBindings copies and clears these bits under synchronized(this) before writing
 * the views. Only the fanli value is read from the record; the tab bar, the list view and the
 * tv_more view are captured but never written here.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

public class FragmentCore3BindingImpl extends FragmentCore3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Places three views that have no binding expressions at slots 3, 4 and 5 of the bindings
        // array; slots 0 to 2 hold the views that are bound or tag-cleared below.
        sViewsWithIds.put(R.id.tv_more, 3);
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // bit 0: data, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public FragmentCore3BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the indices 0 through 5 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCore3BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable local field, slot 0, holds the data record.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.design.widget.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so that the first pass writes the views even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone already satisfies the 0x3 mask in executeBindings.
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
        // Only id 3 is accepted and routed to setData; any other id returns false.
        if (3 == variableId) {
            setData((com.vallerio.box.domain.GameDetail.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.vallerio.box.domain.GameDetail.CBean Data) {
        // Registers the record in slot 0 so that its notifications come back through
        // onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.vallerio.box.domain.GameDetail.CBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.vallerio.box.domain.GameDetail.CBean Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the data bit; other field ids return false and set nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a concurrent setData from being lost, because its bit
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        boolean dataFanliEmpty = false;
        java.lang.String dataFanli = null;
        com.vallerio.box.domain.GameDetail.CBean data = mData;

        // Mask 0x3 covers the data bit and the invalidate-all bit, so both a new record and the
        // first pass reach this point.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null record leaves fanli null, which TextUtils.isEmpty treats as empty.
                if (data != null) {
                    // read data.fanli
                    dataFanli = data.getFanli();
                }


                // read TextUtils.isEmpty(data.fanli)
                dataFanliEmpty = android.text.TextUtils.isEmpty(dataFanli);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The container receives the emptiness flag and tv receives the raw text; for a record
            // whose fanli is "", the flag is true and tv receives the empty string.
            com.vallerio.box.util.DataBindingHelper.setViewGone(this.mboundView1, dataFanliEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv, dataFanli);
        }
    }
}
