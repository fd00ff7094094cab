/*
 * Shows four child game-list pages in a ViewPager, under a row of four tab buttons with a sliding
 * underline. onCreateView inflates the layout, then initView finds the views and wires the tab
 * clicks, then initData builds the page list and adapter. That order matters because initData uses
 * the pager that initView finds. Tab clicks and swipes both go through resetImgs, which recolors
 * the tab labels, swaps their icons and moves the underline. The underline's first placement waits
 * for the first layout pass and is handed off through a Handler, and the pager sits in a static
 * field shared by every instance of this class.
 */
package com.vallerio.box.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vallerio.box.R;

import java.util.ArrayList;
import java.util.List;

public class GameFragment extends BaseFragment implements View.OnClickListener{


    /**
     * Static, so it outlives this fragment's view; onDestroyView clears it only while it still
     * points at this view's pager.
     */
    public static ViewPager viewPager;
    private List<Fragment> mFragments;
    private ListView game_gv_sort;
    private TextView tv1,tv2,tv3,tv4;
    private ImageView iv_1,iv_2,iv_3,iv_4;
    private LinearLayout ll_1,ll_2,ll_3,ll_4;
    private View v_slider;
    /**
     * Left edge of the first tab in pixels, captured on the first layout pass and read by
     * mHandler.
     */
    private int sliderLeft;

    @Override
    public void onClick(View v) {
        // Each tab container maps to page index 0 to 3. resetImgs runs directly here and runs
        // again through onPageSelected when the page actually changes.
        switch (v.getId()){
            case R.id.ll_1:
                resetImgs(0);
                viewPager.setCurrentItem(0);
                break;

            case R.id.ll_2:
                resetImgs(1);
                viewPager.setCurrentItem(1);
                break;

            case R.id.ll_3:
                resetImgs(2);
                viewPager.setCurrentItem(2);
                break;

            case R.id.ll_4:
                resetImgs(3);
                viewPager.setCurrentItem(3);
                break;

        }
    }

    // Places the slider under the first tab once its layout is known
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Sizes the underline to the first tab's width and shifts it to sliderLeft. It runs
            // after the layout listener posts message 0, so the width is already measured rather
            // than 0; the message's contents are ignored.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v_slider.getLayoutParams();
            lp.width = ll_1.getWidth();
            lp.leftMargin = sliderLeft;
            v_slider.setLayoutParams(lp);
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        fragment_view = inflater.inflate(R.layout.fragment_game, container, false);

        initView();
        initData();

