/*
 * Holds one city of the region tree: its id, its name, its counties as Area items, and a checked
 * flag.
 */
package com.zalrolin.oldpeopleshome.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {
    private String city_id;
    private String city;
    /**
     * Can be null when the JSON carried no counties; fastjson fills it only from a present key.
     */
    private List<Area> counties;
    private boolean checked;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<Area> getCounties() {
        return counties;
    }

    public void setCounties(List<Area> counties) {
        this.counties = counties;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
