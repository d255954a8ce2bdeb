/*
 * A Serializable holder for four strings, each stored and returned unchanged with no parsing. A
 * list of these can be passed between screens as it is.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

/**
 * One hour of the 24-hour forecast: date, hour of day, temperature, condition.
 */
public class Weather24HourHourlyEntity implements Serializable {
    private String date;
    private String hour;
    /**
     * temp is text, so plotting or comparing temperatures means parsing it first, and a value that
     * is not numeric fails only at that point.
     */
    private String temp;
    private String condition;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
