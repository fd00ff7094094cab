/*
 * Binds one gift row from a GameBean that is registered as an observable, so a change to the bean
 * reaches the row without another setData call. setData registers the bean in local slot 0, and
 * onFieldChange sends its callbacks to onChangeData. onChangeData sets bit 0 for a whole-bean
 * change or bit 1 for card_status. executeBindings then refreshes the icon and name only for bits
 * 0 or 2, while the button text refreshes for any bit.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

/**
 * Shows one 648 gift: the game icon and name, and a button whose text follows card_status. The bean is
 * observed, so marking the card claimed relabels the button.
 */
public class ItemGift648BindingImpl extends ItemGift648Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; the button and the other views all come from the bindings
        // array by position.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // bit 0: data, bit 1: data.card_status, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public ItemGift648BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, icon, name and the button in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGift648BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the observed bean occupies slot 0, which onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            );
        this.btn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 2, which matches both masks in executeBindings, so the first pass fills every
        // view.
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
        if (3 == variableId) {
            setData((com.vallerio.box.domain.GameBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.vallerio.box.domain.GameBean Data) {
        // Registering in slot 0 replaces any earlier bean there, so only the current bean's
        // changes mark this row dirty.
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
                return onChangeData((com.vallerio.box.domain.GameBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.vallerio.box.domain.GameBean Data, int fieldId) {
        // fieldId 0 is the catch-all change id, so the whole-bean bit is set and the icon and name
        // are refreshed as well.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 2: card_status
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other property change leaves the row untouched and reports that nothing needs
        // rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallerio.box.domain.GameBean data = mData;
        java.lang.String dataPic1 = null;
        java.lang.String dataGamename = null;
        java.lang.String formatGameName = null;
        int dataCardStatus = 0;
        java.lang.String btnText = null;

        // Example: a card_status callback alone gives dirtyFlags 0x2, and 0x2 & 0x5 is 0, so the
        // icon is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
            if (data != null) {
                // read data.pic1
                dataPic1 = data.getPic1();
                // read data.gamename
                dataGamename = data.getGamename();
            }
            // Runs even when data is null, so Util.formatGameName then receives null.
            formatGameName = com.vallerio.box.util.Util.formatGameName(dataGamename);
        }
        // 0x7 also covers a card_status change alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if (data != null) {
                // read data.card_status
                dataCardStatus = data.getCard_status();
            }
            // Only a status of 1 picks the first label; 0, any other value, or a null bean (which
            // leaves 0) picks the second.
            btnText = dataCardStatus == 1 ? "已领取" : "领取";
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The placeholder drawable is looked up again on each icon rebind.
            com.vallerio.box.util.DataBindingHelper.setImg(this.mboundView1, dataPic1, android.support.v7.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_placeholder), 0, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, formatGameName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written under the broader 0x7 mask, so it is the one view a card_status change alone
            // updates.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btn, btnText);
        }
    }
}
