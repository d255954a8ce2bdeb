/*
 * Serves each fragment by index, with the page count taken from the fragment list.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.collect;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的收藏ViewPager适配器：每个收藏分类一页，页标题为分类名
 */
public class CollectFragmentViewPageAdapter extends FragmentPagerAdapter {
    private List<String> titleList;
    private List<Fragment> fragmentList;

    public CollectFragmentViewPageAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm);
        this.titleList = titleList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list alone, so titleList must hold at least as many
        // entries or getPageTitle will fail.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title at index i labels the fragment at index i.
        return titleList.get(position);
    }
}
