/*
 * Concrete two-way binding for the complaint form: it copies ComplainData fields into the layout's
 * texts and writes edits from five EditTexts back into the data. mDirtyFlags is a 6-bit mask.
 * setData and whole-object notifications set 0x1, changes to game, xiaohao, server and role set
 * 0x2 to 0x10, and invalidateAll sets 0x20. executeBindings takes and clears the mask under the
 * lock, reads only the getters the set bits need, and then updates views through
 * TextViewBindingAdapter. It attaches the text watchers only when 0x20 is set. Each
 * InverseBindingListener turns a text change back into a setter call on whatever mData holds at
 * that moment.
 */
package com.vallerio.box.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

public class ActivityComplainBindingImpl extends ActivityComplainBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives array slots 10 to 17 to views that have ids but no expressions. Slots 0 to 9 are
        // found by their binding tags: the root, four TextViews and five EditTexts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_type, 10);
        sViewsWithIds.put(R.id.ll_game, 11);
        sViewsWithIds.put(R.id.ll_xiaohao, 12);
        sViewsWithIds.put(R.id.ll_server, 13);
        sViewsWithIds.put(R.id.ll_role, 14);
        sViewsWithIds.put(R.id.rv_pic, 15);
        sViewsWithIds.put(R.id.cv_code, 16);
        sViewsWithIds.put(R.id.tv_submit, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;

    public ActivityComplainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: ten tagged views plus the eight id-only views in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityComplainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, for the single observed object mData in slot 0. The casts
        // follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.vallerio.box.view.CountdownView) bindings[16]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the binding tags that mapBindings read to locate these views.
        this.etContent.setTag(null);
        this.etPhone.setTag(null);
        this.etQq.setTag(null);
        this.etVerifyCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        // Records this binding on the root view, so a later lookup of that root returns this
        // instance instead of building another.
        setRootTag(root);
        // Sets bit 0x20 and schedules the first pass, which both fills the texts and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every mask tested in executeBindings (0x3f,
                // 0x21, 0x23, 0x25, 0x29, 0x31, 0x20) contains 0x20. It also replaces the all-ones
                // start value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "data"
        if (3 == variableId) {
            setData((com.vallerio.box.ui.ComplainActivity.ComplainData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.vallerio.box.ui.ComplainActivity.ComplainData Data) {
        // Registers Data in local field slot 0 in place of any earlier object, so its property
        // notifications reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is inside masks 0x21, 0x23, 0x25, 0x29 and 0x31, so every text is refreshed
            // on the next pass, but the watchers (0x20 only) are not reinstalled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it here, so several setters in a row lead
        // to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.vallerio.box.ui.ComplainActivity.ComplainData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.vallerio.box.ui.ComplainActivity.ComplainData Data, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // game
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // xiaohao
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // server
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // role
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive while views update set
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values stay null unless their getters run, so a null Data or a null nested bean sets the
        // matching text to null.
        java.lang.String dataRoleRolename = null;
        java.lang.String dataQq = null;
        com.vallerio.box.domain.UserGameResult.CBean dataGame = null;
        java.lang.String dataComplainContent = null;
        com.vallerio.box.domain.DealsellXiaohao.ListsBean dataXiaohao = null;
        java.lang.String dataMore = null;
        java.lang.String dataServerZonename = null;
        java.lang.String dataGameGamename = null;
        java.lang.String dataPhone = null;
        com.vallerio.box.domain.UserServerResult.CBean dataServer = null;
        java.lang.String dataXiaohaoNickname = null;
        com.vallerio.box.domain.UserServerRoleResult.CBean dataRole = null;
        java.lang.String dataVerifyCode = null;

        com.vallerio.box.ui.ComplainActivity.ComplainData Data = mData;

        // 0x3f covers all six bits; each group below reads only when its own bit, the data bit or
        // the full-refresh bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {
                    // read Data.game
                    dataGame = (Data != null) ? Data.getGame() : null;


                    if (dataGame != null) {
                        // read Data.game.gamename
                        dataGameGamename = dataGame.getGamename();
                    }
            }
            if ((dirtyFlags & 0x21L) != 0) {

                    // These five plain strings have no bit of their own, so they are re-read only
                    // on a whole-object or full refresh (0x21).
                    if (Data != null) {
                        // read Data.qq
                        dataQq = Data.getQq();
                        // read Data.more
                        dataMore = Data.getMore();
                        // read Data.complainContent
                        dataComplainContent = Data.getComplainContent();
                        // read Data.phone
                        dataPhone = Data.getPhone();
                        // read Data.verifyCode
                        dataVerifyCode = Data.getVerifyCode();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    // read Data.server
                    dataServer = (Data != null) ? Data.getServer() : null;


                    if (dataServer != null) {
                        // read Data.server.zonename
                        dataServerZonename = dataServer.getZonename();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    // read Data.xiaohao
                    dataXiaohao = (Data != null) ? Data.getXiaohao() : null;


                    if (dataXiaohao != null) {
                        // read Data.xiaohao.nickname
                        dataXiaohaoNickname = dataXiaohao.getNickname();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    // read Data.role
                    dataRole = (Data != null) ? Data.getRole() : null;


                    if (dataRole != null) {
                        // read Data.role.rolename
                        dataRoleRolename = dataRole.getRolename();
                    }
            }
        }
        // The edit fields are reset only when Data or everything is invalidated, so a change to
        // game alone leaves text the user has typed in place.
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, dataComplainContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, dataPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etQq, dataQq);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, dataVerifyCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataMore);
        }
        // Watchers are installed only on full invalidation: once from the constructor, and again
        // after any later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etQq, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etQqandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        // Game name goes to mboundView1 when the data bit, game bit or full-refresh bit is set.
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataGameGamename);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataXiaohaoNickname);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataServerZonename);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataRoleRolename);
        }
    }
    // Listener Stub Implementations
    private android.databinding.InverseBindingListener etContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads etContent's text when it changes and stores it with setComplainContent.
        @Override
        public void onChange() {
            // Inverse of data.complainContent
            //         is data.setComplainContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // data
            com.vallerio.box.ui.ComplainActivity.ComplainData Data = ActivityComplainBindingImpl.this.mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            // mData is read at change time, so text typed while no data is bound is dropped, not
            // stored.
            dataJavaLangObjectNull = (Data) != (null);
            if (dataJavaLangObjectNull) {




                // If this setter fires a property notification, onChangeData returns false for it,
                // since that field id is not among the five it handles. No rebind then overwrites
                // the text.
                Data.setComplainContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back pattern for etPhone into setPhone, skipped while mData is null.
     */
    private android.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.phone
            //         is data.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // data
            com.vallerio.box.ui.ComplainActivity.ComplainData Data = ActivityComplainBindingImpl.this.mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (Data) != (null);
            if (dataJavaLangObjectNull) {




                Data.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back pattern for etQq into setQq.
     */
    private android.databinding.InverseBindingListener etQqandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.qq
            //         is data.setQq((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etQq);
            // data
            com.vallerio.box.ui.ComplainActivity.ComplainData Data = ActivityComplainBindingImpl.this.mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (Data) != (null);
            if (dataJavaLangObjectNull) {




                Data.setQq(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back pattern for etVerifyCode into setVerifyCode. The null check uses the value
     * of mData when the change happens.
     */
    private android.databinding.InverseBindingListener etVerifyCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.verifyCode
            //         is data.setVerifyCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etVerifyCode);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.vallerio.box.ui.ComplainActivity.ComplainData Data = ActivityComplainBindingImpl.this.mData;



            dataJavaLangObjectNull = (Data) != (null);
            if (dataJavaLangObjectNull) {




                Data.setVerifyCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Write-back for mboundView5, the untyped EditText in slot 5, into setMore.
     */
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.more
            //         is data.setMore((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // data
            com.vallerio.box.ui.ComplainActivity.ComplainData Data = ActivityComplainBindingImpl.this.mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (Data) != (null);
            if (dataJavaLangObjectNull) {




                Data.setMore(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // base fields
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.game
        flag 2 (0x4L): data.xiaohao
        flag 3 (0x8L): data.server
        flag 4 (0x10L): data.role
        flag 5 (0x20L): null
    flag mapping end*/
}
