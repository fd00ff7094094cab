/*
 * Binds one recycle-record list row: a RecycleListResult.CBean.ListsBean held in mData is turned
 * into an image, texts and visibility settings on the row's views. setData or invalidateAll marks
 * bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock, derives every display value from the bean in one pass and pushes them to
 * the views. Bit 0x1 means the bean was replaced and bit 0x2 means a full refresh; either one
 * reruns the whole pass, so all views are written together.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.RecycleListResult;
import com.vallerio.box.util.DataBindingHelper;
import com.vallerio.box.util.Util;

public class ItemRecycleRecordBindingImpl extends ItemRecycleRecordBinding{
    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by tag, each mapped to its slot in the bindings
     * array: ll_game to slot 8 and btn_recycle to slot 9.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_game, 8);
        sViewsWithIds.put(R.id.btn_recycle, 9);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Views with no public field: slot 3 shows the game suffix and slot 5 is the redeem button;
     * both are written only from executeBindings.
     */
    private final TextView mboundView3;
    private final Button mboundView5;

    public ItemRecycleRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an array of 10 slots, indices 0 to 9, which the private constructor
        // casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRecycleRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing inside the bean is observed, so only setData or
        // invalidateAll can trigger a rebind.
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );
        // Each bound view's tag is cleared once the view has been captured, then setRootTag ties
        // the root view to this binding.
        this.iv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.tvGame.setTag(null);
        this.tvNeed.setTag(null);
        this.tvNickname.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);

        // Queues the first bind, so the views get written even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: it overwrites the all-ones initial value, and 0x2 alone is
            // enough because executeBindings treats it like a new bean.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than the data variable, so the caller can tell this
        // layout does not declare it.
        boolean variableSet = true;
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((RecycleListResult.CBean.ListsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(RecycleListResult.CBean.ListsBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Marks the bean as changed; the OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners the data property changed before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setData that lands after the snapshot
        // sets its bit again and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecycleListResult.CBean.ListsBean Data = mData;
        int dataStatus = 0;
        String dataGamename = null;
        String dataEndTime = null;
        String dataPoints = null;
        String dataPic1 = null;
        String dataNickname = null;
        String formattedGameName = null;
        String gameSuffix = null;
        String endTimeText = null;
        String needPointsPrefix = null;
        String needPointsText = null;
        String redeemText = null;
        boolean dataStatusNotEquals_1 = false;
        boolean dataStatusNotEquals_2 = false;
        boolean redeemButtonGone = false;
        int gameSuffixVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves every string null and the status 0. The concatenations below
                // then produce their literal text followed by "null", and status 0 counts as
                // neither -1 nor -2.
                if (Data != null) {
                    // read data.Gamename
                    dataGamename = Data.getGamename();
                    // read data.EndTime
                    dataEndTime = Data.getEndTime();
                    // read data.Status
                    dataStatus = Data.getStatus();
                    // read data.Points
                    dataPoints = Data.getPoints();
                    // read data.Pic1
                    dataPic1 = Data.getPic1();
                    // read data.Nickname
                    dataNickname = Data.getNickname();
                }

                formattedGameName = Util.formatGameName(dataGamename);
                gameSuffix = Util.getGameSuffix(dataGamename);
                endTimeText = "回收时间：" + dataEndTime;
                dataStatusNotEquals_1 = dataStatus != -1;
                dataStatusNotEquals_2 = dataStatus != -2;
                needPointsPrefix = "赎回需要" + dataPoints;

            if ((dirtyFlags & 0x3L) != 0) {
                if(dataStatusNotEquals_1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataStatusNotEquals_2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Example: status -2 makes dataStatusNotEquals_2 false and picks the second label;
                // status -1 or any other value picks the first.
                redeemText = dataStatusNotEquals_2 ? "已赎回" : "不可赎回";
                needPointsText = needPointsPrefix + "积分";
                // An empty suffix and a null suffix both count as missing.
                boolean hasGameSuffix = (gameSuffix != null ? gameSuffix.length() : 0) > 0;

            if((dirtyFlags & 0x3L) != 0) {
                if(hasGameSuffix) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the suffix label is only shown when there is a suffix
                gameSuffixVisibility = hasGameSuffix ? View.VISIBLE : View.GONE;
                // true only when the status is neither -1 nor -2
                redeemButtonGone = dataStatusNotEquals_1 && dataStatusNotEquals_2;
        }
        // Views are touched only when bit 0x1 or 0x2 was pending, so a rebind with no real change
        // leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // The bean's Pic1 value goes to the image view through DataBindingHelper.setImg, with
            // a null drawable argument.
            DataBindingHelper.setImg(this.iv, dataPic1, (Drawable) null, 0, false);
            TextViewBindingAdapter.setText(this.mboundView3, gameSuffix);
            this.mboundView3.setVisibility(gameSuffixVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, redeemText);
            // Example: status 5 passes true to DataBindingHelper.setViewGone. Status -1 passes
            // false with the first label set, and status -2 passes false with the second label
            // set.
            DataBindingHelper.setViewGone(this.mboundView5, redeemButtonGone);
            TextViewBindingAdapter.setText(this.tvGame, formattedGameName);
            TextViewBindingAdapter.setText(this.tvNeed, needPointsText);
            TextViewBindingAdapter.setText(this.tvNickname, dataNickname);
            TextViewBindingAdapter.setText(this.tvTime, endTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
