/*
 * Holds one selectable room type: its descriptive string fields plus UI state, namely whether it
 * is checked and a chosen amount. Being Serializable, it carries that selection state along when
 * serialized.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

public class RoomItem implements Serializable {

    /**
     * These fields have package access, so other classes in this package can read or write them
     * directly without the setters. Only is_whole is private.
     */
    String type_id;
    String hospice_id;
    String type_name;
    String room_img;
    String room_size;
    String support;
    String room_introduce;
    String unit;
    String room_price;
    /**
     * The accessors are isChecked() and setChecked(), so JavaBeans introspection sees this as a
     * property named checked, not isChecked.
     */
    boolean isChecked;//是否被选中
    /**
     * amount defaults to 0 and has no bound, so a negative value is stored as given.
     */
    int amount;
    /**
     * is_whole is an int rather than a boolean, so which values count as whole is left to callers.
     */
    private int is_whole;//是否是整间



    public int getIs_whole() {
        return is_whole;
    }

    public void setIs_whole(int is_whole) {
        this.is_whole = is_whole;
    }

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

    public String getRoom_img() {
        return room_img;
    }

    public void setRoom_img(String room_img) {
        this.room_img = room_img;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    public String getHospice_id() {
        return hospice_id;
    }

    public void setHospice_id(String hospice_id) {
        this.hospice_id = hospice_id;
    }

    public String getRoom_introduce() {
        return room_introduce;
    }

    public void setRoom_introduce(String room_introduce) {
        this.room_introduce = room_introduce;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRoom_price() {
        return room_price;
    }

    public void setRoom_price(String room_price) {
        this.room_price = room_price;
    }
}
