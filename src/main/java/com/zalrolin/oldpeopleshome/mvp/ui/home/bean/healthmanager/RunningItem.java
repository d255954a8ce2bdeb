/*
 * Carries one running sample: a float value with a begin-time string.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class RunningItem implements Serializable {
    /**
     * A float, so fractional amounts are kept; it defaults to 0.0f when unset.
     */
    private float value;
    private String time_begin;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }
}
