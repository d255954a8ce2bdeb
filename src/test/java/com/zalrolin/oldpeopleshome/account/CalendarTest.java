package com.zalrolin.oldpeopleshome.account;

import static com.zalrolin.oldpeopleshome.account.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.CalenderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.ChoiceDataDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.ChoiceDayActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.ChoiceDetailEntity.ChoiceDetailDataEntity.Adapt_dayEntity;
import com.zalrolin.oldpeopleshome.utils.Lauar;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/** Today's almanac (lunar date, yi/ji), then the days of the coming month good for a wedding. */
@RunWith(StandInRunner.class)
public class CalendarTest {
    @After
    public void close() {
        closeAll();
    }

    /** A row of the list as it shows on the screen. */
    static View row(ListView list, int i) {
        // setSelection only asks for a position; settle lets the list lay out before getChildAt is
        // called. The child index counts from the first visible row: with row 3 first visible, row
        // 5 is child 2.
        list.setSelection(i);
        settle();
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    /** Turns the date picker the field opens to the day, wheel by wheel, and confirms. */
    static void choose(Activity a, int field, LocalDate d) {
        tap(a, field);
        View pop = popup(a);
        List<NumberPicker> wheels = all(pop, NumberPicker.class);
        // The first three wheels found, in view order, take year, month and day; for example, the
        // fifth day of month 3 sets the month wheel to 3 and the day wheel to 5.
        int[] values = {d.getYear(), d.getMonthValue(), d.getDayOfMonth()};
        for (int w = 0; w < 3; w++) {
            NumberPicker p = wheels.get(w);
            int old = p.getValue();
            p.setValue(values[w]);
            shadowOf(p).getOnValueChangeListener().onValueChange(p, old, values[w]);
        }
        tap(pop.findViewById(R.id.queren));
    }

    @Test
    public void almanacAndLuckyDays() {
        CalenderActivity a = open(CalenderActivity.class);
        LocalDate today = LocalDate.now();
        // The lunar month and day shown must equal Lauar's conversion of today's host date, which
        // HostClock also makes Android's date.
        assertEquals(Lauar.getLunarMD("" + today.getYear(), "" + today.getMonthValue(), "" + today.getDayOfMonth()), text(a, R.id.time));
        assertTrue(text(a, R.id.time_one).matches(today.getMonthValue() + "月\\d+日\\(星期.\\).{2}年 ..月 ..日"));
        // yi and ji of one day officer of the almanac
        boolean found = false;
        for (Map<String, Object> o : StandIn.store().table("almanac_officers")) {
            // Found when any stored almanac officer has exactly the yi and ji shown; on failure,
            // the message is the shown yi.
            found |= o.get("yi").equals(text(a, R.id.yistring)) && o.get("ji").equals(text(a, R.id.jistring));
        }
        assertTrue(text(a, R.id.yistring), found);

        tap(a, R.id.choiceday);
        ChoiceDayActivity choice = next(a, ChoiceDayActivity.class);
        ListView cats = choice.findViewById(R.id.listview_item);
        assertEquals(6, cats.getAdapter().getCount());
        View marriage = row(cats, 0);
        assertEquals("婚姻", ((TextView) marriage.findViewById(R.id.titlename)).getText().toString());
        GridView labels = marriage.findViewById(R.id.gridview_remen);
        // every label of the category shows
        assertEquals(labels.getAdapter().getCount(), labels.getChildCount());
        View wedding = labels.getChildAt(0);
        assertEquals("嫁娶", ((TextView) wedding.findViewById(R.id.btn)).getText().toString());
        tap(wedding.findViewById(R.id.btn));
        ChoiceDataDetailActivity detail = next(choice, ChoiceDataDetailActivity.class);
        assertEquals("宜嫁娶", text(detail, R.id.chooseDate));
        ListView days = detail.findViewById(R.id.listview);
        int n = days.getAdapter().getCount();
        assertTrue(n > 3);
        assertEquals("" + n, text(detail, R.id.days));
        for (int i = 0; i < n; i++) {
            Object day = days.getAdapter().getItem(i);
            String yangli = ((com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.ChoiceDetailEntity.ChoiceDetailDataEntity.Adapt_dayEntity) day).yangli;
            String yi = ((com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.ChoiceDetailEntity.ChoiceDetailDataEntity.Adapt_dayEntity) day).yi;
            // Every listed day must have 嫁娶 in its yi and a solar date from today through one
            // month ahead, both ends included.
            assertTrue(yi, yi.contains("嫁娶"));
            assertTrue(!LocalDate.parse(yangli).isBefore(today) && !LocalDate.parse(yangli).isAfter(today.plusMonths(1)));
        }
        // the 忌 tab lists the labels to avoid
        tap(choice, R.id.jirea);
        View first = row(cats, 0);
        GridView avoid = first.findViewById(R.id.gridview_remen);
        assertEquals("嫁娶", ((TextView) avoid.getChildAt(0).findViewById(R.id.btn)).getText().toString());
    }

    @Test
    public void rangeWithoutLuckyDaysEmptiesTheList() {
        ChoiceDataDetailActivity detail = open(ChoiceDataDetailActivity.class, intent(ChoiceDataDetailActivity.class).putExtra("label_id", "1").putExtra("typeInt", 1));
        ListView days = detail.findViewById(R.id.listview);
        // two days in a row without a wedding day, between two listed days
        LocalDate free = null;
        // Walks consecutive listed days until two lie more than two days apart. For example,
        // listed days on the 4th and 8th give free = 5th, and neither the 5th nor the 6th is
        // listed. The loop has no other stop, so a list without such a gap runs past its end.
        for (int i = 0; free == null; i++) {
            LocalDate d = LocalDate.parse(((Adapt_dayEntity) days.getAdapter().getItem(i)).yangli);
            LocalDate after = LocalDate.parse(((Adapt_dayEntity) days.getAdapter().getItem(i + 1)).yangli);
            if (after.isAfter(d.plusDays(2))) free = d.plusDays(1);
        }
        choose(detail, R.id.starttime, free);
        // With only the start moved, the list still holds days after it.
        assertTrue(days.getAdapter().getCount() > 0);
        choose(detail, R.id.endtime, free.plusDays(1));
        // With the end set, the range is the free day and the one after it, neither listed, so the
        // list, the count and the dialog all report none.
        assertEquals(0, days.getAdapter().getCount());
        assertEquals("0", text(detail, R.id.days));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.no_seachData_ll).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
