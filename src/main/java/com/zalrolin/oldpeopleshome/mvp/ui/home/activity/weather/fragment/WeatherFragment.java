/*
 * Shows one city's weather page. initDatas fires three independent requests for cityId: current
 * conditions, 24-hour forecast and daily forecast. Each reply fills its own part of the view in
 * whatever order it arrives. The current condition also sets the top bar color and feeds a spoken
 * summary. Speaking needs both the speech engine, whose onInit sets speechReady, and the condition
 * reply, and these come in either order. speechWaiting remembers a pending request, so whichever
 * arrives last calls speechTodayInfo. The pager's host calls setVisible and speechTodayInfo when
 * this page is selected. The page that is current when the pager is built does this itself once
 * its data arrives.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.common.Constant;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.WeatherAddCityActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.Weather24HourDataEntity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.Weather24HourHourlyEntity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.WeatherDayEntity;
import com.zalrolin.oldpeopleshome.utils.KLog;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.Locale;

/**
 * 天气页: 一个城市的实况、24小时预报和每日预报(墨迹天气接口), 页面显示时语音播报今天的天气
 */
public class WeatherFragment extends BaseFragment<Object> implements TextToSpeech.OnInitListener {
    /**
     * Bundle keys for the arguments written in newInstance and read back in onCreate.
     */
    private static final String ARG_INDEX = "index";
    private static final String ARG_CURR = "curr";
    private static final String ARG_NAME = "name";
    private static final String ARG_CITY_ID = "cityId";
    /**
     * Passed to the activity's startActivityForResult, so the result arrives at the activity's
     * onActivityResult, which must check this code.
     */
    public static final int REQUEST_ADD_CITY = 1;

    /**
     * This page's position in the pager, compared with curr in showCondition and used in the
     * utterance id.
     */
    private int index;
    /**
     * The page that was current when the pages were built; the page whose index equals it shows
     * and speaks on its own.
     */
    private int curr;
    private String name;
    private String cityId;
    /** 天气页顶部栏, 当前页按天气换颜色 */
    private RelativeLayout top_relayout;

    TextView city_tv;
    TextView temp_tv;
    TextView condition_tv;
    TextView detail_tv;
    TextView tips_tv;
    LinearLayout hour_ll;
    LinearLayout day_ll;

    /**
     * The current-condition JSON, or null until the type-1 reply arrives; setVisible and
     * speechTodayInfo wait for it.
     */
    private JSONObject condition;
    private Weather24HourDataEntity forecast;
    private TextToSpeech mTextToSpeech;
    /**
     * Set in onInit only when the engine starts successfully.
     */
    private boolean speechReady;
    /**
     * Set by any call to speechTodayInfo and cleared only when the speech actually starts.
     */
    private boolean speechWaiting;

    public WeatherFragment() {
    }

