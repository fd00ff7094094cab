/*
 * Binds a StarTransferBean to a transfer screen: a tip line, available voucher count, an editable
 * outgoing voucher amount, ratio text, voucher text and two game names. setData registers the bean
 * as observed local field 0, sets dirty bit 0x1 and schedules a rebind. Each bean property change
 * sets its own bit through onChangeData. executeBindings takes and clears that mask under the
 * lock, then reads and pushes only the properties whose bits are set. The EditText is two-way: its
 * inverse listener writes typed text back into the bean's outVoucher.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;
import com.vallerio.box.domain.StarTransferBean;

public class ActivityStarTransferBindingImpl extends ActivityStarTransferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no expression of their own but an id the base class exposes. mapBindings puts
     * navigation in slot 8 and btn_confirm in slot 9 of the ten-slot array the constructor
     * unpacks.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows the tip and is also passed to setViewGone. mboundView4 shows avaVoucher,
     * mboundView5 is the two-way outVoucher field, mboundView6 shows ratioStr and mboundView7
     * shows voucher.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes and copies the current text into the bean's
        // outVoucher. With no bean set, the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of data.outVoucher
            //         is data.setOutVoucher((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            StarTransferBean data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setOutVoucher(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // State variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a ten-element array: slots 0 to 7 come from views marked
     * for binding, and slots 8 and 9 come from sViewsWithIds. The private constructor then reads
     * that array.
     */
    public ActivityStarTransferBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityStarTransferBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed objects; only the bean, registered as local field 0, uses it.
        // tvGame comes from slot 3 and tvGameOut from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (com.vallerio.box.view.Navigation) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvGame.setTag(null);
        this.tvGameOut.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; the 0x100 bit it sets is also the only trigger that
        // installs the EditText's text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x100, so this one bit refreshes
                // every view and reattaches the watcher. Assigning rather than OR-ing loses
                // nothing, because 0x100 alone already passes every test.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the initial -1, counts as pending until executeBindings
            // resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the id setData also notifies, is accepted. A non-null value of
        // another type throws ClassCastException on the cast, and any other id returns false
        // without touching state.
        if (3 == variableId) {
            setData((com.vallerio.box.domain.StarTransferBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.vallerio.box.domain.StarTransferBean Data) {
        // Moves observation to the new bean as local field 0, so its later property changes reach
        // onFieldChange. Passing null only drops observation of the previous bean.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new bean makes every value be read again.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that id 3 changed. requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.vallerio.box.domain.StarTransferBean) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each bean property id its own dirty bit: 0 (all properties) 0x1, tip 0x2, outGamename
     * 0x4, gamename 0x8, avaVoucher 0x10, outVoucher 0x20, ratioStr 0x40, voucher 0x80. Returning
     * true asks for a rebind; an unknown id returns false and changes nothing.
     */
    private boolean onChangeData(com.vallerio.box.domain.StarTransferBean Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) { // tip
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) { // outGamename
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) { // gamename
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) { // avaVoucher
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 13) { // outVoucher
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 18) { // ratioStr
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 29) { // voucher
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that lands during this pass
        // therefore sets a fresh bit and gets its own pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StarTransferBean data = mData;
        // data.getTip()
        java.lang.String dataTip = null;
        // TextUtils.isEmpty(tip)
        boolean tipTextUtilsIsEmpty = false;
        // data.getVoucher()
        java.lang.String dataVoucher = null;
        // data.getOutGamename()
        java.lang.String dataOutGamename = null;
        // String.valueOf(data.avaVoucher)
        java.lang.String stringValueOfDataAvaVoucher = null;
        // data.getRatioStr()
        java.lang.String dataRatioStr = null;
        // data.getGamename()
        java.lang.String dataGamename = null;
        // data.getOutVoucher()
        java.lang.String dataOutVoucher = null;

        // 0x1ff covers all nine bits. Each inner mask is one property bit plus 0x1 (new bean) and
        // 0x100 (full refresh). Example: a tip change alone gives flags 0x2. 0x2 & 0x103 is
        // nonzero, so the tip is reread, while 0x2 & 0x181 is zero, so the voucher is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x103L) != 0) {
                    // Without a bean dataTip stays null. TextUtils.isEmpty counts null and
                    // zero-length text alike, so the empty flag is then true.
                    if (data != null) {
                        // read data.tip
                        dataTip = data.getTip();
                    }

                // read TextUtils.isEmpty(tip)
                tipTextUtilsIsEmpty = android.text.TextUtils.isEmpty(dataTip);
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (data != null) {
                        // read data.voucher
                        dataVoucher = data.getVoucher();
                    }

            }
            if ((dirtyFlags & 0x105L) != 0) {
                    if (data != null) {
                        // read data.outGamename
                        dataOutGamename = data.getOutGamename();
                    }

            }
                // Without a bean the ternary gives null, and String.valueOf of a null object
                // returns the four-letter text null, which the view then shows.
                if ((dirtyFlags & 0x111L) != 0) {
                    // read String.valueOf(data.avaVoucher)
                    stringValueOfDataAvaVoucher = java.lang.String.valueOf(data != null ? data.getAvaVoucher() : null);
                }
                if ((dirtyFlags & 0x141L) != 0) {


                    if (data != null) {
                        // read data.ratioStr
                        dataRatioStr = data.getRatioStr();
                    }

                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (data != null) {
                        // read data.gamename
                        dataGamename = data.getGamename();
                    }

                }
            if ((dirtyFlags & 0x121L) != 0) {
                    if (data != null) {
                        // read data.outVoucher
                        dataOutVoucher = data.getOutVoucher();
                    }

            }
        }
        // The tip text and its empty flag go to the same view and share the tip mask, so they
        // always update together.
        if ((dirtyFlags & 0x103L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTip);
            com.vallerio.box.util.DataBindingHelper.setViewGone(this.mboundView1, tipTextUtilsIsEmpty);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfDataAvaVoucher);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataOutVoucher);
        }
        // Only the full-refresh bit gets here, so the inverse listener is attached on the first
        // pass and after invalidateAll, not on every property change.
        if ((dirtyFlags & 0x100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataRatioStr);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataVoucher);
        }
        // tvGame shows gamename (bit 0x8) and tvGameOut shows outGamename (bit 0x4).
        if ((dirtyFlags & 0x109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGame, dataGamename);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameOut, dataOutGamename);
        }
    }
}
