/*
 * Builds a two-tab screen on top of WishesBaseFragment, which inflates the layout from setLayout
 * and then calls dealView. dealView styles the TabLayout, creates two MessageChildFragment pages
 * with the ints 1 and 2, and puts them in a ViewPager through CommonFragmentAdapter with the
 * titles list. The tabs are then linked to the pager.
 */
package com.vallerio.box.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.vallerio.box.R;
import com.vallerio.box.util.CommonFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class EventFragment extends WishesBaseFragment {

    private TabLayout tabLayout;
    private List<String> mStrings = new ArrayList<>();
    public  ViewPager viewpagerEvent;

    /**
     * Holds 1 and NEW_SERVICE holds 2, the same values passed to MessageChildFragment.getInstance
     * below.
     */
    public static final int REBATE_EVENT = 1;

    public static final int NEW_SERVICE = 2;

    @Override
    protected void dealView(View view) {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout_event);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Indicator height and, below, the elevation are set in pixels, not dp.
        tabLayout.setSelectedTabIndicatorHeight(10);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        ViewCompat.setElevation(tabLayout, 10);

        // Titles are matched to pages by index: the first title goes with getInstance(1), the
        // second with getInstance(2).
        mStrings.add("游戏新闻");
        mStrings.add("游戏活动");

        List<MessageChildFragment> fragments = new ArrayList<>();

        fragments.add((MessageChildFragment) MessageChildFragment.getInstance(1));
        fragments.add((MessageChildFragment) MessageChildFragment.getInstance(2));
        viewpagerEvent = (ViewPager) findViewById(R.id.view_pager_event);

        // The child fragment manager is used because the pages are nested inside this fragment.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), fragments, mStrings);
        viewpagerEvent.setAdapter(adapter);
        // Comes after setAdapter because the tabs are created from the pager's adapter.
        tabLayout.setupWithViewPager(viewpagerEvent);
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_event;
    }

}
