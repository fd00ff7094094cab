/*
 * Shows three PerOpenServiceFragment pages in a ViewPager linked to a TabLayout. dealView builds
 * the pages in the order TODAY, YESTERDAY, TOMORROW, installs the pager adapter and then calls
 * initTab, which creates the tabs from the pager and titles them by index. getInstance is the
 * factory that creates the fragment and stores the edition string on it.
 */
package com.vallerio.box.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.util.OnPagerChangeListenerImp;

import java.util.ArrayList;
import java.util.List;

public class WishesServerFragment extends WishesBaseFragment implements View.OnClickListener{

    private ViewPager viewPagerService;

    private List<Integer> radioButtonList;
    private TabLayout tabServer;
    private TextView tab,h5tab,distab;
    private String edition;
    public static WishesServerFragment getInstance(String edition){
        WishesServerFragment serverFragment=new WishesServerFragment();
        serverFragment.setEdition(edition);
        return serverFragment;
    }
    public void setEdition(String edition) {
        this.edition = edition;
    }
    /**
     * These codes are passed to PerOpenServiceFragment.getInstance, which decides what they mean.
     */
    public static final int TODAY = 3;
    public static final int YESTERDAY = 2;
    public static final int TOMORROW = 4;
    @Override
    protected void dealView(View view) {
        radioButtonList = new ArrayList<>();
        viewPagerService =findViewById(R.id.view_pager_open_service);
        final List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(PerOpenServiceFragment.getInstance(TODAY));
        mFragments.add(PerOpenServiceFragment.getInstance(YESTERDAY));
        mFragments.add(PerOpenServiceFragment.getInstance(TOMORROW));

        // The adapter returns the prebuilt instances from mFragments by index, so getCount is 3
        // and page i is always the same fragment object.
        viewPagerService.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }
        });
        // With three pages, a limit of 2 keeps every page alive from any position; from page 0,
        // both page 1 and page 2 are within two pages of it.
        viewPagerService.setOffscreenPageLimit(2);
        viewPagerService.addOnPageChangeListener(new OnPagerChangeListenerImp() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // Must run after setAdapter, because setupWithViewPager makes one tab per adapter page,
        // and getTabAt(0..2) returns a tab only when there are three pages.
        initTab();
    }
    private void initTab(){
        tabServer=findViewById(R.id.server_tab);
        tabServer.setupWithViewPager(viewPagerService);
        // Titles are set by index and must match the order of mFragments: today, yesterday,
        // tomorrow.
        tabServer.getTabAt(0).setText("今日开服");
        tabServer.getTabAt(1).setText("昨日开服");
        tabServer.getTabAt(2).setText("明日开服");
        // Fixed mode spreads the three tabs evenly across the width instead of letting them
        // scroll.
        tabServer.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_server;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
