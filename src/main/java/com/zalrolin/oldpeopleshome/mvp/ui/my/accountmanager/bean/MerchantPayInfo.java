/*
 * Holds the merchant and order details for a code payment. It is Serializable so it can be passed
 * in an Intent, and the class has no logic beyond getters and setters.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean;

import java.io.Serializable;

public class MerchantPayInfo implements Serializable {
    /**
     * merchant_id and order_sn have the same names as the extras that CodePaySuccessActivity
     * forwards to ComplaintActivity.
     */
    private String merchant_id;
    private String order_sn;
    /**
     * money and without_money are strings, so they are shown as given and must be parsed before
     * comparing them.
     */
    private String money;
    private int type;
    /**
     * is_need is an int flag that defaults to 0 when not set.
     */
    private int is_need;
    private String without_money;
    private String title;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_need() {
        return is_need;
    }

    public void setIs_need(int is_need) {
        this.is_need = is_need;
    }

    public String getWithout_money() {
        return without_money;
    }

    public void setWithout_money(String without_money) {
        this.without_money = without_money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
