/*
 * Binds a welfare gift item: a GiftVipResult.ListBean drives both an included item_game layout and
 * a RecyclerView of its cards. The included layout has its own binding, so invalidation, pending
 * checks and the lifecycle owner are all passed down to it. setData registers the bean as local
 * field 0, so a full property change reported by the bean also marks this binding dirty through
 * onFieldChange. executeBindings hands the bean to the child binding, gives the card list to the
 * RecyclerView, then runs the child's own pending bindings.
 */
package com.vallerio.box.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.vallerio.box.R;
import com.vallerio.box.domain.GiftVipResult;
import com.vallerio.box.util.DataBindingHelper;

import java.util.List;

public class ItemWelfareGiftBindingImpl extends ItemWelfareGiftBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots; the included layout sits under the root at slot 0, and its binding
        // is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"item_game"}
                , new int[]{2}
                , new int[]{R.layout.item_game});
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView01;
    private final ItemGameBinding mboundView0;

    public ItemWelfareGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemWelfareGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes room for the single observed object, the bean at local
        // field 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (ItemGameBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh rebinds the included layout as well.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding's own flags are
        // clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((GiftVipResult.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(GiftVipResult.ListBean Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((GiftVipResult.ListBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(GiftVipResult.ListBean Data, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller the change was taken and a rebind is needed. Any
            // other field id is ignored, since no single property of the bean is bound here.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<GiftVipResult.ListBean.CardBean> dataCard = null;
        GiftVipResult.ListBean Data = mData;


        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean yields a null card list, which is still passed to setRvData.
            if (Data != null) {
                // read data.Card
                dataCard = Data.getCard();
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The child receives the same ListBean object that this binding holds.
            this.mboundView0.setData(Data);
            DataBindingHelper.setRvData(this.rv, dataCard, 0);
        }
        // Runs on every pass, outside the flag check, so changes queued only in the child are
        // applied too.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
