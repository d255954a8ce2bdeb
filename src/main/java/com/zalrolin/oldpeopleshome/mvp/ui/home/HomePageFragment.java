/*
 * Fills the home tab from two presenter calls whose JSON answers come back through Success, told
 * apart by flag: 248 carries the banner list and the recommendations, 329 the unread count.
 * initView wires the views, builds the presenter and binds the adapter and the banner to the two
 * lists this fragment keeps, so later updates only clear and refill those lists. lzyLoadData
 * starts the loads. setCityName and findCityId may arrive from outside at any time, and showCity
 * puts them on screen once the views exist.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomePageContract;
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomePagePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.NewMessageCenterActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.CityWeather;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.WeatherHomeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.RecommendItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SingletonAll.NotifyStartActivitySingleton;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;

import java.util.ArrayList;
import java.util.List;


/**
 * 首页 of the old main screen: the located city and its weather, the unread message count, the home banners and the
 * recommendations (Goods/zalroLinIndex, flag 248; banner/get_num, flag 329).
 */
public class HomePageFragment extends BaseFragment<HomePageContract.Presenter> implements HomePageContract.View {

    private TextView city_tv, weather_tv, news_num_tv;
    private Banner banner;
    private RecyclerView recyclerView;
    private HomePageAdapter adapter;
    /**
     * The adapter keeps this same list object, so it is only cleared and refilled, never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    private List<RecommendItem> recommendItems = new ArrayList<>();
    /**
     * Kept in the same order as the banner's image list, so a click at position i refers to
     * bannerItems.get(i).
     */
    private List<IndexBannerItem> bannerItems = new ArrayList<>();
    /**
     * Either may be set before the views exist; showCity applies them later.
     */
    private String cityName, cityId;

    public static HomePageFragment newInstance(Bundle bundle) {
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        city_tv = (TextView) view.findViewById(R.id.city_tv);
        weather_tv = (TextView) view.findViewById(R.id.weather_tv);
        news_num_tv = (TextView) view.findViewById(R.id.news_num_tv);
        banner = (Banner) view.findViewById(R.id.banner);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The new presenter is not kept here; mPresenter is only assigned in setPresenter, which
        // must have run before lzyLoadData uses it.
        new HomePagePresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomePageAdapter(getContext(), recommendItems);
        recyclerView.setAdapter(adapter);
        banner.setImageLoader(new XutilsGlideImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                NotifyStartActivitySingleton.getInstance().banner_jump(getActivity(), bannerItems, position);
            }
        });
        city_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), WeatherHomeActivity.class));
            }
        });
        news_num_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), NewMessageCenterActivity.class));
            }
        });
        return view;
    }

    @Override
    protected void lzyLoadData() {
        showCity();
        // Asks for page "1" with "10" items; the answer comes back as flag 248.
        mPresenter.zalroLinIndex("1", "10");
        reFreshReadNum();
    }

    /**
     * 刷新未读消息数 (only for a signed-in user)
     */
    public void reFreshReadNum() {
        // Skips the request when no presenter is set yet or no user_id is stored, so for a
        // signed-out user the count stays as it was.
        if (mPresenter == null || TextUtils.isEmpty(SPUtils.get(getContext(), "user_id", "").toString())) {
            return;
        }
        mPresenter.get_num(SPUtils.get(getContext(), "access_token", "").toString());
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        showCity();
    }

    /**
     * 按定位的省、市、区在 area.json 里找天气城市 id, 找到后取实况天气
     */
    public void findCityId(String province, String city, String district) {
        cityId = CityWeather.findCityId(getContext(), province, city, district);
        showCity();
    }

    private void showCity() {
        // Null until initView has run; values already stored in the fields are shown when
        // lzyLoadData calls this again.
        if (city_tv == null) {
            return;
        }
        if (!TextUtils.isEmpty(cityName)) {
            city_tv.setText(cityName);
        }
        // Every call with a known cityId fetches the weather again, so a setCityName after
        // findCityId repeats the fetch.
        if (!TextUtils.isEmpty(cityId)) {
            getWeather();
        }
    }

    private void getWeather() {
        CityWeather.showCondition(cityId, this, weather_tv);
    }

    @Override
    public void Success(String result, int flag) {
        ResultString mResultInfo = JSON.parseObject(result, ResultString.class);
        // Replies with any errcode other than 200, or that arrive after the fragment is detached,
        // are dropped without a message.
        if (mResultInfo.getErrcode() != 200 || !isAdded()) {
            return;
        }
        switch (flag) {
            case 248:
                HomePageIndex index = JSON.parseObject(mResultInfo.getData(), HomePageIndex.class);
                bannerItems.clear();
                List<String> images = new ArrayList<>();
                if (index.getIndexBanner() != null) {
                    bannerItems.addAll(index.getIndexBanner());
                    for (IndexBannerItem item : bannerItems) {
                        images.add(item.getAd_img());
                    }
                }
                // With no banners the images list is empty, and the banner is still started with
                // it.
                banner.setImages(images);
                banner.start();
                recommendItems.clear();
                if (index.getRecommend() != null) {
                    recommendItems.addAll(index.getRecommend());
                }
                adapter.notifyDataSetChanged();
                break;
            case 329:
                // The data is the count as a decimal string: "3" shows 3, and "0" hides the badge.
                int num = Integer.parseInt(mResultInfo.getData());
                news_num_tv.setText(String.valueOf(num));
                news_num_tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * A failure changes nothing on screen.
     */
    @Override
    public void Faild() {
    }

    @Override
    public void finishLoad() {
    }

    @Override
    public void setPresenter(HomePageContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
