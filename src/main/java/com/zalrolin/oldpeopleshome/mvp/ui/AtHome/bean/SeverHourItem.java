/*
 * Pairs an int hour with a price kept as a String, so a price such as "0.50" keeps its exact text;
 * hour reads 0 when unset.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean;

import java.io.Serializable;

public class SeverHourItem implements Serializable {
    private int hour;
    private String price;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
