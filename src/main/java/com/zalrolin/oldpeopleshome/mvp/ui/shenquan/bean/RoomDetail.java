/*
 * Holds a room type's details as private string fields plus a list of SupportItem, each with a
 * plain getter and setter and no logic. Unlike the other beans here, it does not implement
 * Serializable, so it cannot go through Java serialization or anywhere a Serializable is required.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.util.List;

public class RoomDetail {

    private String type_id;
    private String hospice_id;
    private String room_img;
    /**
     * Both price bounds and room_price are strings. Nothing here checks that price_lower is at
     * most price_upper, or that either one parses as a number.
     */
    private String price_lower;
    private String price_upper;
    private String type_name;
    private String room_price;
    private String room_size;
    /**
     * support is a single string kept beside support_info, and this class does not keep the two
     * consistent.
     */
    private String support;
    private String room_introduce;

    /**
     * support_info is null until set, and its getter returns the stored list itself rather than a
     * copy.
     */
    private List<SupportItem> support_info;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getHospice_id() {
        return hospice_id;
    }

    public void setHospice_id(String hospice_id) {
        this.hospice_id = hospice_id;
    }

    public String getRoom_img() {
        return room_img;
    }

    public void setRoom_img(String room_img) {
        this.room_img = room_img;
    }

    public String getPrice_lower() {
        return price_lower;
    }

    public void setPrice_lower(String price_lower) {
        this.price_lower = price_lower;
    }

    public String getPrice_upper() {
        return price_upper;
    }

    public void setPrice_upper(String price_upper) {
        this.price_upper = price_upper;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getRoom_price() {
        return room_price;
    }

    public void setRoom_price(String room_price) {
        this.room_price = room_price;
    }

    public String getRoom_size() {
        return room_size;
    }

    public void setRoom_size(String room_size) {
        this.room_size = room_size;
    }

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public String getRoom_introduce() {
        return room_introduce;
    }

    public void setRoom_introduce(String room_introduce) {
        this.room_introduce = room_introduce;
    }

    public List<SupportItem> getSupport_info() {
        return support_info;
    }

    public void setSupport_info(List<SupportItem> support_info) {
        this.support_info = support_info;
    }
}
