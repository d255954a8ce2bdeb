/*
 * Holds one hot-search entry, a display name and an integer heat score. It is read and written
 * through plain accessors with no checks, so the defaults stay null and 0.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean;

public class HotSearchBean {
    private String hot_name;//热搜名称
    private int fire_num;//热度值，数值越高，热度越高

    public String getHot_name() {
        return hot_name;
    }

    public void setHot_name(String hot_name) {
        this.hot_name = hot_name;
    }

    public int getFire_num() {
        return fire_num;
    }

    public void setFire_num(int fire_num) {
        this.fire_num = fire_num;
    }
}
