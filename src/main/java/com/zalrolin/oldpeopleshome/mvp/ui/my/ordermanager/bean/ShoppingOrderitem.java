/*
 * Holds one shop order with its list of goods. The outer class and its nested goods class are
 * Serializable, so a whole order can be passed in an Intent.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingOrderitem implements Serializable {
    private String order_sn;
    private String merchant_name;
    /**
     * status is an int that defaults to 0 when no value is set.
     */
    private int status;
    /**
     * goods_details is null until it is set, so code that reads it must check for null before
     * looping over it.
     */
    private List<GoodsDetailsBean> goods_details;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<GoodsDetailsBean> getGoods_details() {
        return goods_details;
    }

    public void setGoods_details(List<GoodsDetailsBean> goods_details) {
        this.goods_details = goods_details;
    }

    /**
     * The nested goods class must be Serializable too, because serializing an order also writes
     * every goods entry in its list.
     */
    public static class GoodsDetailsBean implements Serializable {
        private String goods_name;
        private String attribute_name;
        /**
         * goods_price and goods_num are strings, so a line total needs both parsed first. For
         * example, "2.50" and "3" give 7.50.
         */
        private String goods_price;
        private String goods_num;
        /**
         * goods_image holds an image reference that the class stores as is.
         */
        private String goods_image;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getAttribute_name() {
            return attribute_name;
        }

        public void setAttribute_name(String attribute_name) {
            this.attribute_name = attribute_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }
    }
}
