/*
 * Gathers the data for one product into a single Serializable object: the product's own fields,
 * the merchant's name, logo and introduction, prices, stock and sales figures, and a list of
 * GoodCommentItem reviews. Each getter returns its field as stored and each setter overwrites it
 * with no checks, so nothing keeps related values consistent. Fields without a modifier are
 * package-private, so other classes in this package can set them directly and bypass the setters.
 * Serializing an instance also serializes the evaluate list and its reviews.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */

public class GoodDetail implements Serializable {

    /**
     * An int id, while merchant_id and type_id below are Strings; callers that compare ids across
     * beans must convert them.
     */
    private int goods_id;
    String goods_name; // 商品名称
    private String sub_title;
    private String tags;
    /**
     * A second int id, kept separately from goods_id and never derived from it here.
     */
    private int j_goods_id;
    String goods_img; // 封面图
    /**
     * Stored apart from goods_img; nothing here falls back from one image to the other when either
     * is null.
     */
    private String goods_img_pc; //WEB商品图
    /**
     * An int that reads 0 when never set, so an unset value and an explicit zero look the same to
     * callers.
     */
    private int restricted_quantity;       //限购数量
    private int homebu;
    private int sort; // 排序
    /**
     * Package-private like the other fields without a modifier, and a String, while
     * StoreCommentItem stores its merchant_id as an int.
     */
    String merchant_id;
    String type_id;
    /**
     * Weight and the logistics values are Strings, so any arithmetic on them needs parsing first,
     * and a null value means it was never set.
     */
    String weight;
    String logistics_type;
    String logistics_id;
    String merchant_img; // 公司logo
    private String merchant_img_pc;
    String merchant_name; // 公司名字
    String merchant_introduce;
    String goods_intro; // 详情
    /**
     * goods_price, goods_up_price and market_price are three independent Strings; nothing here
     * compares or orders them.
     */
    String goods_price;
    String goods_up_price; // 会员价格
    private String market_price;    //市场价格
    /**
     * Defaults to 0; its setter does not compare it against restricted_quantity or stock.
     */
    private int quantity_purchased; //已购买数量
    /**
     * stock and sales_volume are Strings rather than counts, so a comparison such as quantity
     * against stock needs a parse first.
     */
    String stock; // 库存
    String sales_volume; // 销量
    /**
     * Kept as a String, not a boolean, so any flag test must compare text.
     */
    String on_sale;
    long created_time; //创建时间
    /**
     * Null when never set; the getter returns the same list object, so any change a caller makes
     * to it shows up in this bean.
     */
    List<GoodCommentItem> evaluate; //评论列表
    /**
     * Stored separately from evaluate and grade_number; nothing here keeps it equal to the list's
     * size.
     */
    private int evaluate_count; //评论数量
    /**
     * Read through isIs_collect, a getter name formed from the field's own prefix; false until
     * set.
     */
    private boolean is_collect;
    /**
     * A String, so showing the rating as a number requires parsing.
     */
    String goods_grade; // 好评
    String goods_label; // 标签
    private int grade_number; // 评论个数
    private String type_name; //类型名字
    /**
     * May be null; no URL format is checked when it is set.
     */
    private String detail_vedio_url;    //视频详情
    private String short_content;       //短篇介绍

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

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLogistics_type() {
        return logistics_type;
    }

    public void setLogistics_type(String logistics_type) {
        this.logistics_type = logistics_type;
    }

    public String getLogistics_id() {
        return logistics_id;
    }

    public void setLogistics_id(String logistics_id) {
        this.logistics_id = logistics_id;
    }

    public String getGoods_intro() {
        return goods_intro;
    }

    public void setGoods_intro(String goods_intro) {
        this.goods_intro = goods_intro;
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

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(String sales_volume) {
        this.sales_volume = sales_volume;
    }

    public String getOn_sale() {
        return on_sale;
    }

    public void setOn_sale(String on_sale) {
        this.on_sale = on_sale;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public String getMerchant_img() {
        return merchant_img;
    }

    public void setMerchant_img(String merchant_img) {
        this.merchant_img = merchant_img;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getMerchant_introduce() {
        return merchant_introduce;
    }

    public void setMerchant_introduce(String merchant_introduce) {
        this.merchant_introduce = merchant_introduce;
    }

    public List<GoodCommentItem> getEvaluate() {
        return evaluate;
    }

    /**
     * Stores the caller's list reference itself rather than a copy.
     */
    public void setEvaluate(List<GoodCommentItem> evaluate) {
        this.evaluate = evaluate;
    }

    public int getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(int evaluate_count) {
        this.evaluate_count = evaluate_count;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public String getGoods_grade() {
        return goods_grade;
    }

    public void setGoods_grade(String goods_grade) {
        this.goods_grade = goods_grade;
    }

    public String getGoods_label() {
        return goods_label;
    }

    public void setGoods_label(String goods_label) {
        this.goods_label = goods_label;
    }

    public int getGrade_number() {
        return grade_number;
    }

    public void setGrade_number(int grade_number) {
        this.grade_number = grade_number;
    }

    public String getGoods_img_pc() {
        return goods_img_pc;
    }

    public void setGoods_img_pc(String goods_img_pc) {
        this.goods_img_pc = goods_img_pc;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getJ_goods_id() {
        return j_goods_id;
    }

    public void setJ_goods_id(int j_goods_id) {
        this.j_goods_id = j_goods_id;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getDetail_vedio_url() {
        return detail_vedio_url;
    }

    public void setDetail_vedio_url(String detail_vedio_url) {
        this.detail_vedio_url = detail_vedio_url;
    }

    public String getShort_content() {
        return short_content;
    }

    public void setShort_content(String short_content) {
        this.short_content = short_content;
    }

    public String getMerchant_img_pc() {
        return merchant_img_pc;
    }

    public void setMerchant_img_pc(String merchant_img_pc) {
        this.merchant_img_pc = merchant_img_pc;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getHomebu() {
        return homebu;
    }

    public void setHomebu(int homebu) {
        this.homebu = homebu;
    }

    public int getRestricted_quantity() {
        return restricted_quantity;
    }

    public void setRestricted_quantity(int restricted_quantity) {
        this.restricted_quantity = restricted_quantity;
    }

    public int getQuantity_purchased() {
        return quantity_purchased;
    }

    public void setQuantity_purchased(int quantity_purchased) {
        this.quantity_purchased = quantity_purchased;
    }
}
