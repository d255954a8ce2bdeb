/*
 * Carries a watch blood pressure reading with both values held as strings, together with a begin
 * time.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class WatchBPInfo implements Serializable {
    /**
     * Unlike BloodPressureItem these are strings, so a caller must parse them; Integer.parseInt
     * throws on null or non-numeric text.
     */
    private String sbp;
    private String dbp;
    private String time_begin;

    public String getSbp() {
        return sbp;
    }

    public void setSbp(String sbp) {
        this.sbp = sbp;
    }

    public String getDbp() {
        return dbp;
    }

    public void setDbp(String dbp) {
        this.dbp = dbp;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }
}
