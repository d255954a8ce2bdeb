/*
 * Describes a red-money attachment: an int status code, its id and an amount held as text.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat;

import java.io.Serializable;

public class RedMoney implements Serializable {
    /**
     * The status code is not interpreted here and is 0 when unset.
     */
    private int red_status;
    private String red_money_id;
    /**
     * The amount is a string, so a caller doing arithmetic must parse it, for example with
     * BigDecimal, and handle null.
     */
    private String money;

    public int getRed_status() {
        return red_status;
    }

    public void setRed_status(int red_status) {
        this.red_status = red_status;
    }

    public String getRed_money_id() {
        return red_money_id;
    }

    public void setRed_money_id(String red_money_id) {
        this.red_money_id = red_money_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
