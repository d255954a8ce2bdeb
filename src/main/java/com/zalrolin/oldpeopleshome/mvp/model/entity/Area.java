/*
 * Holds one county, the lowest level of the province, city and county tree, with its id, name and
 * a checked flag.
 */
package com.zalrolin.oldpeopleshome.mvp.model.entity;

import java.io.Serializable;

/**
 * checked is a plain boolean with its own accessors. It is false until set.
 */
public class Area implements Serializable {
    private String county_id;
    private String county;
    private boolean checked;

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
