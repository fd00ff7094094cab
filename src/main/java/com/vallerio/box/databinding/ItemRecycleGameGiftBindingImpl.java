/*
 * Shows one game gift item: it reads the gift's excerpt, two point values and the remaining count,
 * and writes four strings into a button and three text views. setData stores the gift and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears both under the object's
 * lock and rewrites all four views when either is set. The flag field starts fully set, so work is
 * pending from construction on.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.domain.RecycleGameGiftResult;

public class ItemRecycleGameGiftBindingImpl extends ItemRecycleGameGiftBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view kept here is also written by a binding expression, so none needs
        // a slot only for its id.
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public ItemRecycleGameGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, two private text views, tvNumber in slot 3 and btnGet in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecycleGameGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 3 become the base class's public btnGet and tvNumber; that mapping must
        // match the cast types or the constructor throws.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (TextView) bindings[3]
            );
        // The public views lose their tags like the private ones, since all four receive text from
        // executeBindings.
        this.btnGet.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 still triggers a full pass, because executeBindings checks
                // both bits with the mask 0x3.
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
        // Id 3 is the same id setData notifies with; other ids return false and leave the gift
        // unchanged.
        if (3 == variableId) {
            setData((RecycleGameGiftResult.ListsBean) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    /**
     * Storing the field before setting the flag means that when the rebind runs it reads the new
     * gift.
     */
    public void setData(RecycleGameGiftResult.ListsBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change callbacks never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a setData during the update
        // schedules another pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataGetExcerpt = null;
        // Three of the four values read are ints that default to 0, so with a null gift the count
        // and prices show 0, while the excerpt shows "null".
        int dataGetPointOff = 0;
        int dataGetPointOff1 = 0;
        RecycleGameGiftResult.ListsBean Data = mData;
        int dataGetRemainNum = 0;
        String excerptText = null;
        String exchangeText = null;
        String remainNumText = null;
        String pointOff1Text = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a gift with remain_num 5 and point_off1 12 gives tvNumber a text that
                // ends in 5 and mboundView1 a text that ends in 12; with no gift both end in 0
                // instead.
                if (Data != null) {
                    // read data.getExcerpt()
                    dataGetExcerpt = Data.getExcerpt();
                    // read data.getPoint_off()
                    dataGetPointOff = Data.getPoint_off();
                    // read data.getRemain_num()
                    dataGetRemainNum = Data.getRemain_num();
                    // read data.getPoint_off1()
                    dataGetPointOff1 = Data.getPoint_off1();
                }

                // read ("礼包内容："+data.getExcerpt())
                excerptText = ("礼包内容：" + dataGetExcerpt);
                // read ("兑换(消耗"+data.getPoint_off())+"回收点)"
                exchangeText = ("兑换(消耗" + dataGetPointOff) + "回收点)";
                // read ("剩余"+data.getRemain_num())
                remainNumText = ("剩余" + dataGetRemainNum);
                // read ("￥"+data.getPoint_off1())
                pointOff1Text = ("￥" + dataGetPointOff1);
        }
        // Sets the button text along with the three text views, so the button label changes with
        // point_off on every rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.btnGet, exchangeText);
            TextViewBindingAdapter.setText(this.mboundView1, pointOff1Text);
            TextViewBindingAdapter.setText(this.mboundView2, excerptText);
            TextViewBindingAdapter.setText(this.tvNumber, remainNumText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
