/*
 * Groups a titled, described block with a creation time and a list of goods. Each GoodsListBean
 * gives a name, price, image and identifier as Strings. The outer getter hands back the stored
 * list itself, so adding to it changes the bean.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;
import java.util.List;

public class MoneGoodBean implements Serializable {
    private String title;
    private String description;
    private long created_time;
    /**
     * This is the class's only camelCase field. Default Java serialization ties the stored form to
     * this exact field name.
     */
    private List<GoodsListBean> goodsList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Static nested, so entries can be built and serialized without a MoneGoodBean around them.
     */
    public static class GoodsListBean implements Serializable {
        private String goods_name;
        /**
         * The price is text, so comparing prices as Strings orders "100" before "20". Parse it
         * before any numeric comparison.
         */
        private String goods_price;
        private String goods_img;
        private String goods_id;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
