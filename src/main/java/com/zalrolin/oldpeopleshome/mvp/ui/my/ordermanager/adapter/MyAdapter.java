/*
 * Pairs fragments and titles by index for a ViewPager. Both lists are kept by reference, so the
 * caller must keep them the same length and in the same order.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager页面适配器：每页一个Fragment，标题与Fragment按下标一一对应
 */
public class MyAdapter extends FragmentPagerAdapter {
    private List<String> mTitle;
    private List<Fragment> mFragment;

    public MyAdapter(FragmentManager fm, List<String> mTitle, List<Fragment> mFragment) {
        super(fm);
        this.mTitle = mTitle;
        this.mFragment = mFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so a shorter title list makes
        // getPageTitle fail for the extra pages.
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The label for the page at position i is the title at index i.
        return mTitle.get(position);
    }
}
