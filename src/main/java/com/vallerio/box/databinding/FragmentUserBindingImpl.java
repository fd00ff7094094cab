/*
 * Concrete binding for the fragment_user layout that writes a User's avatar, nickname, username,
 * mobile, money and flb into the screen, and puts one shared click listener on 24 views. setUser
 * and setOnClick each store their value, set their own dirty bit and schedule a rebind.
 * executeBindings takes and clears the bits under the lock, then rebinds only the groups whose
 * bit, or the invalidate-all bit, was set. The constructor maps 32 slots, clears the layout tags
 * on the bound views and calls invalidateAll. As a result, the first pass writes both groups even
 * before any variable is set.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

/**
 * Binds the user centre: avatar, nickname and the gold and flb balances from the user, and the shared
 * click listener on every entry. title and ivMessage are looked up by id.
 */
public class FragmentUserBindingImpl extends FragmentUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title and iv_message carry no expressions, so they are placed by id at slots 30 and 31.
        // The other slots are filled through the layout's binding tags.
        sViewsWithIds.put(R.id.title, 30);
        sViewsWithIds.put(R.id.iv_message, 31);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * One wrapper instance is created lazily and reused for every view and every later listener
     * change. setValue swaps the target it forwards to.
     */
    private OnClickListenerImpl mOnClickListener;
    // bit 0: user, bit 1: onClick, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public FragmentUserBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array length that mapBindings must allocate, one more than the highest slot,
        // 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            );
        // Each of these views was found through its binding tag, which is set back to null once
        // the view is held in a field.
        this.bg.setTag(null);
        this.ivFinancial.setTag(null);
        this.ivMonth.setTag(null);
        this.ivSetting.setTag(null);
        this.ivUser.setTag(null);
        this.llDjq.setTag(null);
        this.llFlb.setTag(null);
        this.llPtb.setTag(null);
        this.llStar.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvBill.setTag(null);
        this.tvCollection.setTag(null);
        this.tvComplaint.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvDownload.setTag(null);
        this.tvGift.setTag(null);
        this.tvMobile.setTag(null);
        this.tvNickname.setTag(null);
        this.tvProblems.setTag(null);
        this.tvRebate.setTag(null);
        this.tvRecycle.setTag(null);
        this.tvSafe.setTag(null);
        this.tvService.setTag(null);
        this.tvStarTrans.setTag(null);
        this.tvUsername.setTag(null);
        this.tvVip.setTag(null);
        this.tvVoucherTrans.setTag(null);
        this.tvWechat.setTag(null);
        setRootTag(root);
        // invalidateAll here sets only bit 2, which both the 0x5 mask and the 0x6 mask include, so
        // the first pass binds the texts and the listeners together.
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
        // 28 and 10 are the ids that setUser and setOnClick report to notifyPropertyChanged. Any
        // other id returns false, and a value of the wrong type makes the cast throw
        // ClassCastException.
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
            // For example, setUser on a clean binding leaves the flags at 0x1. 0x1 & 0x5 is
            // nonzero, so the avatar and texts are rebound, while 0x1 & 0x6 is zero, so the
            // listeners are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 1 on its own triggers only the listener block. With a new listener, the shared
            // wrapper is retargeted and set again on all 24 views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so no field change
     * ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the flags under the lock lets a setter called during this
            // pass set its bit again and schedule another pass, rather than having its change
            // cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works on one consistent pair
        // even if a setter replaces them in the meantime.
        com.vallerio.box.domain.User user = mUser;
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickListenerImpl = null;
        java.lang.String userAvatar = null;
        java.lang.String userNicename = null;
        java.lang.String userMoney = null;
        java.lang.String userUsername = null;
        java.lang.String userMobile = null;
        java.lang.String userFlb = null;

        // 0x5 is user or invalidate-all. An empty User, as bound when logged out, clears every text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (user != null) {
                // read user.avatar
                userAvatar = user.getAvatar();
                // read user.nicename
                userNicename = user.getNicename();
                // read user.money
                userMoney = user.getMoney();
                // read user.username
                userUsername = user.getUsername();
                // read user.mobile
                userMobile = user.getMobile();
                // read user.flb
                userFlb = user.getFlb();
            }
        }
        // 0x6 is onClick or invalidate-all. A null onClick leaves the wrapper null, so the views lose
        // their listeners.
        if ((dirtyFlags & 0x6L) != 0 && onClick != null) {
            // The null check means the first non-null listener creates the wrapper, and later
            // listeners reuse it.
            if (mOnClickListener == null) {
                mOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the wrapper itself for a non-null target, so onClickListenerImpl
            // ends up as that shared instance.
            onClickListenerImpl = mOnClickListener.setValue(onClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.bg.setOnClickListener(onClickListenerImpl);
            this.ivFinancial.setOnClickListener(onClickListenerImpl);
            this.ivMonth.setOnClickListener(onClickListenerImpl);
            this.ivSetting.setOnClickListener(onClickListenerImpl);
            this.ivUser.setOnClickListener(onClickListenerImpl);
            this.llDjq.setOnClickListener(onClickListenerImpl);
            this.llFlb.setOnClickListener(onClickListenerImpl);
            this.llPtb.setOnClickListener(onClickListenerImpl);
            this.llStar.setOnClickListener(onClickListenerImpl);
            this.tvBill.setOnClickListener(onClickListenerImpl);
            this.tvCollection.setOnClickListener(onClickListenerImpl);
            this.tvComplaint.setOnClickListener(onClickListenerImpl);
            this.tvCoupon.setOnClickListener(onClickListenerImpl);
            this.tvDownload.setOnClickListener(onClickListenerImpl);
            this.tvGift.setOnClickListener(onClickListenerImpl);
            this.tvProblems.setOnClickListener(onClickListenerImpl);
            this.tvRebate.setOnClickListener(onClickListenerImpl);
            this.tvRecycle.setOnClickListener(onClickListenerImpl);
            this.tvSafe.setOnClickListener(onClickListenerImpl);
            this.tvService.setOnClickListener(onClickListenerImpl);
            this.tvStarTrans.setOnClickListener(onClickListenerImpl);
            this.tvVip.setOnClickListener(onClickListenerImpl);
            this.tvVoucherTrans.setOnClickListener(onClickListenerImpl);
            this.tvWechat.setOnClickListener(onClickListenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The ic_user drawable is resolved from ivUser's context on every user rebind and is
            // passed to DataBindingHelper.setImg together with the avatar string, 0 and true.
            com.vallerio.box.util.DataBindingHelper.setImg(this.ivUser, userAvatar, android.support.v7.content.res.AppCompatResources.getDrawable(this.ivUser.getContext(), R.drawable.ic_user), 0, true);
            // mboundView11 shows flb and mboundView8 shows money. Neither view is exposed to
            // callers.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, userFlb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, userMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, userMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userNicename);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, userUsername);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returning null for a null target lets a caller pass the result straight to
         * setOnClickListener and so clear the listener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each click is forwarded with the clicked view, so the target receives the view that
            // was tapped among the 24.
            this.value.onClick(arg0);
        }
    }
}
