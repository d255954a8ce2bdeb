/*
 * Carries one heart rate sample as an int plus a begin-time string.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class HeartRateItem implements Serializable {
    /**
     * The value defaults to 0 when unset, and no range is enforced.
     */
    private int heartrate;
    private String time_begin;

    public int getHeartrate() {
        return heartrate;
    }

    public void setHeartrate(int heartrate) {
        this.heartrate = heartrate;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }
}
