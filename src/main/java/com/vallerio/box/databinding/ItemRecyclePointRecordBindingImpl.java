/*
 * Shows one point record: it copies the record's type, number, time and old number directly into
 * four text views with no added text. setData stores the record and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings clears both under the object's lock and rewrites
 * all four views when either is set. The flags start with every bit set, so a rebind is pending
 * from construction on.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.domain.RecyclePointRecordResult;

public class ItemRecyclePointRecordBindingImpl extends ItemRecyclePointRecordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view kept has a binding expression, so no slot is needed only for an
        // id.
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;

    public ItemRecyclePointRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the row root in slot 0 and the four text views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecyclePointRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the base class, which exposes none.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared on every located view once it is stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 is enough to force a full pass, since executeBindings tests
                // the mask 0x3.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only id 3, the id setData notifies with; a value of another type makes the cast
        // throw.
        if (3 == variableId) {
            setData((RecyclePointRecordResult.DataBean.ListsBean) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    /**
     * Setting mData before the flag means the scheduled pass reads the new record.
     */
    public void setData(RecyclePointRecordResult.DataBean.ListsBean Data) {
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
        // Flags are snapshot and zeroed in one locked step so that a concurrent setData is picked
        // up by a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataGetType = null;
        RecyclePointRecordResult.DataBean.ListsBean Data = mData;
        String dataGetTime = null;
        String dataGetOldNumber = null;
        String dataGetNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record all four strings stay null and are passed to setText as null
                // rather than as the text "null", because no concatenation is done here.
                if (Data != null) {
                    // read data.getNumber()
                    dataGetNumber = Data.getNumber();
                    // read data.getType()
                    dataGetType = Data.getType();
                    // read data.getTime()
                    dataGetTime = Data.getTime();
                    // read data.getOld_number()
                    dataGetOldNumber = Data.getOld_number();
                }
        }
        // Type goes to the first text view, then number, time and old number in order; the views
        // are only updated in a pass where bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataGetType);
            TextViewBindingAdapter.setText(this.mboundView2, dataGetNumber);
            TextViewBindingAdapter.setText(this.mboundView3, dataGetTime);
            TextViewBindingAdapter.setText(this.mboundView4, dataGetOldNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
