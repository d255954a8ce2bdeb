/*
 * Holds a training entry's id, name and image plus province, city, county and address strings; all
 * seven fields share names and types with fields in MyUniversity, so values can be copied across
 * field by field.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university;

import java.io.Serializable;

public class NurseBean implements Serializable {
    /**
     * train_id is a String, so ids compare by text.
     */
    private String train_id;
    private String train_name;
    private String train_img;
    /**
     * The four location parts are stored separately; nothing here joins them, and any of them may
     * be null when unset.
     */
    private String province;
    private String city;
    private String county;
    private String address;

    public String getTrain_id() {
        return train_id;
    }

    public void setTrain_id(String train_id) {
        this.train_id = train_id;
    }

    public String getTrain_name() {
        return train_name;
    }

    public void setTrain_name(String train_name) {
        this.train_name = train_name;
    }

    public String getTrain_img() {
        return train_img;
    }

    public void setTrain_img(String train_img) {
        this.train_img = train_img;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
