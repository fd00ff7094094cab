/*
 * Declares the main screen binding: two bindable variables (a MainBean and a click listener), the
 * views and included game-group bindings of fragment_main, and static inflate and bind factories.
 * A concrete subclass builds the view references and implements setData and setOnClick. Callers
 * read the variables back through the getters. Every factory either inflates the layout or
 * attaches to an existing view, in both cases through the library's lookup by layout id, and casts
 * the result to this type.
 */
package com.vallerio.box.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.vallerio.box.R;
import com.vallerio.box.domain.MainBean;
import com.vallerio.box.view.Indicator;
import com.vallerio.box.view.ScollerTextView;

public abstract class FragmentMainBinding extends ViewDataBinding {

    @Bindable
    protected MainBean mData;
    /**
     * Holds the listener given to setOnClick. The getter returns it unchanged.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    // views
    @NonNull
    public final TextView activityInformaton;
    @NonNull
    public final CardView card;
    @NonNull
    public final ConvenientBanner cbTab;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final EasyRefreshLayout easyrefreshlayout;
    @NonNull
    public final NestedScrollView gameNsv;
    /**
     * group1 and group2 are bindings of included layouts rather than plain views. The subclass
     * sets their data and root visibility during each binding pass.
     */
    @NonNull
    public final LayoutMainGamesBinding group1;
    @NonNull
    public final LayoutMainGamesBinding group2;
    @NonNull
    public final HorizontalScrollView horizontalScrollview;
    @NonNull
    public final Indicator indicator;
    @NonNull
    public final ImageView ivAdv;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final LinearLayout li3;
    @NonNull
    public final LinearLayout lin1;
    @NonNull
    public final LinearLayout lin2;
    @NonNull
    public final LinearLayout llBook;
    @NonNull
    public final ScollerTextView mainTest;
    @NonNull
    public final TextView newGameText;
    @NonNull
    public final RecyclerView rvBook;
    @NonNull
    public final RecyclerView rvGame;
    @NonNull
    public final RecyclerView rvRecommend;
    @NonNull
    public final RecyclerView rvType;
    @NonNull
    public final TextView serverText;
    @NonNull
    public final RelativeLayout swipeContainer;
    @NonNull
    public final TextView textFanli;
    @NonNull
    public final LinearLayout topLin;
    @NonNull
    public final TextView tvDuobao;
    @NonNull
    public final TextView tvNew;
    @NonNull
    public final TextView yuekaText;
    @NonNull
    public final TextView yuyueText;

    /**
     * The subclass resolves every view and passes it in, so each field is final and assigned once.
     * The parameter order must match the argument order the subclass uses.
     */
    protected FragmentMainBinding(Object bindingComponent, View root, int localFieldCount
        , TextView activityInformaton, CardView card, ConvenientBanner cbTab, TextView discountText
        , EasyRefreshLayout easyrefreshlayout, NestedScrollView gameNsv, LayoutMainGamesBinding group1
        , LayoutMainGamesBinding group2, HorizontalScrollView horizontalScrollview, Indicator indicator
        , ImageView ivAdv, LinearLayout layout, LinearLayout li3, LinearLayout lin1, LinearLayout lin2
        , LinearLayout llBook, ScollerTextView mainTest, TextView newGameText, RecyclerView rvBook
        , RecyclerView rvGame, RecyclerView rvRecommend, RecyclerView rvType, TextView serverText
        , RelativeLayout swipeContainer, TextView textFanli, LinearLayout topLin, TextView tvDuobao
        , TextView tvNew, TextView yuekaText, TextView yuyueText) {
        // localFieldCount is how many observable objects the base class tracks for this binding.
        // The subclass passes 2, one for each included game group.
        super(bindingComponent, root, localFieldCount);
        this.activityInformaton = activityInformaton;
        this.card = card;
        this.cbTab = cbTab;
        this.discountText = discountText;
        this.easyrefreshlayout = easyrefreshlayout;
        this.gameNsv = gameNsv;
        this.group1 = group1;
        this.group2 = group2;
        this.horizontalScrollview = horizontalScrollview;
        this.indicator = indicator;
        this.ivAdv = ivAdv;
        this.layout = layout;
        this.li3 = li3;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.llBook = llBook;
        this.mainTest = mainTest;
        this.newGameText = newGameText;
        this.rvBook = rvBook;
        this.rvGame = rvGame;
        this.rvRecommend = rvRecommend;
        this.rvType = rvType;
        this.serverText = serverText;
        this.swipeContainer = swipeContainer;
        this.textFanli = textFanli;
        this.topLin = topLin;
        this.tvDuobao = tvDuobao;
        this.tvNew = tvNew;
        this.yuekaText = yuekaText;
        this.yuyueText = yuyueText;
    }

    // variables
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        // Returns null until setOnClick has stored a listener.
        return mOnClick;
    }

    /**
     * Abstract, so the concrete class decides what a new listener triggers.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);

    @Nullable
    public com.vallerio.box.domain.MainBean getData() {
        // Returns the last bean given to setData, or null if none has been set.
        return mData;
    }

    /**
     * Implementations store the bean in mData and mark it for the next binding pass.
     */
    public abstract void setData(@Nullable com.vallerio.box.domain.MainBean Data);


    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overload that uses the default component and forwards to the deprecated variant below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_main under root, attaching it only when attachToRoot is true.
        return (FragmentMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component overload for inflating without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller places the returned root
        // itself.
        return (FragmentMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null, false, bindingComponent);
    }
    public static FragmentMainBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from fragment_main, because the lookup is keyed by that layout id.
        return (FragmentMainBinding)bind(bindingComponent, view, R.layout.fragment_main);
    }
}
