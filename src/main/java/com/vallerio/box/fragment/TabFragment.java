/*
 * Builds the home screen as a row of tabs over swipeable pages, with the tabs driven by a
 * collection list fetched from the network. When the view is created it registers with EventBus,
 * looks up its views and starts the request. The response produces three fixed pages plus one
 * CollectionFragment per returned collection; these go to FragmentAdapter and are mirrored in the
 * TabLayout. initWancmsTab then styles each tab and installs a selection listener. getTab takes
 * scroll-offset events, from EventBus or from that listener, and uses them to switch the tab text
 * colour and fade the background view.
 */
package com.vallerio.box.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallerio.box.R;
import com.vallerio.box.domain.EventBean;
import com.vallerio.box.domain.EventType;
import com.vallerio.box.domain.MainTopCollectionResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.AllGameActivity;
import com.vallerio.box.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabFragment extends BaseFragment implements View.OnClickListener {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private View bg;
    private int edition;
    /**
     * Whether the last offset was below 500. It starts true to match the white text set in
     * initWancmsTab, and getTab repaints the tabs only when this value flips.
     */
    private boolean top = true;
    /**
     * Filled in the network callback. The same list instance is handed to the adapter, so after a
     * response index 0 is always the HomeFragment that the tab listener casts.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_tab, container, false);
        // Paired with unregister in onDestroyView, so getTab only receives events while the views
        // it touches exist.
        EventBus.getDefault().register(this);
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView() {
        mRootView.findViewById(R.id.iv_search).setOnClickListener(this);
        // Pushes the tab bar below the status bar by padding the top with its height.
        mRootView.findViewById(R.id.ll).setPadding(0, getStatusBarHeight(), 0, 0);
        bg = mRootView.findViewById(R.id.bg);
        viewPager = mRootView.findViewById(R.id.fragment_tab_viewpager);
        tabLayout = mRootView.findViewById(R.id.fragment_tab_tablayout);
        // Keeps up to four pages on each side of the current one alive, so the fixed pages and
        // several collections are not recreated while swiping.
        viewPager.setOffscreenPageLimit(4);
        // Called last because the response callback uses viewPager and tabLayout, which are
        // assigned above.
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                Util.skip(mContext, AllGameActivity.class);
                break;
        }
    }

    /**
     * @param textSize    选中时的文字大小
     * @param unTextSize  未选中的文字大小
     * @param mCustomView 标签的自定义布局
     */
    public void initWancmsTab(List<String> list, final int textSize, final int unTextSize, int mCustomView) {
        // Expects the tabs to already exist, one per title, as created by setupWithViewPager
        // before this call; a missing tab is skipped.
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(mCustomView);
                if (tabAt.getCustomView() != null) {
                    ImageView iv = null;
                    // tView and content are the same R.id.text view looked up twice, once as View
                    // and once as TextView.
                    View tView = (View) tabAt.getCustomView().findViewById(R.id.text);
                    TextView content = tabAt.getCustomView().findViewById(R.id.text);
                    content.setText(list.get(i));
                    content.setTextColor(Color.WHITE);
                    // Position 0 starts in the selected style (bold, textSize) and position 1
                    // swaps its text for an image. Every other position starts in the unselected
                    // style.
                    if (i == 0) {
                        content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        content.setTypeface(Typeface.DEFAULT_BOLD);
                    } else if (i == 1) {
                        iv = tabAt.getCustomView().findViewById(R.id.iv);
                        Glide.with(iv).load(R.mipmap.icon_home_newgame).into(iv);
                        tView.setVisibility(View.GONE);
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unTextSize);
                        content.setTypeface(Typeface.DEFAULT);
                    }
                }
            }
        }
        // Selection enlarges and bolds the tab text, and unselection reverts it; position 1 still
        // gets resized although its text is hidden.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                // Leaving the first tab sends a synthetic offset of 500. In getTab, 500 < 500 is
                // false, so the text turns dark, and the else branch sets the alpha to 500/500 =
                // 1, which makes the background fully opaque.
                if (tab.getPosition() == 0) {
                    ((HomeFragment) fragments.get(0)).postHeight();
                } else {
                    getTab(new EventBean<Float>(EventType.主页滑动, 500f));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unTextSize);
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Subscribe
    public void getTab(EventBean<Float> event) {

        if (event.getEventType() == EventType.主页滑动) {
            float getMessage = event.getMessage();

            // Repaints only on a crossing. For example, going from 300 to 600 flips top to false
            // and colours every tab color_text_1, while going from 600 to 800 changes nothing.
            if (top != (getMessage < 500f)) {
                top = getMessage < 500f;
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null && tab.getCustomView() != null) {
                        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text);
                        textView.setTextColor(top ? Color.WHITE : getResources().getColor(R.color.color_text_1));
                    }
                }
            }
            // Caps the alpha at 1 for offsets above 500 and otherwise scales it linearly; an
            // offset of 250 gives 0.5.
            if (getMessage > 500) {
                bg.setAlpha(1);
            } else {
                bg.setAlpha((getMessage / 500));
            }
        }

    }

    /**
     * onError is empty, so a failed request leaves the pager and tabs unpopulated.
     */
    private void getData() {
        NetWork.getInstance().GetMainTopCollection(new OkHttpClientManager.ResultCallback<MainTopCollectionResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(MainTopCollectionResult response) {
                List<String> list = new ArrayList<>();
                list.add("推荐");
                list.add("新游");
                list.add("排行榜");
                // Clearing first means a repeated response replaces the pages instead of appending
                // duplicates.
                fragments.clear();
                fragments.add(new HomeFragment());
                fragments.add(new NewGameFragment());
                fragments.add(new HomeRankFragment());
                // A null or empty collection list leaves only the three fixed tabs.
                if (response.getC() != null && response.getC().size() > 0) {
                    for (int i = 0; i < response.getC().size(); i++) {
                        list.add(response.getC().get(i).getPost_title());
                        fragments.add(CollectionFragment.newInstance2(response.getC().get(i).getId()));
                    }
                }
                // The titles and fragments must stay the same length, because the adapter indexes
                // both by the same position.
                FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments, list);
                viewPager.setAdapter(adapter);
                // This rebuilds the tabs from the adapter's titles, so it has to run before
                // initWancmsTab customises those tabs.
                tabLayout.setupWithViewPager(viewPager);
                // Selected tabs use 16 dip text and unselected tabs use 14 dip.
                initWancmsTab(list, 16, 14, R.layout.text_layout);
            }
        });
    }

    //     自定义 ViewPager 适配器
    class FragmentAdapter extends FragmentPagerAdapter {
        /**
         * Holds the caller's lists by reference, not as copies.
         */
        private List<Fragment> fragmentList;
        private List<String> title;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> title) {
            super(fm);
            this.fragmentList = fragments;
            this.title = title;
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment is already attached for the
         * position, so the list's instances are used the first time a page is shown.
         */
        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title.get(position);
        }
    }
}
