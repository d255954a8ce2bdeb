/*
 * Pages the weather screen by city, serving one WeatherFragment per position from a list the
 * caller builds. Returning POSITION_NONE lets a rebuilt list replace every page.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.fragment.WeatherFragment;

import java.util.List;

/**
 * 天气页的城市分页; 城市列表重建后 notifyDataSetChanged 换成新的页面
 */
public class WeatherViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<WeatherFragment> fragmentList;

    public WeatherViewPagerAdapter(Context context, FragmentManager fm, List<WeatherFragment> fragmentList) {
        super(fm);
        // The list is held by reference, so the caller must change it before calling
        // notifyDataSetChanged.
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop all current pages on notifyDataSetChanged and ask
        // getItem again, so new fragments in the list are shown instead of the old ones.
        return POSITION_NONE;
    }
}
