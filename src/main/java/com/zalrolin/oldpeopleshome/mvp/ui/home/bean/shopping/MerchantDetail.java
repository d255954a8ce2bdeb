/*
 * Collects a merchant's id, name, image, phone, address strings, grade, coordinates and collect
 * flag, along with two nested lists of GoodsItem and StoreCommentItem entries. Getters return
 * stored values and hand back the lists by reference, not as copies. Nothing is computed or
 * checked. A list that was never set stays null, so callers must check it before iterating.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;
import java.util.List;

public class MerchantDetail implements Serializable {
    private String merchant_id;
    private String merchant_name;
    private String merchant_img;
    private String merchant_mobile;
    private String merchant_address;
    /**
     * merchant_grade is a String, so numeric use needs parsing; MerchantItem stores it the same
     * way.
     */
    private String merchant_grade;
    private String address_info;
    /**
     * longitude and latitude are doubles defaulting to 0.0, so an unset location reads as 0,0
     * rather than as missing.
     */
    private double longitude;
    private double latitude;
    /**
     * The accessor pair isIs_collect and setIs_collect comes from the field name as it stands;
     * renaming the field changes both.
     */
    private boolean is_collect;
    private List<GoodsItem> goods_info;
    /**
     * evaluate holds StoreCommentItem entries separately from goods_info; the two lists are
     * unrelated in size and order.
     */
    private List<StoreCommentItem> evaluate;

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

    public String getMerchant_mobile() {
        return merchant_mobile;
    }

    public void setMerchant_mobile(String merchant_mobile) {
        this.merchant_mobile = merchant_mobile;
    }

    public String getMerchant_address() {
        return merchant_address;
    }

    public void setMerchant_address(String merchant_address) {
        this.merchant_address = merchant_address;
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

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public List<GoodsItem> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsItem> goods_info) {
        this.goods_info = goods_info;
    }

    public List<StoreCommentItem> getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(List<StoreCommentItem> evaluate) {
        this.evaluate = evaluate;
    }
}
