/*
 * Pages the shop by goods type: position i shows fragmentList[i] and is titled with
 * goodsTypeList[i].type_name. It keeps the FragmentManager so that setFragments can remove the old
 * pages before the pager builds new ones.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsTypeItem;

import java.util.List;

/**
 * 商城分类ViewPager适配器：每个商品分类一页，页标题为分类名(type_name)。
 * setFragments replaces the pages after a reload: the old fragments are taken out of the
 * FragmentManager first, so the pager creates the new ones instead of reusing the old.
 */
public class ShoppingFragmentViewPageAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private List<GoodsTypeItem> goodsTypeList;
    private List<Fragment> fragmentList;

    public ShoppingFragmentViewPageAdapter(FragmentManager fm, List<GoodsTypeItem> goodsTypeList, List<Fragment> fragmentList) {
        super(fm);
        // The same manager the base class uses, kept here for the removal transaction in
        // setFragments.
        this.fm = fm;
        this.goodsTypeList = goodsTypeList;
        this.fragmentList = fragmentList;
    }

    public void setFragments(List<Fragment> fragments) {
        if (fragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fragmentList) {
                ft.remove(f);
            }
            // commitAllowingStateLoss lets the removal run even after the activity has saved its
            // state.
            ft.commitAllowingStateLoss();
            // executePendingTransactions removes the old fragments now, before
            // notifyDataSetChanged, so the pager finds no leftover fragment under a page's tag and
            // calls getItem for the new ones.
            fm.executePendingTransactions();
        }
        this.fragmentList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard every page on notifyDataSetChanged and rebuild it
        // from the current list.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // goodsTypeList must hold at least as many entries as fragmentList, in the same order, or
        // titles go out of range or mismatch.
        return goodsTypeList.get(position).getType_name();
    }
}
