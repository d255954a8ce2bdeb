/*
 * Two static helpers for the home page. findCityId matches a located province, city and district
 * against the area list from WeatherHomeActivity.getStates and returns that area's id.
 * showCondition posts such an id to the current-conditions endpoint and writes "condition temp°"
 * into a text view. Call findCityId first and skip showCondition when it returns "".
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolin.oldpeopleshome.common.Constant;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.WeatherAreaEntity;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.List;

/**
 * 首页的城市天气: 按定位的省、市、区在 area.json 里找天气城市 id, 取实况天气
 */
public class CityWeather {

    /** The weather city id of the located place, "" when area.json has none. */
    public static String findCityId(Context context, String province, String city, String district) {
        // A null context yields no list, and the method falls through to "".
        List<WeatherAreaEntity> areas = context == null ? null : WeatherHomeActivity.getStates(context);
        // A null province or district also yields "", since neither can be compared.
        if (areas != null && province != null && district != null) {
            for (WeatherAreaEntity area : areas) {
                if (province.equals(area.getFprovince_cn())
                        && area.getName().contains(district.equals("市辖区") ? city : district)) {
                    return area.getFid();
                }
            }
        }
        return "";
    }

    /** Shows the current condition and temperature of the city in the page's text view. */
    public static void showCondition(String cityId, Fragment page, TextView weather_tv) {
        RequestParams params = new RequestParams(Constant.weather_shikuang);
        params.addHeader("Authorization", "APPCODE YOUR_APPCODE");
        params.addBodyParameter("cityId", cityId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject object = JSON.parseObject(result);
                // isAdded keeps the reply from writing into a page that has left its activity; a
                // non-zero code is ignored and the text stays as it was.
                if (page.isAdded() && object.getIntValue("code") == 0) {
                    JSONObject condition = object.getJSONObject("data").getJSONObject("condition");
                    // A condition "晴" with temp "25" shows as "晴 25°".
                    weather_tv.setText(condition.getString("condition") + " " + condition.getString("temp") + "°");
                }
            }

            // A failed request leaves the text view unchanged.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
