/*
 * Describes one area: an id, a name, and province and city names, each a string stored and
 * returned unchanged through its getter and setter. It is Serializable, so a chosen area can be
 * passed to another screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

public class WeatherAreaEntity implements Serializable {
    private String fid;
    private String name;
    private String fprovince_cn;
    private String fcity_cn;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFprovince_cn() {
        return fprovince_cn;
    }

    public void setFprovince_cn(String fprovince_cn) {
        this.fprovince_cn = fprovince_cn;
    }

    public String getFcity_cn() {
        return fcity_cn;
    }

    public void setFcity_cn(String fcity_cn) {
        this.fcity_cn = fcity_cn;
    }
}
