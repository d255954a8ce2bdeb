/*
 * Groups a date label with its DayInfo list. Both start null, and the list is kept by reference,
 * not copied.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime;

import java.io.Serializable;
import java.util.List;

public class DateInfo implements Serializable {
    private String date;
    private List<DayInfo> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DayInfo> getList() {
        return list;
    }

    public void setList(List<DayInfo> list) {
        this.list = list;
    }
}
