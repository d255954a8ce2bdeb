/*
 * Bundles a day_calendar object, a lunar string and a list of YellowResultEntity results, each
 * with a getter and setter that pass the reference through unchanged. Because the class is
 * Serializable, every non-transient field's runtime type must also be serializable for Java
 * serialization to succeed.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;
import java.util.List;

public class YellowDataEntity implements Serializable {

    private YellowDatday_calendar day_calendar;
    private String lunar;
    private List<YellowResultEntity> result;

    public YellowDatday_calendar getDay_calendar() {
        return day_calendar;
    }

    public void setDay_calendar(YellowDatday_calendar day_calendar) {
        this.day_calendar = day_calendar;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public List<YellowResultEntity> getResult() {
        return result;
    }

    public void setResult(List<YellowResultEntity> result) {
        this.result = result;
    }
}
