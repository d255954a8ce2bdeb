/*
 * Groups CarGoodsItem entries under one merchant, together with the merchant's id and name,
 * freight and two totals as Strings, a double countMoney, and two flags, isclick and checked.
 * Nothing here computes countMoney or the totals from the list, so whoever fills or edits data
 * must update them as well.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarItem implements Serializable {
    /**
     * merchant_id is an int here but a String in CarGoodsItem, so grouping items by merchant needs
     * a conversion.
     */
    private int merchant_id;
    private String merchant_name;
    private String freight;
    private String total_goods_price;
    private String total_money;
    private double countMoney;
    private boolean isclick;
    /**
     * checked is independent of the checked flags of the items in data; setting one does not
     * update the others.
     */
    private boolean checked;
    private List<CarGoodsItem> data;

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getTotal_goods_price() {
        return total_goods_price;
    }

    public void setTotal_goods_price(String total_goods_price) {
        this.total_goods_price = total_goods_price;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public double getCountMoney() {
        return countMoney;
    }

    public void setCountMoney(double countMoney) {
        this.countMoney = countMoney;
    }

    /**
     * isIsclick and getIsclick both read isclick, so they always agree.
     */
    public boolean isIsclick() {
        return isclick;
    }

    // Kotlin callers read it as the property `isclick`.
    public boolean getIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<CarGoodsItem> getData() {
        return data;
    }

    public void setData(List<CarGoodsItem> data) {
        this.data = data;
    }
}
