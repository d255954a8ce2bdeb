/*
 * Holds one logistics entry: context text, two time strings, an int state and a checked flag that
 * only callers set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;

public class LogisticsItem implements Serializable {
    private String context;
    private String time;
    /**
     * time and ftime are separate strings; nothing here derives one from the other.
     */
    private String ftime;
    /**
     * state is a plain int defaulting to 0, with no values defined here.
     */
    private int state;
    private boolean checked;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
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
}
