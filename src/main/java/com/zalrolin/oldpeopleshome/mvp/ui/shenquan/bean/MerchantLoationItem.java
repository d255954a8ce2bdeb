/*
 * Holds a merchant's id, address text and a latitude/longitude pair as doubles. The coordinates
 * have no validation, so any double can be stored and read back unchanged.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

public class MerchantLoationItem implements Serializable {
    private String merchant_id;
    private String merchant_address;
    /**
     * Defaults to 0.0, so a record whose coordinates were never set reads as 0.0, 0.0 and cannot
     * be told apart from that real point.
     */
    private double latitude;
    /**
     * Set together with latitude; each setter changes only its own field.
     */
    private double longitude;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_address() {
        return merchant_address;
    }

    public void setMerchant_address(String merchant_address) {
        this.merchant_address = merchant_address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
