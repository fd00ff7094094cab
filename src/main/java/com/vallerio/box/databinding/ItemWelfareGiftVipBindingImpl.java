/*
 * Binds a VIP gift card row: the card's excerpt goes to one TextView, and a label chosen from its
 * status goes to another. The card is observed as local field 0, so besides setData the card can
 * report its own changes through onFieldChange. Three dirty bits split the work: 0x1 means a new
 * card or all properties changed, 0x2 means only the status changed, and 0x4 means invalidateAll.
 * executeBindings rereads the excerpt only for 0x1 or 0x4, while any of the three recomputes the
 * status label.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.domain.GiftVipResult;

public class ItemWelfareGiftVipBindingImpl extends ItemWelfareGiftVipBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public ItemWelfareGiftVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWelfareGiftVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 falls inside both the 0x5 and 0x7 masks, so a full refresh rewrites both
            // texts.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((GiftVipResult.ListBean.CardBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(GiftVipResult.ListBean.CardBean Data) {
        // Observation moves to the new card before it is stored, so only the current card's change
        // notifications reach onChangeData.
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
                return onChangeData((GiftVipResult.ListBean.CardBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(GiftVipResult.ListBean.CardBean Data, int fieldId) {
        // Any other field id returns false and leaves the flags untouched.
        switch (fieldId) {
            // every property changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // the status property changed
            case 26: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        String dataExcerpt = null;
        int dataStatus = 0;
        GiftVipResult.ListBean.CardBean Data = mData;
        String dataStatusTypeStringChoiceTypeStringChoiced = null;
        boolean dataStatusTypeString0 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null card leaves the excerpt null and the status 0, so the first label is
                // shown.
                if (Data != null) {
                    // The excerpt is read only when the whole card changed or was invalidated; a
                    // status-only change skips it.
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read data.Excerpt
                        dataExcerpt = Data.getExcerpt();
                    }
                    // read data.Status
                    dataStatus = Data.getStatus();
                }


                // read data.Status == 0
                dataStatusTypeString0 = dataStatus == 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(dataStatusTypeString0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: status 0 selects the first label, while 1, -1 or any other value
                // selects the second.
                dataStatusTypeStringChoiceTypeStringChoiced = ((dataStatusTypeString0) ? ("领取") : ("已领取"));
        }
        // Example: a status-only notification sets just 0x2, so 0x2 & 0x5 is 0, and the excerpt
        // view keeps its text while the status view is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataExcerpt);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dataStatusTypeStringChoiceTypeStringChoiced);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
