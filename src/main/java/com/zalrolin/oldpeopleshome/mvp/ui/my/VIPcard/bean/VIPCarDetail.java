/*
 * Serializable bean describing one membership card in full: its identifiers, the hospice and
 * h_sever ids it belongs to, the room it fits, price, totals, validity, description and
 * introduction text, and creation time. Each field has a plain getter and setter with no
 * validation or conversion. Apart from created_time, every value, numeric ones included, is held
 * as a String, so callers must parse price, days and money themselves and handle null or
 * non-numeric text.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean;

import java.io.Serializable;

public class VIPCarDetail implements Serializable{
    /**
     * A card id, distinct from the per-purchase card_order_id that MyVIPCarItem carries.
     */
    private String card_id;
    private String card_img;
    private String card_number;
    private String card_name;
    private String hospice_id;
    private String adapt_room;
    private String price;
    /**
     * A String here but an int in MyVIPCarItem, so the two types cannot share this value without
     * parsing.
     */
    private String total_days;
    /**
     * Stored as a String, the same type as validity_days in MyVIPCarItem.
     */
    private String validity_days;
    private String card_desc;
    private String introduce;
    /**
     * The only non-String field; its unit is not fixed by this class.
     */
    private long created_time;
    private String h_sever_id;
    /**
     * Kept as a String alongside price, so any arithmetic on it needs parsing first.
     */
    private String total_money;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCard_img() {
        return card_img;
    }

    public void setCard_img(String card_img) {
        this.card_img = card_img;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getHospice_id() {
        return hospice_id;
    }

    public void setHospice_id(String hospice_id) {
        this.hospice_id = hospice_id;
    }

    public String getAdapt_room() {
        return adapt_room;
    }

    public void setAdapt_room(String adapt_room) {
        this.adapt_room = adapt_room;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_days() {
        return total_days;
    }

    public void setTotal_days(String total_days) {
        this.total_days = total_days;
    }

    public String getValidity_days() {
        return validity_days;
    }

    public void setValidity_days(String validity_days) {
        this.validity_days = validity_days;
    }

    public String getCard_desc() {
        return card_desc;
    }

    public void setCard_desc(String card_desc) {
        this.card_desc = card_desc;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public String getH_sever_id() {
        return h_sever_id;
    }

    public void setH_sever_id(String h_sever_id) {
        this.h_sever_id = h_sever_id;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }
}
