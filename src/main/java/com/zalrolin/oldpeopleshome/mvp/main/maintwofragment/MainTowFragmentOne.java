/*
 * Shows the first pager page: today's date with its weekday, the lunar month and day, and the
 * located city with its current weather. Location can arrive before or after the view exists.
 * setCityName and findCityId only store their input and call showCity, which does nothing until
 * initView has bound the TextViews; initDatas calls showCity again, so nothing is lost. The host
 * must hand over the ViewPager through setmViewPager before the arrow is tapped. MobclickAgent
 * page tracking follows both resume/pause and the pager's visibility hint.
 */
package com.zalrolin.oldpeopleshome.mvp.main.maintwofragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.CityWeather;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.WeatherHomeActivity;
import com.zalrolin.oldpeopleshome.utils.Lauar;
import com.umeng.analytics.MobclickAgent;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 老年版首页第一页: 今天的日期和农历, 定位城市的天气; 右箭头翻到第二页(功能图标)
 */
public class MainTowFragmentOne extends BaseFragment<Object> {
    /**
     * Bundle keys read back in onCreate, so the values survive the fragment being recreated by the
     * system.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int mParam1;
    private String mParam2;
    /**
     * Set in onCreate. setUserVisibleHint can run before onCreate, and those early calls must not
     * open or close a tracked page.
     */
    private boolean isCreated;
    /**
     * Supplied by the host through setmViewPager. The right arrow turns this pager to index 1.
     */
    ViewPager mViewPager;

    TextView date_tv;
    TextView lunar_tv;
    TextView city_tv;
    TextView weather_tv;
    /** 定位可能先于页面创建返回, 先记下, 页面建好后再显示 */
    private String cityName;
    private String cityId;
    /**
     * Province, city and district waiting for lookup. showCity consumes the array and then clears
     * it, so each findCityId call triggers one lookup.
     */
    private String[] located;

    public MainTowFragmentOne() {
    }

    /**
     * The arguments go through setArguments instead of a constructor, because the system recreates
     * fragments with the empty constructor.
     */
    public static MainTowFragmentOne newInstance(int param1, String param2) {
        MainTowFragmentOne fragment = new MainTowFragmentOne();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_main_tow_fragment_one, container, false);
        date_tv = (TextView) view.findViewById(R.id.date_tv);
        lunar_tv = (TextView) view.findViewById(R.id.lunar_tv);
        city_tv = (TextView) view.findViewById(R.id.city_tv);
        weather_tv = (TextView) view.findViewById(R.id.weather_tv);
        // Moves the pager to the second page, which holds the function icons.
        view.findViewById(R.id.arrow_right_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        view.findViewById(R.id.weather_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), WeatherHomeActivity.class));
            }
        });
        return view;
    }

    @Override
    protected void initDatas() {
        // now and c are both taken from the current clock. The formatter uses now and the weekday
        // and lunar fields use c.
        Date now = new Date();
        Calendar c = Calendar.getInstance();
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weeks.
        // For example, Wednesday is 4, which gives index 3, "星期三".
        date_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(now) + " " + weeks[c.get(Calendar.DAY_OF_WEEK) - 1]);
        // Calendar.MONTH is zero-based, so 1 is added; January, 0, is passed as "1". All three
        // values are passed to getLunarMD as strings.
        lunar_tv.setText(Lauar.getLunarMD(c.get(Calendar.YEAR) + "", (c.get(Calendar.MONTH) + 1) + "", c.get(Calendar.DAY_OF_MONTH) + ""));
        showCity();
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    public void setmViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        showCity();
    }

    /**
     * 按定位的省、市、区在 area.json 里找天气城市 id (页面建好后再找), 找到后取实况天气
     */
    public void findCityId(String province, String city, String district) {
        located = new String[]{province, city, district};
        showCity();
    }

    /**
     * city_tv is null until initView runs, so calls made before the view exists return here and
     * are replayed by initDatas.
     */
    private void showCity() {
        if (city_tv == null) {
            return;
        }
        if (!TextUtils.isEmpty(cityName)) {
            city_tv.setText(cityName);
        }
        // The city id is looked up once per location. cityId is then kept, so a later showCity
        // call, for instance from setCityName or after the view is rebuilt, fetches the weather
        // again without a new lookup.
        if (located != null) {
            cityId = CityWeather.findCityId(getContext(), located[0], located[1], located[2]);
            located = null;
        }
        if (!TextUtils.isEmpty(cityId)) {
            getWeather();
        }
    }

    private void getWeather() {
        CityWeather.showCondition(cityId, this, weather_tv);
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    /**
     * Pairs with onPause. setUserVisibleHint sends the same start and end events when the page is
     * swiped in or out.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("老年版首页1");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("老年版首页1");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {
            return;
        }
        if (isVisibleToUser) {
            MobclickAgent.onPageStart("老年版首页1");
        } else {
            MobclickAgent.onPageEnd("老年版首页1");
        }
    }
}
