/*
 * Carries three strings, yinli, yi and ji, exactly as set and with no parsing. Being Serializable,
 * an instance can be passed along whole, and an unset field reads as null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

public class YellowDatday_calendar implements Serializable {
    private String yinli;
    private String yi;
    private String ji;

    public String getYinli() {
        return yinli;
    }

    public void setYinli(String yinli) {
        this.yinli = yinli;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }
}
