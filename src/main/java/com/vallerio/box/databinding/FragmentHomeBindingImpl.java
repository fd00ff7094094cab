/*
 * Binds the home screen layout to a MainBean. The constructor resolves the layout's views into a
 * slot array, stores them and schedules a first binding pass. setData stores the bean and marks it
 * dirty. executeBindings then reads the game, recommend and types lists from the bean and gives
 * each one to DataBindingHelper.setRvData for its RecyclerView. The setters and the binding pass
 * share one dirty-flag word, which is guarded by synchronizing on this.
 */
package com.vallerio.box.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its index in the bindings array. Slots 0 to 3 are not listed here;
        // they are the root and the three RecyclerViews whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 4);
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.rv_fun, 8);
        sViewsWithIds.put(R.id.sb_fun, 9);
        sViewsWithIds.put(R.id.vf, 10);
        sViewsWithIds.put(R.id.iv_adv, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 covers slots 0 to 11, which matches the highest index, 11, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type in the order the superclass constructor expects. A
        // local field count of 0 means no observable child objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.support.v4.widget.NestedScrollView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.vallerio.box.view.RecyclerViewScrollBar) bindings[9]
            , (com.hjq.shape.view.ShapeView) bindings[7]
            , (android.widget.AdapterViewFlipper) bindings[10]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that were used to locate these slots, which leaves the views' tags free
        // for other uses.
        this.rootLayout.setTag(null);
        this.rvGames.setTag(null);
        this.rvRecommend.setTag(null);
        this.rvType.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the invalidate bit and requests the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and it alone passes the 0x3 test in
                // executeBindings.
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
            // Only id 3 is accepted and routed to setData. Any other id returns false, so the
            // caller knows this layout has no such variable; a value of the wrong type fails the
            // cast.
            if (3 == variableId) {
                setData((com.vallerio.box.domain.MainBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setData(@Nullable com.vallerio.box.domain.MainBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The data bit is set under the lock before the rebind request, so the pending pass
            // sees the new bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setData that arrives during the pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallerio.box.domain.MainBean data = mData;
        java.util.List<com.vallerio.box.domain.MainBean.Collection> dataGame = null;
        java.util.List<com.vallerio.box.domain.MainBean.Type> dataTypes = null;
        java.util.List<com.vallerio.box.domain.GameBean> dataRecommend = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, all three lists stay null and are still passed on below.
                if (data != null) {
                    // read data.game
                    dataGame = data.getGame();
                    // read data.recommend
                    dataRecommend = data.getRecommend();
                    // read data.types
                    dataTypes = data.getTypes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setData(bean) the flags are 0x1, and 0x1 & 0x3 is nonzero, so each
            // RecyclerView receives its list from the bean.
            com.vallerio.box.util.DataBindingHelper.setRvData(this.rvGames, dataGame, 0);
            com.vallerio.box.util.DataBindingHelper.setRvData(this.rvRecommend, dataRecommend, 0);
            com.vallerio.box.util.DataBindingHelper.setRvData(this.rvType, dataTypes, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
