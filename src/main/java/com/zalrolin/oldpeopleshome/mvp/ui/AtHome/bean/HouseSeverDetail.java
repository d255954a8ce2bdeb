/*
 * Holds one home service's description: ids, region ids, type, icon, price standard, content,
 * booking notes, introduction and creation time. Each value has a plain getter and setter, and
 * nothing is checked or derived. Because the class is Serializable it can be passed between
 * screens.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean;

import java.io.Serializable;

public class HouseSeverDetail implements Serializable {

    /**
     * The region ids are strings while h_sever_id is an int, so comparing them with other ids
     * needs matching types.
     */
    private String city_id;

    private String county_id;

    private int h_sever_id;

    private int house_type; //服务类型

    private String sever_img; //图标

    /**
     * The price is text, not a number, so any arithmetic must parse it first.
     */
    private String price; //价格标准


    private String sever_content ;//服务内容

    private String must_know  ;//服务预订须知

    private String sever_intro ;//服务介绍

    /**
     * Stays zero when never set, as do the unset int fields in this class.
     */
    private long created_time  ;//创建时间

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public int getH_sever_id() {
        return h_sever_id;
    }

    public void setH_sever_id(int h_sever_id) {
        this.h_sever_id = h_sever_id;
    }

    public int getHouse_type() {
        return house_type;
    }

    public void setHouse_type(int house_type) {
        this.house_type = house_type;
    }

    public String getSever_img() {
        return sever_img;
    }

    public void setSever_img(String sever_img) {
        this.sever_img = sever_img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSever_content() {
        return sever_content;
    }

    public void setSever_content(String sever_content) {
        this.sever_content = sever_content;
    }

    public String getMust_know() {
        return must_know;
    }

    public void setMust_know(String must_know) {
        this.must_know = must_know;
    }

    public String getSever_intro() {
        return sever_intro;
    }

    public void setSever_intro(String sever_intro) {
        this.sever_intro = sever_intro;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }
}
