/*
 * Hosts two pages in a ViewPager, a video feed and the video history, with two text tabs above
 * them whose colours mark the selected page. The second page is gated on MyApplication.isLogined.
 * Tapping its tab while logged out opens the login screen instead of switching pages, while
 * swiping onto it while logged out still selects it but also opens the login screen. When the
 * fragment becomes visible the feed fragment is asked to update, and when it is hidden the video
 * player is paused.
 */
package com.vallerio.box.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.util.MyApplication;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class VideoSumFragment extends Fragment {
    private View view;
    private TextView text1, text2;
    private ViewPager viewPager;
    /**
     * Page order matters: index 0 is the feed and index 1 is the history, matching the tab
     * handlers and onPageSelected.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;
    private VideoFragment videoFragment;
    private boolean isfrist=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_sum, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        init();

        return view;
    }

    public void init(){
        text1= (TextView) view.findViewById(R.id.text1);
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
                // White marks the active tab and grey the inactive one; onPageSelected uses the
                // same pair.
                text1.setTextColor(Color.parseColor("#ffffff"));
                text2.setTextColor(Color.parseColor("#b6b6b6"));

            }
        });
        text2= (TextView) view.findViewById(R.id.text2);
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users stay on the current page, and the tab colours are left
                // unchanged.
                if (!MyApplication.isLogined){
                    Intent intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    viewPager.setCurrentItem(1);
                    text2.setTextColor(Color.parseColor("#ffffff"));
                    text1.setTextColor(Color.parseColor("#b6b6b6"));
                }

            }
        });
        // Kept in a field so that setUserVisibleHint can call updataView on it.
        videoFragment=new VideoFragment();
        mFragment.add(videoFragment);
        mFragment.add(new VideoHisterFragment());

        // Uses the child fragment manager because the pages are nested inside this fragment.
        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }
            @Override
            public int getCount() {
                return mFragment.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab colours in step with swipes as well as taps, since a page change
                // from setCurrentItem also reaches this callback.
                if (i==0){
                    text1.setTextColor(Color.parseColor("#ffffff"));
                    text2.setTextColor(Color.parseColor("#b6b6b6"));
                }
                if (i==1){
                    text2.setTextColor(Color.parseColor("#ffffff"));
                    text1.setTextColor(Color.parseColor("#b6b6b6"));
                    // Unlike a tab tap, a swipe has already moved to page 1, so the history page
                    // stays selected while the login screen opens.
                    if (!MyApplication.isLogined){
                        Intent intent=new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // Runs each time the fragment becomes visible; videoFragment is assigned in init,
            // which runs from onCreateView.
            videoFragment.updataView();
        }else {
            // Pauses the player through GSYVideoManager so playback stops while this fragment is
            // off screen.
            GSYVideoManager.onPause();
        }
    }
}
