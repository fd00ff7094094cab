/*
 * Fills the item_game views from a GameBean. The constructor takes the six views that mapBindings
 * found and schedules a first pass. setData, or a whole-object change notification from the bean,
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings then reads the bean's fields
 * once and pushes them into the views. Bit 0x1 marks a new or changed bean and bit 0x2 a full
 * invalidation, and either one leads to the same full refresh.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.util.DataBindingHelper;
import com.vallerio.box.util.Util;

import java.util.List;

public class ItemGameBindingImpl extends ItemGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView picView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView suffixView;
    @NonNull
    private final LinearLayout benefitView;

    public ItemGameBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 6 views placed at the
        // indexes the layout tagged them with; the private constructor reads indexes 0 to 5 from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the bean registered in setData.
        super(bindingComponent, root, 1
                , (TextView)bindings[3]
                );
        // Clearing the tag drops the binding marker that mapBindings matched on, leaving the
        // view's tag free for other code.
        this.gameItemDiscount.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.picView = (ImageView) bindings[1];
        this.picView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.suffixView = (TextView) bindings[4];
        this.suffixView.setTag(null);
        this.benefitView = (LinearLayout) bindings[5];
        this.benefitView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled even if setData is never called; with
        // mData null they get null text and a null image URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so a pending 0x1 is dropped, but 0x2
                // alone still passes the 0x3 mask in executeBindings and the full refresh happens
                // anyway.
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
        // 3 is the same id that setData passes to notifyPropertyChanged; any other id returns
        // false, so a caller that sets variables generically can tell this binding did not take
        // it.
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
        // Registers the bean in observed slot 0, replacing whatever was registered there before,
        // so the bean's change notifications reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 3 changed, before the views are
        // actually refreshed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((GameBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(GameBean Data, int fieldId) {
        // fieldId 0 is the whole-object notification; a change to a single bindable field returns
        // false here, so it requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setData from another thread during this
            // pass sets fresh bits instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a null bean: every string and the list stay null, and since
        // TextUtils.isEmpty(null) is true the discount flag ends up true.
        boolean dataBoxDiscountEmpty = false;
        List<String> dataFuli = null;
        String dataPic1 = null;
        String dataGamename = null;
        com.vallerio.box.domain.GameBean data = mData;
        String dataBoxDiscount = null;
        // The Util formatting calls below run even when data is null, receiving a null name.
        String utilFormatGameNameDataGamename = null;
        String utilGetGameSuffixDataGamename = null;

        // The 0x3 mask covers both bits; for example, after setData alone the flags are 0x1, and
        // 0x1 & 0x3 = 1, so the bean is read again.
        if ((dirtyFlags & 0x3L) != 0) {
            // read data
            if (data != null) {
                // read data.gamename
                dataGamename = data.getGamename();
                // read data.pic1
                dataPic1 = data.getPic1();
                // read data.fuli
                dataFuli = data.getFuli();
                // read data.box_discount
                dataBoxDiscount = data.getBox_discount();
            }


            // read Util.formatGameName(data.gamename)
            utilFormatGameNameDataGamename = Util.formatGameName(dataGamename);
            // read Util.getGameSuffix(data.gamename)
            utilGetGameSuffixDataGamename = Util.getGameSuffix(dataGamename);

            // read TextUtils.isEmpty(data.box_discount)
            dataBoxDiscountEmpty = TextUtils.isEmpty(dataBoxDiscount);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The discount flag passed here is true for a null or empty box_discount, and the text
            // is set whatever the flag's value.
            DataBindingHelper.setViewGone(this.gameItemDiscount, dataBoxDiscountEmpty);
            TextViewBindingAdapter.setText(this.gameItemDiscount, dataBoxDiscount);
            // The placeholder drawable is loaded from resources on every pass and handed to setImg
            // together with 0 and false.
            com.vallerio.box.util.DataBindingHelper.setImg(this.picView, dataPic1, AppCompatResources.getDrawable(this.picView.getContext(), R.drawable.ic_placeholder), 0, false);
            TextViewBindingAdapter.setText(this.nameView, utilFormatGameNameDataGamename);
            TextViewBindingAdapter.setText(this.suffixView, utilGetGameSuffixDataGamename);
            // The fuli list, possibly null, is handed as-is to setBenefit for benefitView.
            com.vallerio.box.util.DataBindingHelper.setBenefit(this.benefitView, dataFuli);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
