/*
 * Shows one coupon item in a row layout: it copies six fields from the attached coupon into six
 * text views and adds fixed label text around three of them. A coupon passed to setData is held in
 * mData, and bit 0x1 of mDirtyFlags is set. invalidateAll sets bit 0x2 instead. requestRebind
 * later leads to executeBindings, which takes and clears the flags under the object's lock and
 * rewrites every text view when either bit is set. The flag field starts with every bit set, so
 * hasPendingBindings reports pending work even before the constructor's own invalidateAll runs.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.RecycleCouponResult;

public class ItemRecycleCouponSupBindingImpl extends ItemRecycleCouponSupBinding  {

    /**
     * Left null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the btn view slot 7 in the bindings array, after the seven bound views in slots 0
        // to 6, so that it can be handed to the base class even though no expression writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn, 7);
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    public ItemRecycleCouponSupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an 8-entry array, one slot for each
        // view this class or its base keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecycleCouponSupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, and slot 7 becomes the base class's public btn
        // view.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each located view's tag is cleared so the tag no longer holds the value used to find it
        // while the tree was mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, so the first executeBindings pass fills
        // all six text views even if setData is never called.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((RecycleCouponResult.ListsBean.CouponBean) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    /**
     * A null coupon is accepted and still schedules a rebind, which then writes the label-only or
     * null texts described in executeBindings.
     */
    public void setData(RecycleCouponResult.ListsBean.CouponBean Data) {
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
            mDirtyFlags = 0;
        }
        String dataGetCouponMoney = null;
        String dataGetPayMoney = null;
        RecycleCouponResult.ListsBean.CouponBean Data = mData;
        String dataGetRemainNumber = null;
        String dataGetName = null;
        String dataGetPointOff = null;
        String dataGetTime = null;
        String payMoneyText = null;
        String remainNumberText = null;
        String pointOffText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null coupon every getter result stays null, and string concatenation
                // turns it into the literal "null": remainNumberText becomes the stock label
                // followed by "null". The plain fields (money, name, time) pass null to setText
                // instead.
                if (Data != null) {
                    // read data.getTime()
                    dataGetTime = Data.getTime();
                    // read data.getCoupon_money()
                    dataGetCouponMoney = Data.getCoupon_money();
                    // read data.getPay_money()
                    dataGetPayMoney = Data.getPay_money();
                    // read data.getRemain_number()
                    dataGetRemainNumber = Data.getRemain_number();
                    // read data.getName()
                    dataGetName = Data.getName();
                    // read data.getPoint_off()
                    dataGetPointOff = Data.getPoint_off();
                }

                // read ("满"+data.getPay_money())+"元可用"
                payMoneyText = ("满" + dataGetPayMoney) + ("\u5143可用");
                // read ("库存："+data.getRemain_number())
                remainNumberText = ("库存：" + dataGetRemainNumber);
                // read ("价格："+data.getPoint_off())+"回收点"
                pointOffText = ("价格：" + dataGetPointOff) + ("回收点");
        }
        // Same 0x3 test as above, so the computed strings are written only in the pass that
        // computed them; all six views are updated together whichever bit was set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataGetCouponMoney);
            TextViewBindingAdapter.setText(this.mboundView2, payMoneyText);
            TextViewBindingAdapter.setText(this.mboundView3, dataGetName);
            TextViewBindingAdapter.setText(this.mboundView4, dataGetTime);
            TextViewBindingAdapter.setText(this.mboundView5, pointOffText);
            TextViewBindingAdapter.setText(this.mboundView6, remainNumberText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
