/*
 * Hosts the ranking screen: a search bar that opens the all-games list, a row of three tab labels
 * with underline views, and a ViewPager of ranking lists built from RankListFragment. Tab clicks
 * move the pager, and the pager's scroll callback calls scoller to move the highlight, so labels
 * and pages stay in step through the pager alone. On creation, the static RankActivity.edition
 * picks the starting tab by simulating a click. The pager holds two lists, both with ranking type
 * "1": one for edition "0" and one for edition "4".
 */
package com.vallerio.box.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.ui.AllGameActivity;
import com.vallerio.box.ui.RankActivity;
import com.vallerio.box.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜fragment
 */

public class RankFragment extends BaseFragment implements View.OnClickListener {
    private View view1;
    private View view2;
    private View view3;
    private TextView tab;
    private TextView distab;
    private TextView h5tab;
    private ViewPager viewPager;

    private String pktype = "";//排行榜类型

    /**
     * 获取排行榜fragment实例
     *
     * @param pktype 排行榜类型
     */
    public static RankFragment getInstance(String pktype) {
        // Built with a no-arg constructor plus a setter, so pktype is held only in the field and
        // is not put into the fragment's argument Bundle.
        RankFragment fragment = new RankFragment();
        fragment.setPktype(pktype);
        return fragment;
    }

    /**
     * 设置排行榜类型
     *
     * @param pktype 排行榜类型
     */
    public void setPktype(String pktype) {
        this.pktype = pktype;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_rank, container, false);
        initView();
        // Choosing the start tab with performClick goes through onClick, so edition "1" opens page
        // 1 and any other value opens page 0, exactly as a user tap would.
        switch (RankActivity.edition) {
            case "1":
                distab.performClick();
                break;
            default:
                tab.performClick();
                break;
        }
        return mRootView;
    }

    private void initView() {
        // The search bar opens AllGameActivity; the same view is also handed to
        // setViewFitsSystemWindowsL from the base class.
        mRootView.findViewById(R.id.ll_search).setOnClickListener(v -> {
            Util.skip(mContext, AllGameActivity.class);
        });
        setViewFitsSystemWindowsL(mRootView.findViewById(R.id.ll_search));
        view1 = (View) mRootView.findViewById(R.id.view1);
        view2 = (View) mRootView.findViewById(R.id.view2);
        view3 = (View) mRootView.findViewById(R.id.view3);
        tab = (TextView) mRootView.findViewById(R.id.bt_tab);
        distab = (TextView) mRootView.findViewById(R.id.dis_tab);
        h5tab = (TextView) mRootView.findViewById(R.id.h5_tab);
        tab.setOnClickListener(this);
        h5tab.setOnClickListener(this);
        distab.setOnClickListener(this);
        viewPager = (ViewPager) mRootView.findViewById(R.id.rank_viewpager);
        FragmentAdapter adapter = null;
        // The order of this list defines the page indices that onClick and scoller rely on: index
        // 0 is edition "0" and index 1 is edition "4".
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(RankListFragment.getIntance("0", "1"));
        fragmentList.add(RankListFragment.getIntance("4", "1"));
        // The child fragment manager scopes the pages to this fragment, so they are attached and
        // removed along with it rather than with the activity.
        adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the leftmost visible page on every scroll frame, so the
                // highlight changes only when that page changes. For example, dragging from page 0
                // to page 1 keeps tab 0 lit until page 1 fills the left edge.
                scoller(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Lights one of three tabs by showing its underline view and colouring its label, then hides
     * the other underlines and sets the other labels to the plain colour. Any position other than
     * 0, 1 or 2 changes nothing.
     */
    public void scoller(int pos) {
        switch (pos) {
            case 0:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                tab.setTextColor(Color.parseColor("#E8512E"));
                distab.setTextColor(Color.parseColor("#333333"));
                h5tab.setTextColor(Color.parseColor("#333333"));
                break;
            case 1:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                tab.setTextColor(Color.parseColor("#333333"));
                distab.setTextColor(Color.parseColor("#E8512E"));
                h5tab.setTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                tab.setTextColor(Color.parseColor("#333333"));
                distab.setTextColor(Color.parseColor("#333333"));
                h5tab.setTextColor(Color.parseColor("#E8512E"));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each label maps to a pager index. The scroll callback then updates the highlight, so
        // this method never touches colours itself.
        switch (v.getId()) {
            case R.id.bt_tab:
                viewPager.setCurrentItem(0);
                break;
            case R.id.dis_tab:
                viewPager.setCurrentItem(1);
                break;
            case R.id.h5_tab:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pager adapter over a fixed list. FragmentPagerAdapter calls getItem only for a page it has
     * not yet added, and keeps added pages in the fragment manager afterwards.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count is the list size, which is two as built in initView.
            return fragmentList.size();
        }
    }

}
