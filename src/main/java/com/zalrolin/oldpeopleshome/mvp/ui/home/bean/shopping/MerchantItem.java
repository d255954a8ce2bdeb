/*
 * A lighter merchant record than MerchantDetail, with an id, name, image, grade and address string
 * plus a double named meter, and no coordinates or nested lists.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;

public class MerchantItem implements Serializable {
    /**
     * merchant_id is a String, as in MerchantDetail, but an int in ShoppingCarItem.
     */
    private String merchant_id;
    private String merchant_name;
    private String merchant_img;
    private String merchant_grade;
    private String address_info;
    /**
     * meter is a double defaulting to 0.0, so an unset value cannot be told apart from a real
     * zero.
     */
    private double meter;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getMerchant_img() {
        return merchant_img;
    }

    public void setMerchant_img(String merchant_img) {
        this.merchant_img = merchant_img;
    }

    public String getMerchant_grade() {
        return merchant_grade;
    }

    public void setMerchant_grade(String merchant_grade) {
        this.merchant_grade = merchant_grade;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public double getMeter() {
        return meter;
    }

    public void setMeter(double meter) {
        this.meter = meter;
    }
}
