/*
 * Plain serializable record for one room order row, with setters and getters only and no logic of
 * its own; a JSON parser can fill it through the setter names, which keep the underscored server
 * keys.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean;

import java.io.Serializable;

/**
 * Implementing Serializable allows whole instances to be put into a Bundle or Intent extra; every
 * field type used here is itself serializable.
 */
public class OldHomeOrderItem implements Serializable{

    /**
     * refund, order_status and overtime are int codes whose values are not checked here; when the
     * JSON omits them they read as 0, which callers cannot tell apart from an explicit 0.
     */
    private int refund;
    private String room_order_id;
    private String hospice_img;
    private String hospice_name;
    /**
     * Money amounts, counts and identifiers are kept as the server's text, so an absent key gives
     * null rather than 0, and comparing or adding them needs parsing first.
     */
    private String room_price;
    private String room_type_id;
    private String people_number;
    private int order_status;
    private String order_number;
    /**
     * start_time and end_time are stored as long, wide enough for values beyond the int range;
     * this class fixes no unit, and a missing key gives 0.
     */
    private long start_time;
    private long end_time;
    private String actual_money;
    private String verify_code;
    private String room_type;
    private String count;
    private int overtime;

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public String getRoom_order_id() {
        return room_order_id;
    }

    public void setRoom_order_id(String room_order_id) {
        this.room_order_id = room_order_id;
    }

    public String getHospice_img() {
        return hospice_img;
    }

    public void setHospice_img(String hospice_img) {
        this.hospice_img = hospice_img;
    }

    public String getHospice_name() {
        return hospice_name;
    }

    public void setHospice_name(String hospice_name) {
        this.hospice_name = hospice_name;
    }

    public String getRoom_price() {
        return room_price;
    }

    public void setRoom_price(String room_price) {
        this.room_price = room_price;
    }

    public String getRoom_type_id() {
        return room_type_id;
    }

    public void setRoom_type_id(String room_type_id) {
        this.room_type_id = room_type_id;
    }

    public String getPeople_number() {
        return people_number;
    }

    public void setPeople_number(String people_number) {
        this.people_number = people_number;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getActual_money() {
        return actual_money;
    }

    public void setActual_money(String actual_money) {
        this.actual_money = actual_money;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getOvertime() {
        return overtime;
    }

    public void setOvertime(int overtime) {
        this.overtime = overtime;
    }



}
