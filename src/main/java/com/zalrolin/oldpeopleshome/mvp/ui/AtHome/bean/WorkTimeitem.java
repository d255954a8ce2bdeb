/*
 * Serializable holder for one time slot: start and end as strings, an int state, a checked flag, a
 * long selectData and a price string. Each field is read and written through a plain getter and
 * setter that stores the value as given, with no check or conversion, so a whole slot can travel
 * in an Intent or Bundle.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean;

import java.io.Serializable;

public class WorkTimeitem implements Serializable {
    private String start;
    private String end;
    private int state;
    private boolean checked;
    private long selectData;
    private String price;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getSelectData() {
        return selectData;
    }

    public void setSelectData(long selectData) {
        this.selectData = selectData;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
