// Stand-in for CalendarView (com.othershe.calendarview.listener.OnSingleChooseListener): a day cell was tapped.
package com.othershe.calendarview.listener;

import android.view.View;

import com.othershe.calendarview.bean.DateBean;

public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
