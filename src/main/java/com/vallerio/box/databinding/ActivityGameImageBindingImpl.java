/*
 * Loads the two picture strings into iv1 and iv2 of the game image screen, updating only the view
 * whose string changed. setPic1 and setPic2 store the string, set a dirty bit and request a
 * rebind. executeBindings later takes the bits under a lock and calls DataBindingHelper.setImg for
 * each affected view. Bit 0x1 marks pic2, 0x2 marks pic1 and 0x4 marks a full invalidation.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.vallerio.box.util.DataBindingHelper;

public class ActivityGameImageBindingImpl extends ActivityGameImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because all three views (the root and both images) are found by
        // their layout tags, which the constructor then clears.
        sViewsWithIds = null;
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public ActivityGameImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGameImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable slots, since both variables are plain strings; for
        // the same reason onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 15 goes to pic2 and id 14 goes to pic1; any other id returns false.
        if (15 == variableId) {
            setPic2((String) variable);
        }
        else if (14 == variableId) {
            setPic1((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPic2(@Nullable String Pic2) {
        this.mPic2 = Pic2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPic1(@Nullable String Pic1) {
        this.mPic1 = Pic1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        String pic2 = mPic2;
        String pic1 = mPic1;

        // Mask 0x6 means pic1 changed or everything was invalidated, and 0x5 means the same for
        // pic2. So setting only pic2 (0x1) leaves iv1 untouched, while the first pass after
        // construction (0x4) loads both images.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingHelper.setImg(this.iv1, pic1, (Drawable) null, 0, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingHelper.setImg(this.iv2, pic2, (Drawable) null, 0, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
