/*
 * Binds a VoucherTransferBean to the voucher transfer screen: tip, available voucher count, an
 * editable outgoing amount, ratio, voucher and the two game names. setData observes the bean as
 * local field 0 and marks bit 0x1. Property changes set one bit each in onChangeData.
 * executeBindings snapshots and clears the mask, then refreshes only the views whose mask matches.
 * The outVoucher EditText is two-way, writing typed text back into the bean through its inverse
 * listener. Bit 0x100, set by invalidateAll, forces every view to refresh and installs that
 * listener.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;
import com.vallerio.box.domain.VoucherTransferBean;

public class ActivityVoucherTransferBindingImpl extends ActivityVoucherTransferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * navigation and btn_confirm carry ids but no expressions; mapBindings places them in slots 8
     * and 9 of the ten-slot array.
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
     * mboundView1 shows the tip and is also passed to setViewGone. mboundView3 shows avaVoucher,
     * mboundView4 is the editable outVoucher field, mboundView6 shows ratioStr and mboundView7
     * shows voucher.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the EditText's current text and stores it in the bean's outVoucher. When no bean
        // is set, the edit is not copied anywhere.
        @Override
        public void onChange() {
            // Inverse of data.outVoucher
            //         is data.setOutVoucher((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            VoucherTransferBean data = mData;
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
     * mapBindings fills ten slots: indices 0 to 7 for views marked for binding, and 8 to 9 from
     * sViewsWithIds. The private constructor then unpacks them.
     */
    public ActivityVoucherTransferBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVoucherTransferBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object, the bean. tvGame is taken from slot 5 here and tvGameOut from slot
        // 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (com.vallerio.box.view.Navigation) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setTag(null) clears the marker mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvGame.setTag(null);
        this.tvGameOut.setTag(null);
        setRootTag(root);
        // The first full pass is scheduled here, and its 0x100 bit is what attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone passes every mask check in executeBindings, so overwriting the mask
                // with it still refreshes everything.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts at -1 and stays nonzero until executeBindings clears it, so a new
            // binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled. A non-null value of the wrong type fails the cast, and any other
        // id returns false.
        if (3 == variableId) {
            setData((com.vallerio.box.domain.VoucherTransferBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable VoucherTransferBean Data) {
        // Registers the new bean, dropping the old one, as local field 0, so its notifications
        // route to onFieldChange. Null leaves nothing observed.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 appears in every property mask, so a new bean refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The bean at local field 0 is the only observed object; other ids return false
                // and request no rebind.
                return onChangeData((VoucherTransferBean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit order differs from the star transfer screen: 0 (all) 0x1, tip 0x2, outGamename 0x4,
     * avaVoucher 0x8, outVoucher 0x10, gamename 0x20, ratioStr 0x40, voucher 0x80. The masks in
     * executeBindings follow this order, so a property bit must match its mask there.
     */
    private boolean onChangeData(VoucherTransferBean Data, int fieldId) {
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
        else if (fieldId == 1) { // avaVoucher
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) { // outVoucher
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) { // gamename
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
        // Swapping the mask out under the lock means a change arriving mid-pass sets a new bit and
        // triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // String.valueOf(data.avaVoucher)
        java.lang.String stringValueOfDataAvaVoucher = null;
        // data.getTip()
        java.lang.String dataTip = null;
        // data.getVoucher()
        java.lang.String dataVoucher1 = null;
        // data.getOutGamename()
        java.lang.String dataOutGamename2 = null;
        // data.getRatioStr()
        java.lang.String dataRatioStr = null;
        // TextUtils.isEmpty(tip)
        boolean tipTextUtilsIsEmpty = false;
        // data
        VoucherTransferBean data = mData;
        // data.getGamename()
        java.lang.String dataGamename1 = null;
        // data.getOutVoucher()
        java.lang.String dataOutVoucher3 = null;

        // Each inner mask is a property bit plus 0x1 and 0x100. Example: an outVoucher change
        // alone gives 0x10. 0x10 & 0x111 is nonzero, so outVoucher is reread, while 0x10 & 0x121
        // is zero, so gamename is untouched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x103L) != 0) {
                    // With no bean, dataTip stays null, and TextUtils.isEmpty reports true for
                    // null as well as zero-length text.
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
                        dataVoucher1 = data.getVoucher();
                    }

            }
            if ((dirtyFlags & 0x105L) != 0) {
                    if (data != null) {
                        // read data.outGamename
                        dataOutGamename2 = data.getOutGamename();
                    }

            }
                // A missing bean makes the ternary null, and String.valueOf then returns the text
                // null, which mboundView3 displays.
                if ((dirtyFlags & 0x109L) != 0) {
                    // read String.valueOf(data.avaVoucher)
                    stringValueOfDataAvaVoucher = java.lang.String.valueOf(data != null ? data.getAvaVoucher() : null);
                }
                if ((dirtyFlags & 0x141L) != 0) {


                    if (data != null) {
                        // read data.ratioStr
                        dataRatioStr = data.getRatioStr();
                    }

                }
                if ((dirtyFlags & 0x121L) != 0) {
                    if (data != null) {
                        // read data.gamename
                        dataGamename1 = data.getGamename();
                    }

                }
            if ((dirtyFlags & 0x111L) != 0) {
                    if (data != null) {
                        // read data.outVoucher
                        dataOutVoucher3 = data.getOutVoucher();
                    }

            }
        }
        if ((dirtyFlags & 0x103L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTip);
            com.vallerio.box.util.DataBindingHelper.setViewGone(this.mboundView1, tipTextUtilsIsEmpty);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfDataAvaVoucher);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataOutVoucher3);
        }
        // Reached only with the full-refresh bit, so the inverse listener is attached on the first
        // pass and after invalidateAll, not on each property change.
        if ((dirtyFlags & 0x100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataRatioStr);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataVoucher1);
        }
        // tvGame takes gamename under mask 0x121 and tvGameOut takes outGamename under 0x105.
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGame, dataGamename1);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameOut, dataOutGamename2);
        }
    }
}
