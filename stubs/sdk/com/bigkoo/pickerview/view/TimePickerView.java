// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.TimePickerView): a wheel per shown field
// (setType: year, month, day, hours, minutes, seconds) within the given range; returnData() hands the chosen
// date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A change on any wheel rereads every wheel into the date, clamps the date into the start and end
 * range and resets each wheel's bounds, so the days follow the month and year. A day past the new
 * month's end becomes its last day: 31 moved to February 2023 gives 28. Months show as 1 to 12
 * over Calendar's 0-based values.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener timeSelectListener;
    private final Calendar date;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          ViewGroup decorView, boolean outSideCancelable, int bgColor, boolean[] type,
                          Calendar date, Calendar start, Calendar end) {
        super(context, layoutRes, customListener, decorView, outSideCancelable, bgColor);
        this.timeSelectListener = listener;
        this.date = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        this.start = start;
        this.end = end;
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                read();
                show(TimePickerView.this.date);
            }
        };
        for (int i = 0; i < 6; i++) {
            if (type == null || type[i]) {
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener(changed);
            }
        }
        show(this.date);
    }

    private void show(Calendar c) {
        if (start != null && c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? (start != null ? start.get(Calendar.YEAR) : 1900) : c.getActualMinimum(field);
            int max = field == Calendar.YEAR ? (end != null ? end.get(Calendar.YEAR) : 2100) : c.getActualMaximum(field);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            if (field == Calendar.MONTH) {
                wheel.setDisplayedValues(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"});
            }
            wheel.setValue(c.get(field));
        }
    }

    private void read() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = wheels[i] != null ? wheels[i].getValue() : date.get(FIELDS[i]);
        }
        date.set(v[0], v[1], 1, v[3], v[4], v[5]);
        date.set(Calendar.DAY_OF_MONTH, Math.min(v[2], date.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    public void setDate(Calendar c) {
        date.setTimeInMillis(c.getTimeInMillis());
        show(date);
    }

    /** Hands the wheels' date to the OnTimeSelectListener. */
    public void returnData() {
        read();
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(date.getTime(), null);
        }
    }
}
