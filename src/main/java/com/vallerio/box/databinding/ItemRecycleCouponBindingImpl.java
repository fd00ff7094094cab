/*
 * Keeps one coupon group row in step with its RecycleCouponResult.ListsBean: a coupon count label,
 * a fold label and the visibility of rv. Unlike the plain item bindings, setData also registers a
 * listener on the bean. A change of its selected property then comes back through onFieldChange
 * and onChangeData, sets its own dirty bit and leads to a rebind. executeBindings redraws only
 * what the set bits affect, using three flag bits guarded by this.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

/**
 * Shows one coupon group. The bean is observed: while it is not selected rv shows the coupons, and a
 * tap that selects it folds them away.
 */
public class ItemRecycleCouponBindingImpl extends ItemRecycleCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // bit 0: data, bit 1: data.selected, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public ItemRecycleCouponBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecycleCouponBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the observed bean. rv is taken from slot 3 of
        // the mapped views.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // rv's layout tag is cleared too, because here rv is bound through its visibility rather
        // than found by id.
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit here and passes both the 0x5 and 0x7 masks, so every
                // view is redrawn.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((com.vallerio.box.domain.RecycleCouponResult.ListsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.vallerio.box.domain.RecycleCouponResult.ListsBean Data) {
        // Moves the change listener in local field 0 from the previous bean to Data; with null, no
        // bean stays observed.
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
                return onChangeData((com.vallerio.box.domain.RecycleCouponResult.ListsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.vallerio.box.domain.RecycleCouponResult.ListsBean Data, int fieldId) {
        // fieldId 0 reports a change to the whole bean and is treated like a new setData, marking
        // bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 21: selected
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        com.vallerio.box.domain.RecycleCouponResult.ListsBean data = mData;
        java.util.List<com.vallerio.box.domain.RecycleCouponResult.ListsBean.CouponBean> dataCoupons = null;
        java.lang.String countText = null;
        boolean dataSelected = false;
        java.lang.String foldText = null;
        int listVisibility = 0;

        // Mask 0x5 skips the selected bit. A change of selected alone gives flags 0x2, and 0x2 &
        // 0x5 = 0, so the count stays untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            if (data != null) {
                // read data.coupons
                dataCoupons = data.getCoupons();
            }
            // A null bean or a null list counts as 0. With three coupons, the label carries 3
            // inside the full-width parentheses.
            countText = "抵扣券（" + (dataCoupons != null ? dataCoupons.size() : 0) + "）";
        }
        // Mask 0x7 takes any bit, since the label and the visibility depend on both the bean and
        // selected. A null bean reads as not selected.
        if ((dirtyFlags & 0x7L) != 0) {
            if (data != null) {
                // read data.selected
                dataSelected = data.isSelected();
            }
            foldText = dataSelected ? "展开" : "收起";
            // Selected hides rv with GONE, which also frees its space, and shows the 展开 label.
            // Unselected shows rv and the 收起 label.
            listVisibility = dataSelected ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, countText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, foldText);
            this.rv.setVisibility(listVisibility);
        }
    }
}
