package com.zalrolin.oldpeopleshome.mvp.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the home shells (MainActivity, NewHomeActivity): one page per fragment, in list order.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragment;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragment = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }
}
