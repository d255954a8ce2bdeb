/*
 * Describes one card option: an id, a name, an integer type, a price and a validity period, each
 * behind a plain getter and setter. Price and validity_days are strings, so totals or expiry dates
 * need parsing first, and type reads 0 until it is set. Being Serializable, a chosen item can go
 * to another screen as an extra.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean;

import java.io.Serializable;

public class VIPCarItem implements Serializable {
    private String card_id;
    private String card_name;
    private int type;
    private String price;
    private String validity_days;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getValidity_days() {
        return validity_days;
    }

    public void setValidity_days(String validity_days) {
        this.validity_days = validity_days;
    }
}
