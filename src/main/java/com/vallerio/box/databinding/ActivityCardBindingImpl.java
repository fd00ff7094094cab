/*
 * Binds a User to the card screen: the avatar in ivUser, the account name, and the month-card end
 * time. setUser stores the user, sets dirty bit 0x1, notifies property 28 and requests a rebind.
 * executeBindings then reads the three fields and builds the two labelled strings. A full rebind
 * (bit 0x2) takes the same path, so both the first bind and later user changes refresh all three
 * views.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;

import com.vallerio.box.R;
import com.vallerio.box.domain.User;

public class ActivityCardBindingImpl extends ActivityCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 10 hold views with ids. Slots 0 to 3 are the root, ivUser and the two text
        // views, which are found by their tags.
        sViewsWithIds.put(R.id.gl, 4);
        sViewsWithIds.put(R.id.btn_record, 5);
        sViewsWithIds.put(R.id.btn_games, 6);
        sViewsWithIds.put(R.id.btn_get_reward, 7);
        sViewsWithIds.put(R.id.ll_week, 8);
        sViewsWithIds.put(R.id.ll_month, 9);
        sViewsWithIds.put(R.id.navigation, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots in all, matching indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the buttons, guideline, ivUser (slot 1), both layouts and the
        // navigation bar in its parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.support.constraint.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.vallerio.box.view.Navigation) bindings[10]
            );
        // ivUser was assigned by the superclass constructor, so it can be untagged here before the
        // local views are stored.
        this.ivUser.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind uses bit 0x2, which also replaces the all-ones initial value.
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
        // Id 28 is the generated id for user; any other id is reported as not set.
        if (28 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks the user as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // The snapshot and clear happen together under the lock, so a setUser during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallerio.box.domain.User user = mUser;
        java.lang.String userInfoValueMonthcard_flb_endtime = null;
        java.lang.String userInfoAvatar = null;
        java.lang.String userInfoNicename = null;
        java.lang.String textViewAndroidStringBindTxUserInfoNicename = null;
        java.lang.String textViewAndroidStringBindTxMonthcardFlbEndtime = null;

        // With a null user all three values stay null, and string concatenation turns the labels
        // into "账号：null" and "到期时间：null".
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    userInfoValueMonthcard_flb_endtime = user.getMonthcard_flb_endtime();
                    userInfoAvatar = user.getAvatar();
                    userInfoNicename = user.getNicename();
                }


                textViewAndroidStringBindTxUserInfoNicename = "账号：" + userInfoNicename;
                textViewAndroidStringBindTxMonthcardFlbEndtime = "到期时间：" + userInfoValueMonthcard_flb_endtime;
        }
        // The same 0x3 mask guards the view writes, so the views are touched only when the strings
        // above were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // ic_user is passed to setImg as the drawable, together with the arguments 0 and true.
            com.vallerio.box.util.DataBindingHelper.setImg(this.ivUser, userInfoAvatar, AppCompatResources.getDrawable(this.ivUser.getContext(), R.drawable.ic_user), 0, true);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textViewAndroidStringBindTxUserInfoNicename);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textViewAndroidStringBindTxMonthcardFlbEndtime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