    public static WeatherFragment newInstance(int index, int curr, String name, String cityId, RelativeLayout top_relayout) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        args.putInt(ARG_CURR, curr);
        args.putString(ARG_NAME, name);
        args.putString(ARG_CITY_ID, cityId);
        fragment.setArguments(args);
        // top_relayout is a plain field, not an argument, so a fragment the system recreates from
        // saved state has it null, and setVisible then returns at once.
        fragment.top_relayout = top_relayout;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_INDEX);
            curr = getArguments().getInt(ARG_CURR);
            name = getArguments().getString(ARG_NAME);
            cityId = getArguments().getString(ARG_CITY_ID);
        }
        // The engine starts asynchronously and reports back through onInit; until then
        // speechTodayInfo only sets speechWaiting.
        mTextToSpeech = new TextToSpeech(getContext(), this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_weather, container, false);
        city_tv = (TextView) view.findViewById(R.id.city_tv);
        temp_tv = (TextView) view.findViewById(R.id.temp_tv);
        condition_tv = (TextView) view.findViewById(R.id.condition_tv);
        detail_tv = (TextView) view.findViewById(R.id.detail_tv);
        tips_tv = (TextView) view.findViewById(R.id.tips_tv);
        hour_ll = (LinearLayout) view.findViewById(R.id.hour_ll);
        day_ll = (LinearLayout) view.findViewById(R.id.day_ll);
        // The city name is shown at once, before any reply.
        city_tv.setText(name);
        view.findViewById(R.id.add_city_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加城市, 结果回到天气主页
                getActivity().startActivityForResult(new Intent(getActivity(), WeatherAddCityActivity.class), REQUEST_ADD_CITY);
            }
        });
        return view;
    }

    @Override
    protected void initDatas() {
        // A null or empty cityId sends no request; CityWeather.findCityId returns "" when no area
        // matches.
        if (TextUtils.isEmpty(cityId)) {
            condition_tv.setText("暂无该城市天气");
            return;
        }
        // The three requests run at the same time; the number passed with each selects, in
        // onSuccess, which part of the page its reply fills.
        getWeather(Constant.weather_shikuang, 1);
        getWeather(Constant.weather_24_hour, 2);
        getWeather(Constant.weather_15_day, 3);
    }

    private void getWeather(String url, final int type) {
        RequestParams params = new RequestParams(url);
        params.addHeader("Authorization", "APPCODE YOUR_APPCODE");
        params.addBodyParameter("cityId", cityId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A reply can arrive after the fragment has left its activity; its views are then
                // left untouched.
                if (!isAdded()) {
                    return;
                }
                JSONObject object = JSON.parseObject(result);
                // A non-zero code shows the server's msg in condition_tv for any of the three
                // requests, so a failing forecast request can replace the condition text.
                if (object.getIntValue("code") != 0) {
                    condition_tv.setText(object.getString("msg"));
                    return;
                }
                switch (type) {
                    case 1:
                        condition = object.getJSONObject("data").getJSONObject("condition");
                        showCondition();
                        break;
                    case 2:
                        // The 24-hour data is kept in a field; the daily data is only used once,
                        // so it stays local. Both are parsed into Weather24HourDataEntity.
                        forecast = JSON.parseObject(object.getString("data"), Weather24HourDataEntity.class);
                        showHours();
                        break;
                    case 3:
                        Weather24HourDataEntity days = JSON.parseObject(object.getString("data"), Weather24HourDataEntity.class);
                        showDays(days);
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                KLog.e("weather " + ex);
                // Only a failed current-conditions request shows a message; forecast failures are
                // logged and their lists stay empty.
                if (isAdded() && type == 1) {
                    condition_tv.setText("天气获取失败");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showCondition() {
        temp_tv.setText(condition.getString("temp") + "°");
        condition_tv.setText(condition.getString("condition"));
        // With humidity "60", windDir "东风" and windLevel "3" this reads "湿度60% 东风3级".
        detail_tv.setText("湿度" + condition.getString("humidity") + "% " + condition.getString("windDir") + condition.getString("windLevel") + "级");
        tips_tv.setText(condition.getString("tips"));
        // 打开时的当前页不会收到 onPageSelected, 数据到了自己显示和播报
        if (index == curr || speechWaiting) {
            // speechWaiting is true here when the pager selected this page before its condition
            // had arrived.
            setVisible();
            speechTodayInfo();
        }
    }

    private void showHours() {
        // Old rows are cleared first, so a second reply does not add its rows twice.
        hour_ll.removeAllViews();
        if (forecast.getHourly() == null) {
            return;
        }
        for (Weather24HourHourlyEntity hour : forecast.getHourly()) {
            addRow(hour_ll, hour.getHour() + "时 " + hour.getCondition() + " " + hour.getTemp() + "°");
        }
    }

    private void showDays(Weather24HourDataEntity days) {
        day_ll.removeAllViews();
        if (days.getForecast() == null) {
            return;
        }
        for (WeatherDayEntity day : days.getForecast()) {
            // Day "晴" and night "多云" give "晴转多云"; when both are equal, one word is shown.
            String weather = day.getConditionDay().equals(day.getConditionNight()) ? day.getConditionDay() : day.getConditionDay() + "转" + day.getConditionNight();
            // substring(5) drops the first five characters of predictDate; for a yyyy-MM-dd value
            // this leaves MM-dd. With tempNight "12" and tempDay "20" the range reads "12~20°".
            addRow(day_ll, day.getPredictDate().substring(5) + " " + weather + " " + day.getTempNight() + "~" + day.getTempDay() + "°");
        }
    }

    private void addRow(LinearLayout parent, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        // setTextSize with a bare number uses sp units.
        row.setTextSize(18);
        parent.addView(row);
    }

    /**
     * 切换到这一页: 顶部栏按今天的天气换颜色
     */
    public void setVisible() {
        // Until the condition arrives this does nothing; showCondition calls it again once it
        // does.
        if (top_relayout == null || condition == null) {
            return;
        }
        String weather = condition.getString("condition");
        int color;
        // Rain and snow are checked before "晴", so "晴转小雨" takes the rain color; "多云" matches
        // neither and takes the last color.
        if (weather.contains("雨") || weather.contains("雪")) {
            color = Color.parseColor("#5A6E86");
        } else if (weather.contains("晴")) {
            color = Color.parseColor("#3DA0F2");
        } else {
            color = Color.parseColor("#8A9BB0");
        }
        top_relayout.setBackgroundColor(color);
    }

    /**
     * 语音播报今天的天气; 语音引擎或天气数据还没好时, 等好了再播
     */
    public void speechTodayInfo() {
        // Set before the checks, so a call that returns early is retried by onInit or by
        // showCondition.
        speechWaiting = true;
        if (!speechReady || condition == null) {
            return;
        }
        // Cleared before speaking, so each request is spoken only once.
        speechWaiting = false;
        // Hyphens are removed from the name, so "北京-朝阳" is read as "北京朝阳".
        String text = name.replace("-", "") + "今天" + condition.getString("condition") + "，气温" + condition.getString("temp") + "度，"
                + condition.getString("windDir") + condition.getString("windLevel") + "级。" + condition.getString("tips");
        // Each page has its own engine; QUEUE_FLUSH replaces anything this engine is still saying.
        // The utterance id carries the page index.
        mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "weather" + index);
    }

    @Override
    public void onInit(int status) {
        // If the engine fails, speechReady stays false and this page never speaks.
        if (status == TextToSpeech.SUCCESS) {
            mTextToSpeech.setLanguage(Locale.CHINA);
            speechReady = true;
            if (speechWaiting) {
                speechTodayInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop cuts off any speech, then shutdown releases the engine; it must not be used after
        // this.
        mTextToSpeech.stop();
        mTextToSpeech.shutdown();
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
