/*
 * Shows three strings of a VoucherTransferBean in three text views. setData registers the bean as
 * observed field 0, so both a new bean and a property change on the current bean set dirty bits.
 * executeBindings then reads and sets only the strings whose masks meet those bits. The dirty
 * flags, guarded by the instance lock, are the state shared between the setters, the change
 * callback and the binding pass.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

/**
 * Shows the amount given up, the amount received and the fee of a transfer. The bean is observed,
 * so later changes to those three properties refresh the dialog.
 */
public class DialogVoucherTransferBindingImpl extends DialogVoucherTransferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_ratio, 5);
        // Slots 4 to 6 come from id lookup; the root and the three text views in slots 0 to 3 come
        // from layout tags.
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // bit 0: data, bit 1: data.outVoucher, bit 2: data.voucher, bit 3: data.ratioStr, bit 4: invalidate all
    private long mDirtyFlags = -1L;

    public DialogVoucherTransferBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogVoucherTransferBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which the bean uses at index 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in all three masks (0x13, 0x15 and 0x19), so a full pass reads and sets
                // every string.
                mDirtyFlags = 0x10L;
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
            setData((com.vallerio.box.domain.VoucherTransferBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.vallerio.box.domain.VoucherTransferBean Data) {
        // Moves observation in slot 0 from the previous bean to this one; with null, no bean is
        // observed.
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
                // Slot 0 is the only one, so any other id returns false and asks for no rebind.
                return onChangeData((com.vallerio.box.domain.VoucherTransferBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.vallerio.box.domain.VoucherTransferBean Data, int fieldId) {
        // Field id 0 is handled like a new setData: it sets bit 0, which all three masks include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change affects the views, so it schedules a
            // rebind.
            return true;
        }
        // 13: outVoucher
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 29: voucher
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 18: ratioStr
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property of the bean is ignored and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallerio.box.domain.VoucherTransferBean data = mData;
        java.lang.String dataOutVoucher = null;
        java.lang.String dataVoucher = null;
        java.lang.String dataRatioStr = null;

        // Example: the bean reports voucher (29), which sets bit 2 only. Both 0x4 & 0x13 and 0x4 &
        // 0x19 are zero, so only mboundView2 is read and set again.
        if ((dirtyFlags & 0x13L) != 0) {
            // With no bean, the string stays null and the view is given null.
            if (data != null) {
                // read data.outVoucher
                dataOutVoucher = data.getOutVoucher();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if (data != null) {
                // read data.voucher
                dataVoucher = data.getVoucher();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (data != null) {
                // read data.ratioStr
                dataRatioStr = data.getRatioStr();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataOutVoucher);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataVoucher);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataRatioStr);
        }
    }
}
