/*
 * Shows weather as swipeable pages, one WeatherFragment per place. Page 0 is the current location,
 * taken from BaseApplication or defaulting to 上海市-黄浦区, and pages 1..n are the user's saved cities
 * read as a JSON array from SPUtils under the key user id + "add_city_json_data". Each location
 * page gets a city id looked up in the bundled area.json table, so that table is loaded before any
 * fragment is built. When a launched screen returns a result, the page list is rebuilt in place
 * and the adapter is notified; lifecycle callbacks also report to the NBS and Umeng analytics
 * agents.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.fragment.WeatherFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.WeatherAreaEntity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.WeatherProCityAddressEntity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 天气主页
 */
public class WeatherHomeActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Set by the view injector and passed to every fragment, so injection must happen before any
     * fragment is built.
     */
    RelativeLayout top_relayout;

    ViewPager mViewPager;
    private WeatherViewPagerAdapter adapter;
    /**
     * Pages in ViewPager order: index 0 is the location page, index i+1 is saved city list.get(i).
     * Handed to the adapter, then cleared and refilled in place on each rebuild rather than
     * replaced.
     */
    List<WeatherFragment> fragmentList;
    /**
     * Saved cities after dropping entries with a missing province or city; reassigned whenever the
     * stored JSON string is parsed.
     */
    List<WeatherProCityAddressEntity> list;
    /**
     * City table from area.json; null if the asset could not be read or parsed, which findCityId
     * treats as no match.
     */
    private List<WeatherAreaEntity> weatherAreaEntityList = new ArrayList<>();
    /**
     * Order matters: injection sets the views, the area table must exist before initFragment calls
     * findCityId, and fragmentList must be filled before the adapter is created over it.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_weather_home);
        ButterKnife.inject(this);
        weatherAreaEntityList = getStates(this);
        fragmentList = new ArrayList<>();
        list = new ArrayList<>();
        initFragment(0);
        adapter = new WeatherViewPagerAdapter(WeatherHomeActivity.this, getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);                                   //给viewpager设置适配器
        mViewPager.setCurrentItem(0);  //设置viewpager的初始界面
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
                //state的状态有三个，0表示什么都没做，1正在滑动，2滑动完毕

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                //当页面在滑动的时候会调用此方法，在滑动被停止之前，此方法回一直被调用。其中arg0表示当前页面，arg1表示当前页面偏移的百分比，arg2表示当前页面偏移的像素位置
                //初始的时候，arg0=0,arg1=0,arg2=0；当从第一页滑动到第二页没有滑动完毕的时候，arg0=0,arg1在0-1之间,arg2也在0-屏幕宽度之间；滑动完毕的时候，arg0=1,arg1=0,arg2=0

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes fragmentList directly, so the list must stay aligned with the
                // adapter's pages; the newly shown fragment is told it is visible and asked to
                // speak today's information.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                //当页面滑动完毕，才会调用该方法
                fragmentList.get(position).setVisible();
                fragmentList.get(position).speechTodayInfo();
                NBSActionInstrumentation.onPageSelectedExit();
            }

        });

    }

    /**
     * Builds the initial pages; curr is passed to every fragment as the position to treat as
     * current, which is 0 when called from initViews.
     */
    private void initFragment(int curr) {
        fragmentList.clear();
        list.clear();
        // Saved cities are stored per user: for user id 7 the key is "7add_city_json_data"; with
        // no stored user id the key is just "add_city_json_data".
        String id = SPUtils.get(getApplicationContext(), "user_id", "").toString();
        String str = SPUtils.get(getApplicationContext(), id + "add_city_json_data", "").toString();//获取字符串
        if (str != null && !str.equals("")) {
            list = JSON.parseArray(str, WeatherProCityAddressEntity.class);
            // Walks backwards so removing index i never shifts an entry still to be checked; an
            // entry is dropped if its province, or else its city, is null, empty or the text
            // "null".
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getProvince() == null || list.get(i).getProvince().equals("") || list.get(i).getProvince().equals("null")) {
                    list.remove(i);
                } else if (list.get(i).getCity() == null || list.get(i).getCity().equals("") || list.get(i).getCity().equals("null")) {
                    list.remove(i);
                }
            }
        }
        // Location page: with no city name known it shows 上海市-黄浦区 and looks up that id; otherwise
        // it shows city-district and looks up the app's province, city and district.
        if (TextUtils.isEmpty(BaseApplication.getInstance().getCityName())) {
            WeatherFragment locationFragment = WeatherFragment.newInstance(0, curr, "上海市-黄浦区",findCityId("上海市","上海市","黄浦区"), top_relayout);
            fragmentList.add(locationFragment);
        } else {
            WeatherFragment locationFragment = WeatherFragment.newInstance(0, curr,
                    BaseApplication.getInstance().getCityName() + "-" + BaseApplication.getInstance().getDistrict(),findCityId(BaseApplication.getInstance().getProvince(),BaseApplication.getInstance().getCityName(), BaseApplication.getInstance().getDistrict()), top_relayout);
            fragmentList.add(locationFragment);
        }
        // Saved city i becomes page i+1 and uses its stored id instead of a table lookup, so with
        // two saved cities fragmentList holds three fragments.
        for (int i = 0; i < list.size(); i++) {
            WeatherFragment weatherFragment = WeatherFragment.newInstance(i + 1, curr, list.get(i).getCity()+"-"+list.get(i).getDistrict(),list.get(i).getId(), top_relayout);
            fragmentList.add(weatherFragment);
        }
    }






    /**
     * Reads the whole area.json asset into memory in 4096-byte chunks and parses it as a JSON
     * array of WeatherAreaEntity. Any exception, such as a missing asset or bad JSON, is printed
     * and null is returned; both streams are closed in every case, and a close failure is only
     * logged.
     */
    public static List<WeatherAreaEntity>  getStates(Context context) {
        String tag = "ygang";
        InputStream is = null;
        ByteArrayOutputStream outputStream = null;
        try {
            is = context.getAssets().open("area.json");
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (true) {
                int length = is.read(buffer);
                if (length == -1)
                    break;
                outputStream.write(buffer, 0, length);
            }
            // The bytes are decoded with the platform default charset.
            String result = new String(outputStream.toByteArray());
            return JSON.parseArray(result,WeatherAreaEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                Log.e(tag, "getStates", e);
            }
        }
        return null;
    }
    /**
     * Returns the fid of the first area whose Fprovince_cn equals province and whose name contains
     * district, or contains city when district is "市辖区". For ("上海市","上海市","黄浦区") it returns the
     * first 上海市 entry whose name contains 黄浦区. A null or empty table, null province, null district
     * or no match all give an empty string.
     */
    private String findCityId(String province, String city, String district) {
        if (weatherAreaEntityList != null && weatherAreaEntityList.size() > 0) {
            for (int i = 0; i < weatherAreaEntityList.size(); i++) {
                if ((province != null && province.equals(weatherAreaEntityList.get(i).getFprovince_cn()))) {
                    if (district!= null) {
                        if (district.equals("市辖区")) {
                            if (weatherAreaEntityList.get(i).getName().contains(city)) {
                                return weatherAreaEntityList.get(i).getFid();
                            }
                        } else {
                            if(weatherAreaEntityList.get(i).getName().contains(district)){
                                return weatherAreaEntityList.get(i).getFid();
                            }
                        }

                    }
                }
            }
        }
        return "";
    }
    @Override
    protected void onClick(int i) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(Object o) {

    }

    /**
     * Rebuilds every page when a launched screen returns; results other than RESULT_OK with data
     * or code 2 leave the pages unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //在此处对返回的数据进行处理
            if (data != null) {
                String cityId = data.getStringExtra("cityId");
                data.getStringExtra("name");
                fragmentList.clear();
                list.clear();
                String id = SPUtils.get(getApplicationContext(), "user_id", "").toString();
                String str = SPUtils.get(getApplicationContext(), id + "add_city_json_data", "").toString();//获取字符串
                if (str != null && !str.equals("")) {
                    list = JSON.parseArray(str, WeatherProCityAddressEntity.class);
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i).getProvince() == null || list.get(i).getProvince().equals("") || list.get(i).getProvince().equals("null")) {
                            list.remove(i);
                        } else if (list.get(i).getCity() == null || list.get(i).getCity().equals("") || list.get(i).getCity().equals("null")) {
                            list.remove(i);
                        }
                    }
                }
                // Page of the returned city, 0 if not found; a later duplicate id overrides an
                // earlier one. If cityId matches list.get(2), currPosition is 3, because page 0 is
                // the location.
                int currPosition = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(cityId)) {
                        currPosition = i + 1;
                    }
                }

                if (TextUtils.isEmpty(BaseApplication.getInstance().getCityName())) {
                    WeatherFragment locationFragment = WeatherFragment.newInstance(0, currPosition, "上海市-黄浦区",findCityId("上海市","上海市","黄浦区"), top_relayout);
                    fragmentList.add(locationFragment);
                } else {
                    WeatherFragment locationFragment = WeatherFragment.newInstance(0, currPosition,
                            BaseApplication.getInstance().getCityName() + "-" + BaseApplication.getInstance().getDistrict(),findCityId(BaseApplication.getInstance().getProvince(),BaseApplication.getInstance().getCityName(), BaseApplication.getInstance().getDistrict()), top_relayout);
                    fragmentList.add(locationFragment);
                }
                for (int i = 0; i < list.size(); i++) {
                    WeatherFragment weatherFragment = WeatherFragment.newInstance(i + 1, currPosition, list.get(i).getCity()+"-"+list.get(i).getDistrict(),list.get(i).getId(), top_relayout);
                    fragmentList.add(weatherFragment);
                }
                // The adapter is notified only after fragmentList holds the complete new set of
                // fragments.
                adapter.notifyDataSetChanged();
                // Jumps to the returned city's page; when no saved id matches, setCurrentItem is
                // not called here.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(cityId)) {
                        mViewPager.setCurrentItem(i + 1);
                    }
                }
            }
        } else if (resultCode == 2) {
            // Result code 2 runs the same rebuild, but every fragment gets 0 as current position
            // and the pager goes back to the location page.
            fragmentList.clear();
            list.clear();
            String id = SPUtils.get(getApplicationContext(), "user_id", "").toString();
            String str = SPUtils.get(getApplicationContext(), id + "add_city_json_data", "").toString();//获取字符串
            if (str != null && !str.equals("")) {
                list = JSON.parseArray(str, WeatherProCityAddressEntity.class);
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getProvince() == null || list.get(i).getProvince().equals("") || list.get(i).getProvince().equals("null")) {
                        list.remove(i);
                    } else if (list.get(i).getCity() == null || list.get(i).getCity().equals("") || list.get(i).getCity().equals("null")) {
                        list.remove(i);
                    }
                }

            }
            if (TextUtils.isEmpty(BaseApplication.getInstance().getCityName())) {
                WeatherFragment locationFragment = WeatherFragment.newInstance(0, 0, "上海市-黄浦区",findCityId("上海市","上海市","黄浦区"), top_relayout);
                fragmentList.add(locationFragment);
            } else {
                WeatherFragment locationFragment = WeatherFragment.newInstance(0, 0,
                        BaseApplication.getInstance().getCityName() + "-" + BaseApplication.getInstance().getDistrict(),findCityId(BaseApplication.getInstance().getProvince(),BaseApplication.getInstance().getCityName(), BaseApplication.getInstance().getDistrict()), top_relayout);
                fragmentList.add(locationFragment);
            }
            for (int i = 0; i < list.size(); i++) {
                WeatherFragment weatherFragment = WeatherFragment.newInstance(i + 1, 0, list.get(i).getCity()+"-"+list.get(i).getDistrict(),list.get(i).getId(), top_relayout);
                fragmentList.add(weatherFragment);
            }

            adapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);

        }


    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.return_btn:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Starts the Umeng "天气" page and session timing, which onPause ends, so the two must stay
     * paired; the NBS begin and end calls bracket super.onResume.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        MobclickAgent.onPageStart("天气");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("天气");
        MobclickAgent.onPause(this);
    }

    /**
     * Tracing starts before super.onCreate so the base class creation work falls inside the trace.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The NBS state monitor is told of start and stop under this class name before the
        // matching super call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
