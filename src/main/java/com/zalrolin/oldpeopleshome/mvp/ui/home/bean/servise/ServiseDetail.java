/*
 * Serializable description of one elderly-care service: media links, descriptive text, price and
 * unit, the care home it belongs to, its map position, rating, favourite flag and a list of
 * reviews. It carries data only, and each accessor reads or writes one field with no validation.
 * Formatting prices, splitting tags and choosing which media to show are all left to callers. No
 * serialVersionUID is declared, so the JVM computes one from the class shape, and changing the
 * fields stops instances serialized earlier from reading back.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise;

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeCommentItem;

import java.io.Serializable;
import java.util.List;

public class ServiseDetail implements Serializable {
    /**
     * hot_tags is a single String while service_tag is a List. The two tag sets arrive in
     * different shapes, and nothing here converts one into the other.
     */
    private String hot_tags;  // 热门标签

    private String hospice_id; //养老院ID

    private String contactPhoneNo; //咨询电话

    private List<String> service_tag;// 优质服务标签

    /**
     * The URL fields are returned exactly as set, and none is checked for being empty or well
     * formed.
     */
    private String vr_url;  // vr url
    private String detail_vedio_url; //视频链接
    private String banner_imgurl;//服务banner图
    private String service_imgurl;//服务详情图
    private String buy_mannual;//购买须知
    private String more_recommend;//更多推荐

    private String hos_name;//养老院名称
    private String sever_id;          //  服务ID
    private String cate_id; //服务类型id
    /**
     * Compare codes such as "2" with equals; because they are Strings, == tests object identity
     * and can fail even when the text is equal.
     */
    private String sever_type;          //  服务类型   1 居家养老 2 养老院

    private String sever_name;//服务名称
    private String sever_img; //服务图片
    /**
     * Price and unit are separate Strings, and nothing here joins or parses them. Totals need the
     * price parsed first; for example, "80.5" times 2 gives 161.0.
     */
    private String sever_money;//服务单价
    private String unit;      //服务的单位
    private String sever_object;//服务对象
    private String sever_address;//服务地址
    private String sever_time;//服务时间
    /**
     * The score and its label are stored independently, and nothing keeps the label matching the
     * score.
     */
    private String sever_grade;//综合评分
    private String grade_label;//综合评级
    private String sever_info;//服务简介
    /**
     * This long reads 0 until it is set, and nothing here converts it to any time unit.
     */
    private long created_time;//创建时间
    private String hospice_address;//养老院地址
    /**
     * Coordinates read 0.0 until set, and 0.0, 0.0 is a real position, so a zero pair cannot on
     * its own mark a missing location.
     */
    private double longitude;
    private double latitude;
    /**
     * This count is a separate field from evaluate. Nothing here makes it equal evaluate.size(),
     * so the two may differ.
     */
    private int evaluate_amount;//评价条数
    /**
     * Reads false until set; its getter is isIf_collect, following the is- prefix used for boolean
     * getters.
     */
    private boolean if_collect;//是否收藏
    /**
     * Serializing this object also writes the reviews, so OldHomeCommentItem must be serializable
     * for writeObject to succeed.
     */
    private List<OldHomeCommentItem> evaluate;


    public String getHot_tags() {
        return hot_tags;
    }

    public void setHot_tags(String hot_tags) {
        this.hot_tags = hot_tags;
    }

    public List<String> getService_tag() {
        return service_tag;
    }

    public void setService_tag(List<String> service_tag) {
        this.service_tag = service_tag;
    }

    public String getContactPhoneNo() {
        return contactPhoneNo;
    }

    public void setContactPhoneNo(String contactPhoneNo) {
        this.contactPhoneNo = contactPhoneNo;
    }

    public String getVr_url() {
        return vr_url;
    }

    public void setVr_url(String vr_url) {
        this.vr_url = vr_url;
    }

    public String getDetail_vedio_url() {
        return detail_vedio_url;
    }

    public void setDetail_vedio_url(String detail_vedio_url) {
        this.detail_vedio_url = detail_vedio_url;
    }

    public String getBanner_imgurl() {
        return banner_imgurl;
    }

    public void setBanner_imgurl(String banner_imgurl) {
        this.banner_imgurl = banner_imgurl;
    }

    public String getService_imgurl() {
        return service_imgurl;
    }

    public void setService_imgurl(String service_imgurl) {
        this.service_imgurl = service_imgurl;
    }

    public String getBuy_mannual() {
        return buy_mannual;
    }

    public void setBuy_mannual(String buy_mannual) {
        this.buy_mannual = buy_mannual;
    }

    public String getMore_recommend() {
        return more_recommend;
    }

    public void setMore_recommend(String more_recommend) {
        this.more_recommend = more_recommend;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
    }

    public String getSever_id() {
        return sever_id;
    }

    public void setSever_id(String sever_id) {
        this.sever_id = sever_id;
    }

    public String getHospice_id() {
        return hospice_id;
    }

    public void setHospice_id(String hospice_id) {
        this.hospice_id = hospice_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getSever_type() {
        return sever_type;
    }

    public void setSever_type(String sever_type) {
        this.sever_type = sever_type;
    }

    public String getSever_name() {
        return sever_name;
    }

    public void setSever_name(String sever_name) {
        this.sever_name = sever_name;
    }

    public String getSever_img() {
        return sever_img;
    }

    public void setSever_img(String sever_img) {
        this.sever_img = sever_img;
    }

    public String getSever_money() {
        return sever_money;
    }

    public void setSever_money(String sever_money) {
        this.sever_money = sever_money;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSever_object() {
        return sever_object;
    }

    public void setSever_object(String sever_object) {
        this.sever_object = sever_object;
    }

    public String getSever_address() {
        return sever_address;
    }

    public void setSever_address(String sever_address) {
        this.sever_address = sever_address;
    }

    public String getSever_time() {
        return sever_time;
    }

    public void setSever_time(String sever_time) {
        this.sever_time = sever_time;
    }

    public String getSever_grade() {
        return sever_grade;
    }

    public void setSever_grade(String sever_grade) {
        this.sever_grade = sever_grade;
    }

    public String getGrade_label() {
        return grade_label;
    }

    public void setGrade_label(String grade_label) {
        this.grade_label = grade_label;
    }

    public String getSever_info() {
        return sever_info;
    }

    public void setSever_info(String sever_info) {
        this.sever_info = sever_info;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public String getHospice_address() {
        return hospice_address;
    }

    public void setHospice_address(String hospice_address) {
        this.hospice_address = hospice_address;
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

    public int getEvaluate_amount() {
        return evaluate_amount;
    }

    public void setEvaluate_amount(int evaluate_amount) {
        this.evaluate_amount = evaluate_amount;
    }

    public boolean isIf_collect() {
        return if_collect;
    }

    public void setIf_collect(boolean if_collect) {
        this.if_collect = if_collect;
    }

    public List<OldHomeCommentItem> getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(List<OldHomeCommentItem> evaluate) {
        this.evaluate = evaluate;
    }
}
