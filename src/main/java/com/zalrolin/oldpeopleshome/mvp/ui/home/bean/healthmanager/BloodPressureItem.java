/*
 * Carries one blood pressure reading as two int values plus a begin-time string, with plain
 * getters and setters and no validation.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class BloodPressureItem implements Serializable {
    /**
     * Primitive ints default to 0, so an unset reading cannot be told apart from a real zero
     * value.
     */
    private int sbp;
    private int dbp;
    private String time_begin;

    public int getSbp() {
        return sbp;
    }

    public void setSbp(int sbp) {
        this.sbp = sbp;
    }

    public int getDbp() {
        return dbp;
    }

    public void setDbp(int dbp) {
        this.dbp = dbp;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }
}
