/*
 * Shows an account's game name, its nickname and a points line in the recycle dialog, and sends
 * clicks on three views to one listener supplied by the caller. Each setter stores its value, sets
 * its own dirty bit, notifies the property and asks for a rebind. executeBindings then updates
 * only the views whose masks meet the pending bits. Clicks go through one reused
 * OnClickListenerImpl wrapper, so a new listener changes the wrapper's target rather than creating
 * a new wrapper.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

/**
 * Binds the account being recycled or redeemed, the mode line and the shared click listener.
 * Mode 1 is a redemption; any other mode is a recycle.
 */
public class DialogRecycleBindingImpl extends DialogRecycleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the edit field is found by id, in slot 7; slots 0 to 6 come from layout tags.
        sViewsWithIds.put(R.id.et, 7);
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
    /**
     * Created on the first non-null listener and reused after that; nothing sets it back to null.
     */
    private OnClickListenerImpl mOnClickListener;
    // bit 0: data, bit 1: mode, bit 2: onClick, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public DialogRecycleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, three text views, the countdown button, two clickable text views and
        // the edit field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRecycleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vallerio.box.view.CountdownView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Each tag-found view has its tag cleared here; et, found by id, is left alone.
        this.btnVerify.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvClose.setTag(null);
        this.tvCustom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is in all three masks used in executeBindings (0x9, 0xb, 0xc), so a full
                // pass refreshes every view and listener.
                mDirtyFlags = 0x8L;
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
            setData((com.vallerio.box.domain.RecycleListResult.CBean.ListsBean) variable);
        }
        else if (8 == variableId) {
            // Unboxes the value, so null for id 8 throws NullPointerException and a non-Integer
            // throws ClassCastException.
            setMode(((Integer) variable).intValue());
        }
        else if (10 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.vallerio.box.domain.RecycleListResult.CBean.ListsBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMode(int Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallerio.box.domain.RecycleListResult.CBean.ListsBean data = mData;
        int mode = mMode;
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickListenerImpl = null;
        java.lang.String dataGamename = null;
        java.lang.String dataNickname = null;
        java.lang.String dataPoints = null;
        java.lang.String nicknameText = null;
        java.lang.String modeText = null;

        // 0x9 is data or invalidate-all.
        if ((dirtyFlags & 0x9L) != 0) {
            if (data != null) {
                // read data.gamename
                dataGamename = data.getGamename();
                // read data.nickname
                dataNickname = data.getNickname();
            }
            // With data null, the nickname is null and string concatenation appends the text
            // "null" after the fixed prefix; the points in modeText behave the same way.
            nicknameText = "小号：" + dataNickname;
        }
        // 0xb is data, mode or invalidate-all.
        if ((dirtyFlags & 0xbL) != 0) {
            if (data != null) {
                // read data.points
                dataPoints = data.getPoints();
            }
            // Example: setMode(1) alone gives flags 0x2. Since 0x2 & 0x9 is zero, the names are
            // not touched; since 0x2 & 0xb is nonzero, the points are read again and the mode 1
            // wording is chosen. Mode 0, or any value other than 1, picks the other wording.
            modeText = mode == 1 ? "赎回需要" + dataPoints + "积分" : "回收可获得" + dataPoints + "积分";
        }
        // 0xc is onClick or invalidate-all. A null onClick leaves the wrapper null, so the views lose
        // their listeners.
        if ((dirtyFlags & 0xcL) != 0 && onClick != null) {
            if (mOnClickListener == null) {
                mOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the wrapper itself here, because onClick is known to be non-null.
            onClickListenerImpl = mOnClickListener.setValue(onClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataGamename);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nicknameText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modeText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // All three views receive the same wrapper, so one listener handles clicks on the
            // verify button and both text views.
            this.btnVerify.setOnClickListener(onClickListenerImpl);
            this.tvClose.setOnClickListener(onClickListenerImpl);
            this.tvCustom.setOnClickListener(onClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value would let the views be given no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener stored by the latest setValue.
            this.value.onClick(arg0);
        }
    }
}
