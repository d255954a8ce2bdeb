/*
 * Holds three strings, hours, caishen_direction and xishen_direction, stored and returned
 * unchanged. Nothing parses hours, so the caller shows or splits its text exactly as received. The
 * class is Serializable, so a result can be passed to another screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

public class YellowResultEntity implements Serializable {
    private String hours;
    private String caishen_direction;
    private String xishen_direction;

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getCaishen_direction() {
        return caishen_direction;
    }

    public void setCaishen_direction(String caishen_direction) {
        this.caishen_direction = caishen_direction;
    }

    public String getXishen_direction() {
        return xishen_direction;
    }

    public void setXishen_direction(String xishen_direction) {
        this.xishen_direction = xishen_direction;
    }
}
