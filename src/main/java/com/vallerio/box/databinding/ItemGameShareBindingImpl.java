/*
 * Fills the item_game_share views from a ShareListBean. setData stores the bean, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings then reads the icon, name and rewarding flag and
 * pushes them into the views. Unlike the other list-item bindings here, the bean is never
 * observed: the local field count is 0, setData makes no updateRegistration call, and
 * onFieldChange always returns false. Views therefore refresh only through setData or
 * invalidateAll.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallerio.box.domain.ShareListBean;

public class ItemGameShareBindingImpl extends ItemGameShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout shareContainer;
    @NonNull
    private final TextView rewardView;

    public ItemGameShareBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the container at index 0, the icon at 1, the name text at 2 and the
        // reward view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemGameShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, because nothing here listens to the bean.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.ivShare.setTag(null);
        this.shareContainer = (RelativeLayout) bindings[0];
        this.shareContainer.setTag(null);
        this.rewardView = (TextView) bindings[3];
        this.rewardView.setTag(null);
        this.tvShare.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which still passes the 0x3 mask, so a full refresh follows.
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
        // 3 is the id that setData reports through notifyPropertyChanged; for other ids the method
        // returns false and does nothing.
        if (3 == variableId) {
            setData((ShareListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ShareListBean Data) {
        // Without a registration, later changes inside the same bean reach the views only when
        // setData is called again.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply to a null bean: icon 0, rewarding false and a null name.
        int dataShareIcon = 0;
        boolean dataRewarding = false;
        com.vallerio.box.domain.ShareListBean data = mData;
        java.lang.String dataShareName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read data
            if (data != null) {
                // read data.shareIcon
                dataShareIcon = data.getShareIcon();
                // read data.shareName
                dataShareName = data.getShareName();
                // read data.rewarding
                dataRewarding = data.isRewarding();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is an int value, passed to setImg with no placeholder drawable, 0 and
            // false.
            com.vallerio.box.util.DataBindingHelper.setImg(this.ivShare, dataShareIcon, (android.graphics.drawable.Drawable)null, 0, false);
            // The rewarding flag decides rewardView's visibility through setViewGone; a null bean
            // passes false.
            com.vallerio.box.util.DataBindingHelper.setViewGone(this.rewardView, dataRewarding);
            TextViewBindingAdapter.setText(this.tvShare, dataShareName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
