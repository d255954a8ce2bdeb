/*
 * Describes one banner with an int id, an image string and an int type, passed through getters and
 * setters without validation; it is Serializable since every field is a primitive or a String.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;

public class Advertising implements Serializable {

    private int banner_id;
    private String ad_img;
    private int banner_type;

    public int getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(int banner_id) {
        this.banner_id = banner_id;
    }

    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public int getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(int banner_type) {
        this.banner_type = banner_type;
    }
}
