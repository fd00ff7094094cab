/*
 * Turns a GameDetail.CBean into the reward label of the game details screen, applying only the
 * changes recorded in a bit mask. setData and the data object's field-change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under a lock
 * and updates tvReward. Bit 0x1 marks a new data object, 0x2 a change to its share field and 0x4 a
 * full invalidation, so the mask 0x7 covers every cause.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.util.DataBindingHelper;

public class ActivityGameDetailsBindingImpl extends ActivityGameDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 (the root) and 1 (tvReward) are not in this table. Both are found by their
        // layout tags, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.tv_share, 4);
        sViewsWithIds.put(R.id.gamedetail_iv_share, 5);
        sViewsWithIds.put(R.id.tv_comment, 6);
        sViewsWithIds.put(R.id.rl_download, 7);
        sViewsWithIds.put(R.id.progress_download, 8);
        sViewsWithIds.put(R.id.tv_download, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityGameDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, covering indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGameDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local slot 0, which setData uses to listen to the data object.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (ProgressBar) bindings[8]
            , (RelativeLayout) bindings[7]
            , (TabLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[4]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReward.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass fill tvReward even if setData is never called.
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
        // Only id 3 is accepted; any other id returns false to signal that the variable was
        // ignored.
        if (3 == variableId) {
            setData((GameDetail.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GameDetail.CBean Data) {
        // The registration moves to the new object first, so field changes from the previous
        // object stop marking this binding dirty.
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
                return onChangeData((GameDetail.CBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(GameDetail.CBean Data, int fieldId) {
        // 0: whole object changed, 24: share changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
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
            // Copying and clearing the flags inside the lock means bits set while the views are
            // being updated are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataShare = 0;
        GameDetail.CBean data = mData;
        String dataShareAddJinBi1 = null;
        boolean dataShareEq0 = false;
        String admindroidPrix1DataShare = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Null data leaves share at 0. Share 0 yields "+00金币" with the zero flag true, and
                // share 5 yields "+50金币".
                if (data != null) {
                    // read data.share
                    dataShare = data.getShare();
                }

                // read "+"+data.share
                admindroidPrix1DataShare = "+" + dataShare;

                // read data.share == 0
                dataShareEq0 = (dataShare) == (0);

                // read "+"+data.share+"0金币"
                dataShareAddJinBi1 = admindroidPrix1DataShare + "0金币";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both calls run for any of the three dirty bits, and the zero-share flag is handed to
            // setViewGone before the text is set.
            DataBindingHelper.setViewGone(this.tvReward, dataShareEq0);
            TextViewBindingAdapter.setText(this.tvReward, dataShareAddJinBi1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
