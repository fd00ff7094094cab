/*
 * Feeds a ViewPager pages from a caller's fragment list and titles matched by index; the page
 * count comes from the fragments alone, so the titles may be fewer or absent.
 */
package com.vallerio.box.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments and their page titles, in the same order.
 */
public class CommonFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<T> mFragments;
    private final List<String> mTitles;

    public CommonFragmentAdapter(FragmentManager fm, List<T> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or short title list gives a null title, e.g. three fragments with two titles
        // leave page 2 untitled.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
