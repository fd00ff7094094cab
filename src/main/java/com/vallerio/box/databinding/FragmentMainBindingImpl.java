/*
 * Implements the main screen binding. It resolves fragment_main's views and four included layouts
 * into a slot array. On each binding pass it reads the bean's group1, group2, group3, collection1,
 * collection2, book, recommend and types values, hides each section whose value is null, and
 * passes the values to the included bindings and the RecyclerViews. The four included bindings are
 * treated as children throughout: invalidation, pending checks, the lifecycle owner and execution
 * are all forwarded to them. One dirty-flag word, guarded by synchronizing on this, is set by
 * setData and the include change callbacks and consumed by executeBindings.
 */
package com.vallerio.box.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallerio.box.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 34 slots in total. Slot 1, the LinearLayout stored as layout, holds four
        // included layouts whose bindings fill slots 9 to 12 in the order games, collection,
        // games, collection.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, 
            new String[] {"layout_main_games", "layout_main_collection", "layout_main_games", "layout_main_collection"},
            new int[] {9, 10, 11, 12},
            new int[] {com.vallerio.box.R.layout.layout_main_games, com.vallerio.box.R.layout.layout_main_collection, com.vallerio.box.R.layout.layout_main_games, com.vallerio.box.R.layout.layout_main_collection});
        // Slots 13 to 33 are views found by ID. Slots 0 to 8 are the views whose tags the
        // constructor clears, with slot 0 as the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.easyrefreshlayout, 13);
        sViewsWithIds.put(R.id.game_nsv, 14);
        sViewsWithIds.put(R.id.top_lin, 15);
        sViewsWithIds.put(R.id.card, 16);
        sViewsWithIds.put(R.id.cb_tab, 17);
        sViewsWithIds.put(R.id.main_test, 18);
        sViewsWithIds.put(R.id.horizontal_scrollview, 19);
        sViewsWithIds.put(R.id.li3, 20);
        sViewsWithIds.put(R.id.lin1, 21);
        sViewsWithIds.put(R.id.tv_new, 22);
        sViewsWithIds.put(R.id.yuyue_text, 23);
        sViewsWithIds.put(R.id.discount_text, 24);
        sViewsWithIds.put(R.id.tv_duobao, 25);
        sViewsWithIds.put(R.id.text_fanli, 26);
        sViewsWithIds.put(R.id.new_game_text, 27);
        sViewsWithIds.put(R.id.lin2, 28);
        sViewsWithIds.put(R.id.yueka_text, 29);
        sViewsWithIds.put(R.id.server_text, 30);
        sViewsWithIds.put(R.id.activity_informaton, 31);
        sViewsWithIds.put(R.id.indicator, 32);
        sViewsWithIds.put(R.id.iv_adv, 33);
    }
    // views
    @Nullable
    private final com.vallerio.box.databinding.LayoutMainCollectionBinding collection1Include;
    @Nullable
    private final com.vallerio.box.databinding.LayoutMainCollectionBinding collection2Include;
    /**
     * Slot 5, the section for group3, is shown or hidden depending on whether group3 is null.
     */
    @NonNull
    private final android.widget.LinearLayout group3Layout;
    @NonNull
    private final android.widget.TextView titleText;

    public FragmentMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 makes group1 local field 0 and group2 local field 1, the two
        // ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[31]
            , (android.support.v7.widget.CardView) bindings[16]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (com.ajguan.library.EasyRefreshLayout) bindings[13]
            , (android.support.v4.widget.NestedScrollView) bindings[14]
            , (com.vallerio.box.databinding.LayoutMainGamesBinding) bindings[9]
            , (com.vallerio.box.databinding.LayoutMainGamesBinding) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[19]
            , (com.vallerio.box.view.Indicator) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (com.vallerio.box.view.ScollerTextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            );
        // Registers each include as a child of this binding. group1 and group2 come from slots 9
        // and 11.
        setContainedBinding(this.group1);
        setContainedBinding(this.group2);
        this.layout.setTag(null);
        this.llBook.setTag(null);
        // The collection includes come from slots 10 and 12 and are kept in private fields instead
        // of the base class. They are registered the same way, but they are not local fields, so
        // onFieldChange gets no callbacks for them.
        this.collection1Include = (com.vallerio.box.databinding.LayoutMainCollectionBinding) bindings[10];
        this.setContainedBinding(this.collection1Include);
        this.collection2Include = (com.vallerio.box.databinding.LayoutMainCollectionBinding) bindings[12];
        this.setContainedBinding(this.collection2Include);
        this.group3Layout = (android.widget.LinearLayout) bindings[5];
        this.group3Layout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.rvBook.setTag(null);
        this.rvGame.setTag(null);
        this.rvRecommend.setTag(null);
        this.rvType.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the invalidate bit 0x10, which passes
                // the 0x14 test in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // Invalidates each include as well, so every include rebinds along with this one.
        group1.invalidateAll();
        collection1Include.invalidateAll();
        group2.invalidateAll();
        collection2Include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true if this binding's flags are nonzero or if any of the four includes
        // reports pending work. The checks stop at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (group1.hasPendingBindings()) {
            return true;
        }
        if (collection1Include.hasPendingBindings()) {
            return true;
        }
        if (group2.hasPendingBindings()) {
            return true;
        }
        if (collection2Include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 3 is routed to setData and id 10 to setOnClick. Any other id returns false.
            if (3 == variableId) {
                setData((com.vallerio.box.domain.MainBean) variable);
            }
            else if (10 == variableId) {
                setOnClick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setData(@Nullable com.vallerio.box.domain.MainBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The data bit 0x4 is set under the lock before the rebind request, so the next pass
            // re-reads the whole bean.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Only stores the listener. No dirty bit is set, no rebind is requested, and
        // executeBindings reads no listener, so a new listener does not touch the views.
        this.mOnClick = OnClick;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Gives each include the same owner, so their lifecycle-aware work follows this binding's
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        group1.setLifecycleOwner(lifecycleOwner);
        collection1Include.setLifecycleOwner(lifecycleOwner);
        group2.setLifecycleOwner(lifecycleOwner);
        collection2Include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 and 1 exist; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeGroup1((com.vallerio.box.databinding.LayoutMainGamesBinding) object, fieldId);
            case 1 :
                return onChangeGroup2((com.vallerio.box.databinding.LayoutMainGamesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroup1(com.vallerio.box.databinding.LayoutMainGamesBinding Group1, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is handled. It sets bit 0x1 and returns true, so the base class
            // treats the change as relevant. Because 0x1 lies outside the 0x14 mask, the pass it
            // causes skips the bean reads and only reaches the include execution at the end.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGroup2(com.vallerio.box.databinding.LayoutMainGamesBinding Group2, int fieldId) {
        switch (fieldId) {
            // Same as for group1, but records the change in bit 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setData that arrives during the pass then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallerio.box.domain.MainBean data = mData;
        java.util.List<com.vallerio.box.domain.MainBean.Type> dataTypes = null;
        com.vallerio.box.domain.MainBean.Collection dataGroup1 = null;
        com.vallerio.box.domain.MainBean.Collection dataGroup2 = null;
        com.vallerio.box.domain.MainBean.Collection dataGroup3 = null;
        java.util.List<com.vallerio.box.domain.GameBean> dataGroup3Games = null;
        java.lang.String dataGroup3Title = null;
        java.util.List<com.vallerio.box.domain.GameBean> dataBook = null;
        java.util.List<com.vallerio.box.domain.GameBean> dataRecommend = null;
        com.vallerio.box.domain.MainBean.Collection dataCollection1 = null;
        com.vallerio.box.domain.MainBean.Collection dataCollection2 = null;
        boolean dataCollection1Null = false;
        boolean dataCollection2Null = false;
        boolean dataGroup1Null = false;
        boolean dataGroup2Null = false;
        boolean dataGroup3Null = false;
        boolean dataBookNull = false;
        int dataCollection1NullViewGONEViewVISIBLE = 0;
        int dataCollection2NullViewGONEViewVISIBLE = 0;
        int dataGroup1NullViewGONEViewVISIBLE = 0;
        int dataGroup2NullViewGONEViewVISIBLE = 0;
        int dataGroup3NullViewGONEViewVISIBLE = 0;
        int dataBookNullViewGONEViewVISIBLE = 0;

        // 0x14 combines the data bit 0x4 and the invalidate bit 0x10. Either bit re-reads the
        // whole bean and refreshes every view below.
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null bean, every value stays null, so every null test below is true and
                // every section is hidden.
                if (data != null) {
                    // read data.collection1
                    dataCollection1 = data.getCollection1();
                    // read data.book
                    dataBook = data.getBook();
                    // read data.recommend
                    dataRecommend = data.getRecommend();
                    // read data.group3
                    dataGroup3 = data.getGroup3();
                    // read data.group1
                    dataGroup1 = data.getGroup1();
                    // read data.types
                    dataTypes = data.getTypes();
                    // read data.collection2
                    dataCollection2 = data.getCollection2();
                    // read data.group2
                    dataGroup2 = data.getGroup2();
                }


                // read data.collection1 == null
                dataCollection1Null = (dataCollection1) == (null);
                // read data.book == null
                dataBookNull = (dataBook) == (null);
                // read data.group3 == null
                dataGroup3Null = (dataGroup3) == (null);
                // read data.group1 == null
                dataGroup1Null = (dataGroup1) == (null);
                // read data.collection2 == null
                dataCollection2Null = (dataCollection2) == (null);
                // read data.group2 == null
                dataGroup2Null = (dataGroup2) == (null);
                // Records in the local copy which branch each null test took, using the bit pairs
                // listed in the flag mapping. These bits are set only on the local dirtyFlags,
                // never on mDirtyFlags.
                if ((dirtyFlags & 0x14L) != 0) {
                    if(dataCollection1Null) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if(dataBookNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if(dataGroup3Null) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if(dataGroup1Null) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if(dataCollection2Null) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if(dataGroup2Null) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // group3's title and games are read only when group3 is present; otherwise both
                // stay null.
                if (dataGroup3 != null) {
                    // read data.group3.title
                    dataGroup3Title = dataGroup3.getTitle();
                    // read data.group3.games
                    dataGroup3Games = dataGroup3.getGames();
                }


                // read data.collection1 == null ? View.GONE : View.VISIBLE
                dataCollection1NullViewGONEViewVISIBLE = ((dataCollection1Null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read data.book == null ? View.GONE : View.VISIBLE
                dataBookNullViewGONEViewVISIBLE = ((dataBookNull)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read data.group3 == null ? View.GONE : View.VISIBLE
                dataGroup3NullViewGONEViewVISIBLE = ((dataGroup3Null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read data.group1 == null ? View.GONE : View.VISIBLE
                dataGroup1NullViewGONEViewVISIBLE = ((dataGroup1Null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read data.collection2 == null ? View.GONE : View.VISIBLE
                dataCollection2NullViewGONEViewVISIBLE = ((dataCollection2Null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read data.group2 == null ? View.GONE : View.VISIBLE
                dataGroup2NullViewGONEViewVISIBLE = ((dataGroup2Null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // Example: a bean with group1 set but book null gives VISIBLE for group1's root here
            // and GONE for llBook below.
            this.group1.getRoot().setVisibility(dataGroup1NullViewGONEViewVISIBLE);
            // An include whose section is hidden still receives setData, with null.
            this.group1.setData(dataGroup1);
            this.group2.getRoot().setVisibility(dataGroup2NullViewGONEViewVISIBLE);
            this.group2.setData(dataGroup2);
            this.llBook.setVisibility(dataBookNullViewGONEViewVISIBLE);
            this.collection1Include.getRoot().setVisibility(dataCollection1NullViewGONEViewVISIBLE);
            this.collection1Include.setData(dataCollection1);
            this.collection2Include.getRoot().setVisibility(dataCollection2NullViewGONEViewVISIBLE);
            this.collection2Include.setData(dataCollection2);
            this.group3Layout.setVisibility(dataGroup3NullViewGONEViewVISIBLE);
            // The title goes through the library's text adapter and is null when group3 is absent.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataGroup3Title);
            // group3's games fill rvGame. The book, recommend and types lists go straight to their
            // own RecyclerViews.
            com.vallerio.box.util.DataBindingHelper.setRvData(this.rvBook, dataBook, 0);
            com.vallerio.box.util.DataBindingHelper.setRvData(this.rvGame, dataGroup3Games, 0);
            com.vallerio.box.util.DataBindingHelper.setRvData(this.rvRecommend, dataRecommend, 0);
            com.vallerio.box.util.DataBindingHelper.setRvData(this.rvType, dataTypes, 0);
        }
        // batch finished
        executeBindingsOn(group1);
        // Together with the neighbouring executeBindingsOn calls, this runs each include's pending
        // bindings after its data was set above, so new values reach its views in the same pass.
        // The calls also run when only bit 0x1 or 0x2 was set.
        executeBindingsOn(collection1Include);
        executeBindingsOn(group2);
        executeBindingsOn(collection2Include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group1
        flag 1 (0x2L): group2
        flag 2 (0x4L): data
        flag 4 (0x10L): null
        flag 5 (0x20L): data.collection1 != null
        flag 6 (0x40L): data.collection1 == null
        flag 7 (0x80L): data.group2 != null
        flag 8 (0x100L): data.group2 == null
        flag 9 (0x200L): data.group3 != null
        flag 10 (0x400L): data.group3 == null
        flag 11 (0x800L): data.group1 != null
        flag 12 (0x1000L): data.group1 == null
        flag 13 (0x2000L): data.book != null
        flag 14 (0x4000L): data.book == null
        flag 15 (0x8000L): data.collection2 != null
        flag 16 (0x10000L): data.collection2 == null
    flag mapping end*/
}
