/*
 * Binds one home shortcut from a HomeResult.Fun that is not observed, so changes show only after
 * another setData or invalidateAll. The constructor maps three slots and schedules a first full
 * bind. setData stores the bean, sets bit 0 and requests a rebind. executeBindings reads and
 * clears the bits together, then, for any set bit, passes the icon resource and the name to the
 * two views.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

/**
 * Shows one home shortcut: its icon resource and its name.
 */
public class ItemHomeFunBindingImpl extends ItemHomeFunBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three come from the bindings array by position.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // bit 0: data, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ItemHomeFunBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, icon and name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeFunBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since the bean is never registered for change callbacks.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first pass runs and writes the null-bean defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, so both views are refreshed.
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
        // 3 is the id setData reports through notifyPropertyChanged.
        if (3 == variableId) {
            setData((com.vallerio.box.domain.HomeResult.Fun) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.vallerio.box.domain.HomeResult.Fun Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered, no callback ever arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallerio.box.domain.HomeResult.Fun data = mData;
        // Stays 0 when data is null, and that 0 is what setImg receives as the icon.
        int dataIcon = 0;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.icon
                dataIcon = data.getIcon();
                // read data.name
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the int overload of setImg with a null placeholder, unlike the gift rows, which
            // pass a string and a placeholder drawable.
            com.vallerio.box.util.DataBindingHelper.setImg(this.mboundView1, dataIcon, (android.graphics.drawable.Drawable)null, 0, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
        }
    }
}
