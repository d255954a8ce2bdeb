/*
 * Holds the top level of the region tree: a province id and name, its cities with their counties
 * nested inside, and a checked flag.
 */
package com.zalrolin.oldpeopleshome.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class PerfctionProvince implements Serializable {
    private String province_id;
    private String province;
    /**
     * Each City in turn holds its Area list, so one Serializable province carries its whole
     * subtree.
     */
    private List<City> cities;
    private boolean checked;

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
