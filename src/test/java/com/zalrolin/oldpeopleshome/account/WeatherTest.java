/*
 * Walks user 1's weather screen: reads the located city's page, checks the text spoken aloud, adds
 * a city through the add-city screen and then removes it. page finds the page on screen by
 * matching a child's left edge to the pager's scroll. speechReady completes TextToSpeech setup by
 * hand and is called after the screen opens and after it gets the add-city result, each time
 * before spoken text is checked. close destroys every opened screen after the test.
 */
package com.zalrolin.oldpeopleshome.account;

import static com.zalrolin.oldpeopleshome.account.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.WeatherAddCityActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.WeatherHomeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The weather of the located city (here none: 上海市-黄浦区), read aloud; add a saved city, remove it. */
@RunWith(StandInRunner.class)
public class WeatherTest {
    @After
    public void close() {
        closeAll();
    }

    /** The pager page a user sees now. */
    static View page(WeatherHomeActivity a) {
        ViewPager pager = a.findViewById(R.id.mViewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A ViewPager keeps neighbouring pages as children, in no fixed order; the visible one
            // starts at scrollX. With two pages of width w on item 1, scrollX is w and the second
            // page matches.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page on the screen");
    }

    static void speechReady() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Calls the last TextToSpeech instance's init listener with SUCCESS, so the screen can
        // speak.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    @Test
    public void weatherOfSavedCities() {
        login(1);
        WeatherHomeActivity a = open(WeatherHomeActivity.class);
        speechReady();
        View p = page(a);
        assertEquals("上海市-黄浦区", text(p, R.id.city_tv));
        assertEquals("12°", text(p, R.id.temp_tv));
        assertEquals("晴", text(p, R.id.condition_tv));
        assertEquals("湿度42% 东北风3级", text(p, R.id.detail_tv));
        // One entry per hour for 24 hours and one per day for 7 days.
        assertEquals(24, ((LinearLayout) p.findViewById(R.id.hour_ll)).getChildCount());
        LinearLayout days = p.findViewById(R.id.day_ll);
        assertEquals(7, days.getChildCount());
        assertTrue(((TextView) days.getChildAt(0)).getText().toString().endsWith("晴转多云 8~16°"));
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText().startsWith("上海市黄浦区今天晴，气温12度"));

        // 添加城市: 广东省 - 天河区
        tap(p.findViewById(R.id.add_city_iv));
        WeatherAddCityActivity add = next(a, WeatherAddCityActivity.class);
        RecyclerView rv = add.findViewById(R.id.mRecycler);
        assertEquals(1, rv.getAdapter().getItemCount());
        tap(row(rv, 0));
        List<NumberPicker> wheels = all(add.getWindow().getDecorView(), NumberPicker.class);
        String[] provinces = wheels.get(0).getDisplayedValues();
        int gd = java.util.Arrays.asList(provinces).indexOf("广东省");
        wheels.get(0).setValue(gd);
        // Picks 广东省 by its index in the first wheel's values; setValue does not notify the
        // listener, so onValueChange is called by hand with old value 0.
        shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, gd);
        tap(add, R.id.tv_finish);
        assertTrue(add.isFinishing());
        // The added city is saved under the preference key beginning with user id 1.
        assertTrue(sp("1add_city_json_data").contains("天河区"));
        back(a, add);
        speechReady();
        ViewPager pager = a.findViewById(R.id.mViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Passing the add-city result back adds a second page and moves the pager to it, index 1.
        assertEquals(1, pager.getCurrentItem());
        p = page(a);
        assertEquals("广州市-天河区", text(p, R.id.city_tv));
        assertEquals("多云", text(p, R.id.condition_tv));
        assertEquals("24°", text(p, R.id.temp_tv));
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText().startsWith("广州市天河区今天多云"));

        // the saved city is listed and can be removed; back on the first page
        add = open(WeatherAddCityActivity.class);
        rv = add.findViewById(R.id.mRecycler);
        assertEquals(2, rv.getAdapter().getItemCount());
        tap(row(rv, 0).findViewById(R.id.delete_iv));
        assertEquals(1, rv.getAdapter().getItemCount());
        // Removing row 0 leaves one item and saves an empty JSON list under the same key.
        assertEquals("[]", sp("1add_city_json_data"));
    }
}
