/*
 * Concrete binding for fragment_official_market that tracks changes in an eight-bit dirty mask
 * and, on each executeBindings pass, writes only the changed values into the views. setOnClick and
 * setData, and change callbacks from the registered MarketBean, set bits and request a rebind.
 * executeBindings takes a snapshot of the mask under the lock, clears it, reads the bean's getters
 * and applies the results. The game name drives both tvGame's text and ivClear's visibility, rule
 * fills the first text view, sort fills tvSort, and one reusable listener wrapper serves four
 * views.
 */
package com.vallerio.box.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.view.ShapeTextView;
import com.vallerio.box.R;
import com.vallerio.box.domain.MarketBean;

public class FragmentOfficialMarketBindingImpl extends FragmentOfficialMarketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tab and rv are found by their ids and land in slots 6 and 7. Slots 0 to 5 are views
        // found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public FragmentOfficialMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an eight-slot array, matching the 8 passed
        // here. The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOfficialMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the one observable, the MarketBean that setData
        // registers in slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[7]
            , (TabLayout) bindings[6]
            , (ShapeTextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find the views leaves each view's tag free
        // for other use.
        this.ivClear.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGame.setTag(null);
        this.tvHistory.setTag(null);
        this.tvSort.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5. It overlaps every mask tested in executeBindings (0x22, 0x3d,
                // 0x31, 0x25, 0x29), so every view refreshes. The assignment also replaces any
                // bits already pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so any nonzero value, including the initial one,
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: onClick
        if (10 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        // 3: data
        else if (3 == variableId) {
            setData((com.vallerio.box.domain.MarketBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The listener is not observed, so bit 0x2 is its only change record. That bit is tested
        // only by the 0x22 checks, so only the four listeners get reassigned.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setData(@Nullable com.vallerio.box.domain.MarketBean Data) {
        // updateRegistration moves the slot-0 change listener from the old bean to the new one, or
        // removes it when Data is null. Later field changes on the bean then reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about property 3. The view update is scheduled
        // separately by requestRebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the MarketBean, is observed. Returning false for anything else dirties
        // nothing and skips the rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.vallerio.box.domain.MarketBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.vallerio.box.domain.MarketBean Data, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 20: rule
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 25: sort
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 5: gameName
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to bean properties that the layout never reads return false, so they cause no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the mask under the lock means a setter called
            // during this pass marks bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGameName = null;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String dataRule = null;
        int dataGameNameEmptyViewGONEViewVISIBLE = 0;
        com.vallerio.box.domain.MarketBean data = mData;
        OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;
        java.lang.String dataSort = null;

        // The wrapper is created once and reused. It is assigned only when onClick is non-null, so
        // a null onClick leaves the local null and the four views lose their listeners below.
        if ((dirtyFlags & 0x22L) != 0) {
            if (onClick != null) {
                // read onClick::setValue((android.view.View)callbackArg_0)
                onClickOnClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
            }
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            // Runs on a bean change, a game-name change or invalidate-all. For example, after
            // setData alone the snapshot is 0x1, and 0x1 & 0x31 is nonzero, so the name is read.
            if ((dirtyFlags & 0x31L) != 0) {

                if (data != null) {
                    // read data.getGameName()
                    dataGameName = data.getGameName();
                }


                // read TextUtils.isEmpty(data.getGameName())
                boolean dataGameNameEmpty = TextUtils.isEmpty(dataGameName);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (dataGameNameEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read TextUtils.isEmpty(data.getGameName()) ? View.GONE : View.VISIBLE
                dataGameNameEmptyViewGONEViewVISIBLE = dataGameNameEmpty ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                // When data is null, dataRule stays null and the text view is cleared.
                if (data != null) {
                    // read data.getRule()
                    dataRule = data.getRule();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (data != null) {
                    // read data.getSort()
                    dataSort = data.getSort();
                }
        }

        if ((dirtyFlags & 0x22L) != 0) {

            // All four views share one wrapper, so a single setOnClick updates them together.
            this.ivClear.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.tvGame.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.tvHistory.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.tvSort.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.ivClear.setVisibility(dataGameNameEmptyViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText skips the call when the text content has not changed,
            // so repeated passes do not cause needless relayouts.
            TextViewBindingAdapter.setText(this.tvGame, dataGameName);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataRule);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.tvSort, dataSort);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener
            // and clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             // Whenever executeBindings attaches this wrapper, value is non-null, because setValue
             // returns the wrapper only for a non-null listener.
             value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClick
        flag 2 (0x4L): data.rule
        flag 3 (0x8L): data.sort
        flag 4 (0x10L): data.gameName
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): TextUtils.isEmpty(data.gameName) is false
        flag 7 (0x80L): TextUtils.isEmpty(data.gameName) is true
    */
}
