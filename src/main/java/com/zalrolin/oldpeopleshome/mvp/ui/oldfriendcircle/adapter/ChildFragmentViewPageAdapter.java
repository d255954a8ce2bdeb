package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * 老友圈子分类ViewPager适配器：每个子分类一页（第一页"全部"），页标题为分类名。
 * setFragments swaps in a new set of pages: the old fragments are removed from the manager, so the
 * pager builds the new ones instead of finding the old ones under their tags.
 */
public class ChildFragmentViewPageAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private List<String> titleList;
    private List<Fragment> fragmentList;

    public ChildFragmentViewPageAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm);
        this.fm = fm;
        this.titleList = titleList;
        this.fragmentList = fragmentList;
    }

    public void setFragments(List<Fragment> fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fragmentList) {
            ft.remove(f);
        }
        ft.commitNowAllowingStateLoss();
        fragmentList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
