/*
 * Serializable bean of three strings, type_id, type_name and ad_img, each with a plain getter and
 * setter. It only holds data and checks nothing, so any field stays null until set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.bean;

import java.io.Serializable;

public class OldServiseCategoryItem implements Serializable {
    private String type_id;
    private String type_name;
    private String ad_img;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }
}
