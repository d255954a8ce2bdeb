/*
 * A plain Serializable holder whose four string fields are copied in and out unchanged by their
 * accessors. None of the fields is required, so any of them may be null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

/**
 * The city part of the 24-hour forecast (Weather24HourDataEntity.city): id, district name, city, province.
 */
public class Weather24HourCityEntity implements Serializable {
    private String cityId;
    private String name;
    /**
     * secondaryname and pname are kept exactly as received, and no check ties them to cityId.
     */
    private String secondaryname;
    private String pname;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecondaryname() {
        return secondaryname;
    }

    public void setSecondaryname(String secondaryname) {
        this.secondaryname = secondaryname;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
}
