/*
 * Drives the item_game_video layout from a GameBean, partly through the nested ItemGameBinding of
 * its included item_game. setData sets bit 0x1 and invalidateAll sets bit 0x4; executeBindings
 * uses both to pass the bean to the nested binding and the video URL and pic4 to the player, then
 * runs the nested binding's own pending work. A notification from the nested binding sets 0x2,
 * which triggers only that nested run. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * extend to the nested binding.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.vallerio.box.R;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.view.WancmsStandardPlayer;

public class ItemGameVideoBindingImpl extends ItemGameVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts is sized for 3 bindings; setIncludes(0, ...) records that the view
        // at index 0 holds one include of item_game, whose binding is stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"item_game"}
            , new int[] {2}
            , new int[] {R.layout.item_game});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout videoContainer;

    public ItemGameVideoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of 3 entries: the container at index 0, the player at 1 and the included
        // ItemGameBinding at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGameVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 is the bean and slot 1 is the included binding.
        super(bindingComponent, root, 2
                , (com.vallerio.box.databinding.ItemGameBinding) bindings[2]
                , (WancmsStandardPlayer) bindings[1]
                );
        // Makes game a contained binding of this one, so its rebinds are run from here through
        // executeBindingsOn.
        setContainedBinding(this.game);
        this.videoContainer = (ConstraintLayout) bindings[0];
        this.videoContainer.setTag(null);
        this.player.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
            // The nested binding is invalidated too, so a full refresh reaches both layouts.
            game.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in the nested binding counts as pending here, even when this binding's
            // own flags are clear.
            if (game.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((GameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GameBean Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding is given the same lifecycle owner so that both follow it.
        this.game.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((GameBean) object, fieldId);
            case 1 :
                return onChangeGame((com.vallerio.box.databinding.ItemGameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(GameBean Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGame(ItemGameBinding Game, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside the 0x5 mask in executeBindings, so a change in game
                    // alone causes only executeBindingsOn(game) to run.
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
        java.lang.String dataPic4 = null;
        com.vallerio.box.domain.GameBean data = mData;
        java.lang.String dataVideourl = null;

        // The 0x5 mask is 0x1 | 0x4; for example, flags of 0x2 give 0x2 & 0x5 = 0 and skip this
        // block, while 0x4 from invalidateAll gives 4 and reads the bean.
        if ((dirtyFlags & 0x5L) != 0) {
            // read data
            if (data != null) {
                // read data.pic4
                dataPic4 = data.getPic4();
                // read data.videourl
                dataVideourl = data.getVideourl();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The same bean, possibly null, goes to the nested binding, which sets its own dirty
            // flags and reads name, picture, discount and fuli itself.
            this.game.setData(data);
            com.vallerio.box.util.DataBindingHelper.setVideo(this.player, dataVideourl, dataPic4);
        }
        // Runs on every pass, so the nested views are updated after the bean has been handed down
        // in this same pass.
        executeBindingsOn(game);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
