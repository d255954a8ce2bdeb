/*
 * Serializable holder for one card the user owns, as read by MyVIPCarListAdapter. is_use and type
 * decide the row's styling, surplus_days carries what is left on the card, and pay_time and
 * end_time are epoch seconds that the adapter turns into start and end dates. Every member is a
 * plain field with a getter and setter and no logic or checks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean;

import java.io.Serializable;

/**
 * 我的会员卡
 */

public class MyVIPCarItem implements Serializable{
    /**
     * Kept as a String: the adapter parses it as a number of days for type 1 and prints it
     * unchanged as an amount for type 2, so it must be numeric for day cards.
     */
    private String surplus_days;
    private String surplus_money;
    /**
     * An int here, while VIPCarDetail keeps total_days as a String, so moving values between the
     * two needs a conversion.
     */
    private int total_days;
    /**
     * Package-private with no modifier; outside code reads it through isIs_use and setIs_use.
     * False selects the gray, unused styling.
     */
    boolean is_use;
    private String user_id;

    /**
     * The adapter treats 1 as a days card and 2 as a money card; any other value gets no styling
     * or remaining text.
     */
    private int type;
    private String card_order_id;
    private String owner_id;
    private String price;
    private String order_sn;
    private String card_number;
    private String card_name;
    /**
     * Seconds since the epoch; the adapter multiplies by 1000 before formatting.
     */
    private long pay_time;
    private String validity_days;
    private String card_img;
    /**
     * Also in seconds, formatted the same way as the end of the shown range.
     */
    private long end_time;
    private long created_time;
    private int count;

    /**
     * Package-private selection flag with isChecked and setChecked accessors; the list adapter
     * hides the check icon and never reads it.
     */
    boolean isChecked;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCard_order_id() {
        return card_order_id;
    }

    public void setCard_order_id(String card_order_id) {
        this.card_order_id = card_order_id;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCard_img() {
        return card_img;
    }

    public void setCard_img(String card_img) {
        this.card_img = card_img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getValidity_days() {
        return validity_days;
    }

    public void setValidity_days(String validity_days) {
        this.validity_days = validity_days;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getSurplus_days() {
        return surplus_days;
    }

    public void setSurplus_days(String surplus_days) {
        this.surplus_days = surplus_days;
    }

    public int getTotal_days() {
        return total_days;
    }

    public void setTotal_days(int total_days) {
        this.total_days = total_days;
    }

    public String getSurplus_money() {
        return surplus_money;
    }

    public void setSurplus_money(String surplus_money) {
        this.surplus_money = surplus_money;
    }

    public boolean isIs_use() {
        return is_use;
    }

    public void setIs_use(boolean is_use) {
        this.is_use = is_use;
    }
}
