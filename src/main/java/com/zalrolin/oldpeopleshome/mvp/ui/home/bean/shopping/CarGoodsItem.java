/*
 * Carries one goods entry: ids, name, two image strings, price, quantity, attribute data, delivery
 * options, freight, a checked flag and review input (content, star, image strings, selected
 * media). The instance initializer gives goodsImgs and selectList empty ArrayLists before any
 * constructor body runs; every other reference field stays null until set. Each getter returns the
 * stored reference, so mutating a returned list changes this object. No serialVersionUID is
 * declared, so Java serialization derives one from the class structure, and adding or renaming a
 * field changes it. ShoppingCarItem.data and ShoppingOrdeDetail.goods_info both hold this type.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import com.luck.picture.lib.entity.LocalMedia;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarGoodsItem implements Serializable {
    private String child_id;
    private String merchant_id;
    private String goods_name;
    /**
     * goods_img and goods_image are independent fields; setting one leaves the other unchanged, so
     * readers must use the one their data fills.
     */
    private String goods_img;
    private String goods_image;
    /**
     * The price is kept as a String, so any arithmetic needs parsing first; freight below is a
     * double.
     */
    private String goods_price;
    private int goods_num;
    /**
     * attributeName is a single String, distinct from the attribute_name list below; their getters
     * differ in name and return type, getAttributeName versus getAttribute_name.
     */
    private String attributeName;
    /**
     * attribute and attribute_name are separate lists of the same element type, and nothing here
     * keeps them in sync.
     */
    private List<CarAttributeItem> attribute;
    private List<CarAttributeItem> attribute_name;
    private int is_card;
    private int no_delivery_required;
    private int delivery_Method;
    private List<String> pick_up_address;
    private double freight;
    private boolean checked;
    private String content;
    /**
     * star is a float, so fractional ratings are kept as given; there is no range check.
     */
    private float star;
    private List<String> goodsImgs;
    /**
     * Holds LocalMedia entries from the com.luck.picture.lib picker, kept apart from goodsImgs,
     * which holds plain strings.
     */
    private List<LocalMedia> selectList;
    private int goods_id;
    private int car_id;

    {
        // the evaluate screen adds its picture placeholder right after parsing
        goodsImgs = new ArrayList<>();
        // Both lists are created per instance, so objects never share them; a setter can still
        // replace either one with null.
        selectList = new ArrayList<>();
    }

    public String getChild_id() {
        return child_id;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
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

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public List<CarAttributeItem> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<CarAttributeItem> attribute) {
        this.attribute = attribute;
    }

    public List<CarAttributeItem> getAttribute_name() {
        return attribute_name;
    }

    public void setAttribute_name(List<CarAttributeItem> attribute_name) {
        this.attribute_name = attribute_name;
    }

    public int getIs_card() {
        return is_card;
    }

    public void setIs_card(int is_card) {
        this.is_card = is_card;
    }

    public int getNo_delivery_required() {
        return no_delivery_required;
    }

    public void setNo_delivery_required(int no_delivery_required) {
        this.no_delivery_required = no_delivery_required;
    }

    public int getDelivery_Method() {
        return delivery_Method;
    }

    public void setDelivery_Method(int delivery_Method) {
        this.delivery_Method = delivery_Method;
    }

    public List<String> getPick_up_address() {
        return pick_up_address;
    }

    public void setPick_up_address(List<String> pick_up_address) {
        this.pick_up_address = pick_up_address;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public List<String> getGoodsImgs() {
        return goodsImgs;
    }

    public void setGoodsImgs(List<String> goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }
}
