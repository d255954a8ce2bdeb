/*
 * Carries a watch heart rate reading as text, together with a begin-time string.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class WatchHeartInfo implements Serializable {
    /**
     * Stored as a string, so numeric use needs parsing and a null check first.
     */
    private String heartrate;
    private String time_begin;

    public String getHeartrate() {
        return heartrate;
    }

    public void setHeartrate(String heartrate) {
        this.heartrate = heartrate;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }
}
