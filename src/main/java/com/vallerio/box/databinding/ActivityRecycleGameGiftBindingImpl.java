/*
 * Copies one RecycleGameGiftResult onto the header views of activity_recycle_game_gift.
 * mDirtyFlags holds two bits: setData sets 0x1 and invalidateAll sets 0x2, and either one causes a
 * rebind. executeBindings takes and clears the bits under the lock. It then reads data.ginfo and,
 * from it, the picture, game name, others text and benefit list, checking for null at each step.
 * Finally it writes these values to an image, two text views, a benefit container and the
 * navigation title.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

public class ActivityRecycleGameGiftBindingImpl extends ActivityRecycleGameGiftBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // rv has no tag for mapBindings to find, so it is located by id and put at slot 6.
        sViewsWithIds.put(R.id.rv, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public ActivityRecycleGameGiftBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: 0 for the root, 1 for navigation, 2 to 5 for the bound child views
        // and 6 for rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRecycleGameGiftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 6 go to the base class as its public navigation and rv fields.
        super(bindingComponent, root, 0
            , (com.vallerio.box.view.Navigation) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's lookup tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // navigation is tagged as well, because its title is bound.
        this.navigation.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills every view; if setData was never called, each view
        // gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, because a full rebind covers any bit already pending.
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
        // 3 is the id of the data variable
        if (3 == variableId) {
            // The cast fails on a value of another type, while null passes through as clearing the
            // data.
            setData((com.vallerio.box.domain.RecycleGameGiftResult) variable);
        }
        else {
            // Unknown ids return false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.vallerio.box.domain.RecycleGameGiftResult Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, and 0x1 alone already passes the 0x3 mask in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 3, the data variable, before the rebind is scheduled.
        notifyPropertyChanged(3);
        // Several setData calls before the rebind pass result in one executeBindings that uses the
        // latest mData.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setData made during binding sets a fresh
            // bit and is bound on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataGinfoPic1 = null;
        // mData is read once, so every view is filled from the same object.
        com.vallerio.box.domain.RecycleGameGiftResult data = mData;
        java.lang.String dataGinfoOthers = null;
        java.lang.String dataGinfoGamename = null;
        java.util.List<java.lang.String> dataGinfoFuli = null;
        com.vallerio.box.domain.RecycleGameGiftResult.GinfoBean dataGinfo = null;

        // The mask 0x3 covers both bits: for example, setData alone gives 0x1 and invalidateAll
        // alone gives 0x2, and both are nonzero after masking.
        if ((dirtyFlags & 0x3L) != 0) {



                // If data or ginfo is null, all four values stay null and are passed to the views
                // that way.
                if (data != null) {
                    // read data.ginfo
                    dataGinfo = data.getGinfo();
                }


                if (dataGinfo != null) {
                    // read data.ginfo.others
                    dataGinfoOthers = dataGinfo.getOthers();
                    // read data.ginfo.fuli
                    dataGinfoFuli = dataGinfo.getFuli();
                    // read data.ginfo.gamename
                    dataGinfoGamename = dataGinfo.getGamename();
                    // read data.ginfo.pic1
                    dataGinfoPic1 = dataGinfo.getPic1();
                }
        }
        // Uses the same mask as the read step, so views are written exactly when their values were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            // No placeholder drawable is passed to DataBindingHelper.setImg.
            com.vallerio.box.util.DataBindingHelper.setImg(this.mboundView2, dataGinfoPic1, (android.graphics.drawable.Drawable) null, 0, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataGinfoGamename);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataGinfoOthers);
            com.vallerio.box.util.DataBindingHelper.setBenefit(this.mboundView5, dataGinfoFuli);
            // The game name goes both to the text view above and to the bar title.
            navigation.setTitle(dataGinfoGamename);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
