/*
 * Holds one at-home service order as parsed from the server: the fragment turns each element of
 * the response's data array into an instance with fastjson and keeps them in the list its adapter
 * shows, and a tap reads order_sn and house_sever_type back out as Intent extras.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean;

import java.io.Serializable;

/**
 * Serializable lets an instance be stored in a Bundle or Intent extra; fields left out of the JSON
 * stay null, or 0 for the int ones.
 */
public class AtHomeServiseOrderItem implements Serializable{

    private String order_id;
    private int house_sever_type;
    private String house_sever_img;
    private int status;
    private String sever_number;
    /**
     * Price, number, hour and count arrive as text, so they must be parsed before any arithmetic.
     */
    private String house_sever_price;
    private String order_sn;
    private String sever_hour;
    private String count;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getHouse_sever_type() {
        return house_sever_type;
    }

    public void setHouse_sever_type(int house_sever_type) {
        this.house_sever_type = house_sever_type;
    }

    public String getHouse_sever_img() {
        return house_sever_img;
    }

    public void setHouse_sever_img(String house_sever_img) {
        this.house_sever_img = house_sever_img;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSever_number() {
        return sever_number;
    }

    public void setSever_number(String sever_number) {
        this.sever_number = sever_number;
    }

    public String getHouse_sever_price() {
        return house_sever_price;
    }

    public void setHouse_sever_price(String house_sever_price) {
        this.house_sever_price = house_sever_price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getSever_hour() {
        return sever_hour;
    }

    public void setSever_hour(String sever_hour) {
        this.sever_hour = sever_hour;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

}
