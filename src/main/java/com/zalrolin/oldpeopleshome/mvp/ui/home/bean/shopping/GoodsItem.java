/*
 * Describes one purchasable variant of a product: its own ids, names and prices, a child attribute
 * with its stock and image, merchant details, a cart quantity and a spec id. Every field is
 * package-private, so code in this package can read or write the fields without the accessors,
 * which do no checking. All fields are primitives or Strings, so an instance serializes whole.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;

/**
 * 商品属性Item
 */

public class GoodsItem implements Serializable {
    /**
     * An int here, while attribute_id and merchant_id are Strings.
     */
    int goods_id;
    String goods_name; // 商品名称
    /**
     * goods_price, goods_up_price and sale_price are Strings with no relation enforced among them;
     * parse them before doing arithmetic.
     */
    String goods_price;
    String goods_up_price; // 会员价格
    String goods_img;
    /**
     * A String, not a number; the setter stores whatever text it is given.
     */
    String count; // 属性名称
    int child_id; // 子属性ID
    /**
     * A String, so matching it with an int id such as child_id or spec_id needs a conversion.
     */
    String attribute_id; // 关联属性ID
    String sale_price; // 销售价格
    /**
     * An int defaulting to 0, so an unset stock cannot be told apart from a stock of 0.
     */
    int child_stock; // 子属性库存
    String child_img; // 图片
    String merchant_id;
    String merchant_name; // 公司名字
    String merchant_img; // 公司logo
    /**
     * An int, so fractional weights cannot be held.
     */
    int volume;     //重量
    // 加入购物车
    int sale_num;
    String sub_title; //商品短标题
    String tags;      //商品标签
    /**
     * An int that reads 0 when the item has never been given a spec.
     */
    int spec_id;      //规格id

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_up_price() {
        return goods_up_price;
    }

    public void setGoods_up_price(String goods_up_price) {
        this.goods_up_price = goods_up_price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getChild_id() {
        return child_id;
    }

    public void setChild_id(int child_id) {
        this.child_id = child_id;
    }

    public String getAttribute_id() {
        return attribute_id;
    }

    public void setAttribute_id(String attribute_id) {
        this.attribute_id = attribute_id;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public int getChild_stock() {
        return child_stock;
    }

    public void setChild_stock(int child_stock) {
        this.child_stock = child_stock;
    }

    public String getChild_img() {
        return child_img;
    }

    public void setChild_img(String child_img) {
        this.child_img = child_img;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_img() {
        return merchant_img;
    }

    public void setMerchant_img(String merchant_img) {
        this.merchant_img = merchant_img;
    }
}
