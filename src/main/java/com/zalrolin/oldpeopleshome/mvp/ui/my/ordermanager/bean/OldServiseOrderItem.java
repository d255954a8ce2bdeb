/*
 * Plain serializable record for one service order row, filled and read only through its setters
 * and getters, whose underscored names match the server's keys.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean;

import java.io.Serializable;

/**
 * With only String and int fields and Serializable implemented, an instance can be written whole
 * into a Bundle or Intent extra.
 */
public class OldServiseOrderItem implements Serializable{

    private String sever_order_id;
    /**
     * order_status defaults to 0 and the String fields to null when the JSON leaves them out.
     */
    private int order_status;
    private String sever_name;
    private String sever_img;
    /**
     * The unit price is text while sever_amount is an int, so a total needs sever_price parsed
     * first; for example "12.5" times 3 gives 37.5.
     */
    private String sever_price;
    private String sever_unit;
    private int sever_amount;
    private String order_sn;
    private String verify_code;
    private String count;

    public String getSever_order_id() {
        return sever_order_id;
    }

    public void setSever_order_id(String sever_order_id) {
        this.sever_order_id = sever_order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getSever_name() {
        return sever_name;
    }

    public void setSever_name(String sever_name) {
        this.sever_name = sever_name;
    }

    public String getSever_img() {
        return sever_img;
    }

    public void setSever_img(String sever_img) {
        this.sever_img = sever_img;
    }

    public String getSever_price() {
        return sever_price;
    }

    public void setSever_price(String sever_price) {
        this.sever_price = sever_price;
    }

    public String getSever_unit() {
        return sever_unit;
    }

    public void setSever_unit(String sever_unit) {
        this.sever_unit = sever_unit;
    }

    public int getSever_amount() {
        return sever_amount;
    }

    public void setSever_amount(int sever_amount) {
        this.sever_amount = sever_amount;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
