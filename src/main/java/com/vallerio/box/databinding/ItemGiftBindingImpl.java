/*
 * Binds one claimed-gift row from a ListsBean that is not observed, so edits to the bean appear
 * only after another setData or invalidateAll. The constructor maps six slots, keeps the button
 * for the parent, and schedules a first full bind. setData stores the bean, sets bit 0 and
 * requests a rebind. executeBindings reads and clears the bits together, then, for any set bit,
 * fills the image, name, prefixed code and time together.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

/**
 * Shows one claimed gift: its image, name, code and time. btnDownload is looked up by id.
 */
public class ItemGiftBindingImpl extends ItemGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 comes after the root and the four bound views, and the constructor reads the
        // button from there.
        sViewsWithIds.put(R.id.btn_download, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // bit 0: data, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ItemGiftBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root in 0, image and three texts in 1 to 4, button in 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGiftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the bean is never registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first pass fills all four views even with no bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask in executeBindings, so every view is
                // refreshed.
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
        if (3 == variableId) {
            setData((com.vallerio.box.domain.MyGift.CBean.ListsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.vallerio.box.domain.MyGift.CBean.ListsBean Data) {
        // No updateRegistration call, unlike the 648 gift row, so later changes inside this bean
        // are not noticed.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same id setVariable maps to setData.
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
        com.vallerio.box.domain.MyGift.CBean.ListsBean data = mData;
        java.lang.String dataCardImage = null;
        java.lang.String dataName = null;
        java.lang.String dataCardInfo = null;
        java.lang.String dataTime = null;
        java.lang.String cardInfoText = null;

        // 0x3 covers both bits, so any dirty state recomputes all four values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.card_image
                dataCardImage = data.getCard_image();
                // read data.name
                dataName = data.getName();
                // read data.card_info
                dataCardInfo = data.getCard_info();
                // read data.time
                dataTime = data.getTime();
            }
            // The prefix is added whether or not a bean is set.
            cardInfoText = "礼包码：" + dataCardInfo;
        }
        // Same mask as above; values are computed first and written to the views in this second
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Loads card_image with the shared placeholder drawable, the same way the 648 gift row
            // loads its icon.
            com.vallerio.box.util.DataBindingHelper.setImg(this.mboundView1, dataCardImage, android.support.v7.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_placeholder), 0, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cardInfoText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataTime);
        }
    }
}
