// Stand-in for GregorianLunarCalendar (cn.carbs.android.gregorianlunarcalendar.library.view
// .GregorianLunarCalendarView): year / month / day wheels (NumberPicker) over a Gregorian date; init() goes to
// today; in lunar mode a line under the wheels shows the lunar date of the chosen day. getCalendarData() gives
// the chosen day both ways.
package cn.carbs.android.gregorianlunarcalendar.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import java.util.Calendar;

public class GregorianLunarCalendarView extends LinearLayout {

    private final NumberPicker yearPicker, monthPicker, dayPicker;
    private final TextView lunarLine;
    private final Calendar calendar = Calendar.getInstance();
    private boolean gregorian = true;

    public GregorianLunarCalendarView(Context context) {
        this(context, null);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        yearPicker = wheel(wheels, 1901, 2100);
        monthPicker = wheel(wheels, 1, 12);
        dayPicker = wheel(wheels, 1, 31);
        addView(wheels);
        lunarLine = new TextView(context);
        addView(lunarLine);
        show();
    }

    private NumberPicker wheel(LinearLayout wheels, int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                read();
                show();
            }
        });
        wheels.addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void read() {
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void show() {
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        lunarLine.setVisibility(gregorian ? GONE : VISIBLE);
        if (!gregorian) {
            lunarLine.setText(new ChineseCalendar(calendar).getChineseDateString());
        }
    }

    /** Back to today. */
    public void init() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        show();
    }

    public void toGregorianMode() {
        gregorian = true;
        show();
    }

    /**
     * Here only the text line under the wheels turns lunar, while the library's lunar mode turns
     * the wheels themselves to lunar years, months and days.
     */
    public void toLunarMode() {
        gregorian = false;
        show();
    }

    public CalendarData getCalendarData() {
        return new CalendarData(calendar);
    }

    public static class CalendarData {
        public final ChineseCalendar chineseCalendar;
        private final Calendar calendar;

        public CalendarData(Calendar calendar) {
            this.calendar = (Calendar) calendar.clone();
            this.chineseCalendar = new ChineseCalendar(calendar);
        }

        public Calendar getCalendar() {
            return calendar;
        }
    }
}
