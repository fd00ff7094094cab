/*
 * Concrete binding for the welfare layout. The constructor maps the layout's views into a 14-slot
 * array, passes twelve of them to the parent, clears their tags and schedules a first full bind.
 * Each setter stores its value, ORs in one dirty bit and requests a rebind. executeBindings later
 * reads and clears the bits in one step and recomputes only what they cover: the expiry text for
 * user, and the shared listener for onClick. Every access to mDirtyFlags sits inside
 * synchronized(this), so a setter and executeBindings never interleave on it.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

/**
 * Binds the welfare hub: the shared click listener on every entry and the month-card expiry of the
 * user. gift and rv are looked up by id.
 */
public class FragmentWelfareBindingImpl extends FragmentWelfareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The second argument is the slot mapBindings fills with the view of that id; the
        // constructor reads gift from slot 12 and rv from slot 13.
        sViewsWithIds.put(R.id.gift, 12);
        sViewsWithIds.put(R.id.rv, 13);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Created once on the first non-null onClick and reused; later binds only swap the listener it
     * wraps.
     */
    private OnClickListenerImpl mOnClickListener;
    // bit 0: user, bit 1: onClick, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public FragmentWelfareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWelfareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since neither variable is an observable that needs registering.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags mapBindings used to locate these views, so the tags no longer hold
        // binding markers.
        this.btnGold.setTag(null);
        this.btnInvite.setTag(null);
        this.btnNovice.setTag(null);
        this.btnTask.setTag(null);
        this.llCard.setTag(null);
        this.llVip.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlCdk.setTag(null);
        this.rlMarket.setTag(null);
        this.rlTrial.setTag(null);
        this.tvMore.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone matches both the 0x5 and 0x6 masks in
                // executeBindings, so each view is refreshed.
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
        // Returns false for an id it doesn't know, so the caller can tell the variable isn't part
        // of this layout.
        if (28 == variableId) {
            setUser((com.vallerio.box.domain.User) variable);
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
    public void setUser(@Nullable com.vallerio.box.domain.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 28 is the same id that setVariable maps to setUser, so listeners on that property hear
        // of the change.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 10 is the id setVariable maps to setOnClick.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no callback ever arrives, so there is nothing to mark
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together means a setter running during this bind sets its bit
            // again for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallerio.box.domain.User user = mUser;
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickListenerImpl = null;
        java.lang.String userEndtime = null;
        java.lang.String endtimeText = null;

        // Example: with only setOnClick called, dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so the
        // expiry text is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            if (user != null) {
                // read user.monthcard_flb_endtime
                userEndtime = user.getMonthcard_flb_endtime();
            }
            // A user without a month card, or no user at all, gets the fixed text.
            endtimeText = android.text.TextUtils.isEmpty(userEndtime) ? "未开通月卡" : "月卡到期：" + userEndtime;
        }
        // 0x6 is onClick or invalidate-all. A null onClick leaves the wrapper null, so the views lose
        // their listeners.
        if ((dirtyFlags & 0x6L) != 0 && onClick != null) {
            // Built only when a non-null listener arrives, so a screen that never sets one
            // allocates no wrapper.
            if (mOnClickListener == null) {
                mOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the wrapper itself for a non-null listener, so all ten views get
            // the same instance.
            onClickListenerImpl = mOnClickListener.setValue(onClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The wrapped listener receives whichever view was clicked and has to tell the ten
            // entries apart itself.
            this.btnGold.setOnClickListener(onClickListenerImpl);
            this.btnInvite.setOnClickListener(onClickListenerImpl);
            this.btnNovice.setOnClickListener(onClickListenerImpl);
            this.btnTask.setOnClickListener(onClickListenerImpl);
            this.llCard.setOnClickListener(onClickListenerImpl);
            this.llVip.setOnClickListener(onClickListenerImpl);
            this.rlCdk.setOnClickListener(onClickListenerImpl);
            this.rlMarket.setOnClickListener(onClickListenerImpl);
            this.rlTrial.setOnClickListener(onClickListenerImpl);
            this.tvMore.setOnClickListener(onClickListenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs under the same 0x5 mask as the text computation above, so endtimeText is always
            // computed before it is written here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, endtimeText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null listener, so callers can pass the result straight to
         * setOnClickListener and detach.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the wrapped listener.
            this.value.onClick(arg0);
        }
    }
}