        return fragment_view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check leaves the static pager alone if another instance has since replaced
        // it with its own.
        if (fragment_view != null && viewPager == fragment_view.findViewById(R.id.vp_game)) {
            viewPager = null;
        }
    }

    private FragmentPagerAdapter mAdapter;

    private void initData(){

        // The order of this list fixes the index used by the tab clicks and resetImgs: all games,
        // hot, new, then the wishes-server page.
        mFragments = new ArrayList<>();

        AllGameFragment allGameFragment = new AllGameFragment();
        HotGameFragment hotGameFragment = new HotGameFragment();
        NewGameFragment newGameFragment = new NewGameFragment();
        WishesServerFragment wishesServerFragment = new WishesServerFragment();

        mFragments.add(allGameFragment);
        mFragments.add(hotGameFragment);
        mFragments.add(newGameFragment);
        mFragments.add(wishesServerFragment);

        // Pages come from the prebuilt list, so the adapter hands the same four instances to the
        // child FragmentManager.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPager.setAdapter(mAdapter);
        // With four pages, a limit of 4 keeps every page other than the current one attached, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(4);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes arrive here, and resetImgs keeps the tab row in step with the visible
                // page.
                viewPager.setCurrentItem(position);
                resetImgs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView(){
        viewPager = (ViewPager) fragment_view.findViewById(R.id.vp_game);
        tv1 = (TextView) fragment_view.findViewById(R.id.tv_1);
        tv2 = (TextView) fragment_view.findViewById(R.id.tv_2);
        tv3 = (TextView) fragment_view.findViewById(R.id.tv_3);
        tv4 = (TextView) fragment_view.findViewById(R.id.tv_4);

        iv_1 = (ImageView) fragment_view.findViewById(R.id.iv_1);
        iv_2 = (ImageView) fragment_view.findViewById(R.id.iv_2);
        iv_3 = (ImageView) fragment_view.findViewById(R.id.iv_3);
        iv_4 = (ImageView) fragment_view.findViewById(R.id.iv_4);

        ll_1 = (LinearLayout) fragment_view.findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) fragment_view.findViewById(R.id.ll_2);
        ll_3 = (LinearLayout) fragment_view.findViewById(R.id.ll_3);
        ll_4 = (LinearLayout) fragment_view.findViewById(R.id.ll_4);

        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);

        game_gv_sort = (ListView) fragment_view.findViewById(R.id.game_gv_sort);

        v_slider = fragment_view.findViewById(R.id.v_slider);
        // Widths and positions read as 0 before layout, so the slider is placed from the first
        // global layout. The listener removes itself so that later layouts do not move the slider
        // back to the first tab.
        ll_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sliderLeft= ll_1.getLeft();
                mHandler.sendEmptyMessage(0);
                ll_1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    public void resetImgs(int position){
        // Multiplication binds first, so this is the tab width times the position plus one pixel:
        // with 270-pixel tabs, position 2 gives 541. Every tab is treated as being as wide as the
        // first.
        int left =  ll_1.getWidth() * position+1;
        // Only positions 0 to 3 restyle the row. The selected label gets the green title color and
        // a selected icon; the other three get #333333 and their normal icons.
        switch (position){
            case 0:
                tv1.setTextColor(getResources().getColor(R.color.common_green_title));
                tv2.setTextColor(Color.parseColor("#333333"));
                tv3.setTextColor(Color.parseColor("#333333"));
                tv4.setTextColor(Color.parseColor("#333333"));
                iv_1.setImageResource(R.mipmap.wan_allgame_selected);
                iv_2.setImageResource(R.mipmap.hot_normal);
                iv_3.setImageResource(R.mipmap.top_normal);
                iv_4.setImageResource(R.mipmap.server_normal);
                break;

            case 1:
                tv1.setTextColor(Color.parseColor("#333333"));
                tv2.setTextColor(getResources().getColor(R.color.common_green_title));
                tv3.setTextColor(Color.parseColor("#333333"));
                tv4.setTextColor(Color.parseColor("#333333"));
                iv_1.setImageResource(R.mipmap.wan_allgame_normal);
                iv_2.setImageResource(R.mipmap.hot_select);
                iv_3.setImageResource(R.mipmap.top_normal);
                iv_4.setImageResource(R.mipmap.server_normal);
                break;

            case 2:
                tv1.setTextColor(Color.parseColor("#333333"));
                tv2.setTextColor(Color.parseColor("#333333"));
                tv3.setTextColor(getResources().getColor(R.color.common_green_title));
                tv4.setTextColor(Color.parseColor("#333333"));
                iv_1.setImageResource(R.mipmap.wan_allgame_normal);
                iv_2.setImageResource(R.mipmap.hot_normal);
                iv_3.setImageResource(R.mipmap.top_select);
                iv_4.setImageResource(R.mipmap.server_normal);
                break;

            case 3:
                tv1.setTextColor(Color.parseColor("#333333"));
                tv2.setTextColor(Color.parseColor("#333333"));
                tv3.setTextColor(Color.parseColor("#333333"));
                tv4.setTextColor(getResources().getColor(R.color.common_green_title));
                iv_1.setImageResource(R.mipmap.wan_allgame_normal);
                iv_2.setImageResource(R.mipmap.hot_normal);
                iv_3.setImageResource(R.mipmap.top_normal);
                iv_4.setImageResource(R.mipmap.server_select);
                break;
        }
        // The slider is resized and moved for any position, including one that matches none of the
        // switch cases.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v_slider.getLayoutParams();
        lp.width = ll_1.getWidth();
        lp.leftMargin = left;
        v_slider.setLayoutParams(lp);
    }
}
