/*
 * Holds the profile of one college: identity and descriptions, enrolment and fee details, and
 * location as region IDs plus street address and coordinates. It also holds two help entries, each
 * a title and a URL, and a contact number. Every method is a plain getter or setter over one
 * field, with no checks. Unlike the other beans here, it does not implement Serializable, so as it
 * stands it cannot go through Java object serialization.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university;

/**
 * description 学校详情
 */

public class ShooolDetails {


    /**
     * 帮助
     */
    private String help1_title;
    /**
     * These three fields pair with help1_title: entry 1 is help1_title with help1_url, and entry 2
     * is help2_title with help2_url. Changing one part of an entry means setting its matching
     * field too.
     */
    private String help2_title;
    private String help1_url;
    private String help2_url;


    /**
     * 大学ID
     */
    private String college_id;
    /**
     * 大学图片
     */
    private String college_img;
    /**
     * 大学名称
     */
    private String college_name;
    /**
     * 大学简介
     */
    private String college_intro;

    public String getHelp1_title() {
        return help1_title;
    }

    public void setHelp1_title(String help1_title) {
        this.help1_title = help1_title;
    }

    public String getHelp2_title() {
        return help2_title;
    }

    public void setHelp2_title(String help2_title) {
        this.help2_title = help2_title;
    }

    public String getHelp1_url() {
        return help1_url;
    }

    public void setHelp1_url(String help1_url) {
        this.help1_url = help1_url;
    }

    public String getHelp2_url() {
        return help2_url;
    }

    public void setHelp2_url(String help2_url) {
        this.help2_url = help2_url;
    }

    /**
     * 入学日期
     */
    private String start_date;
    /**
     * 学费
     */
    private double college_money;
    /**
     * 招生人数
     */
    private String enroll_number;
    /**
     * 大学课程设置
     */
    private String college_plan;
    /**
     * 所属省
     */
    private String province_id;
    /**
     * 所属市
     */
    private String city_id;
    /**
     * 所属区
     */
    private String county_id;
    /**
     * 大学详细地址
     */
    private String college_address;
    /**
     * 经度
     */
    private double longitude;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 详情介绍
     */
    private String college_introduce;
    /**
     * 创建时间的时间戳
     */
    private String created_time;
    /**
     * The contact number is kept as text, which preserves leading zeros and separators that a
     * numeric type would drop.
     */
    private String college_mobile;



    public String getCollege_mobile() {
        return college_mobile;
    }

    public void setCollege_mobile(String college_mobile) {
        this.college_mobile = college_mobile;
    }

    public String getCollege_id() {
        return college_id;
    }

    public void setCollege_id(String college_id) {
        this.college_id = college_id;
    }

    public String getCollege_img() {
        return college_img;
    }

    public void setCollege_img(String college_img) {
        this.college_img = college_img;
    }

    public String getCollege_name() {
        return college_name;
    }

    public void setCollege_name(String college_name) {
        this.college_name = college_name;
    }

    /**
     * college_intro and college_introduce are two separate text fields, and setting one leaves the
     * other unchanged.
     */
    public String getCollege_intro() {
        return college_intro;
    }

    public void setCollege_intro(String college_intro) {
        this.college_intro = college_intro;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    /**
     * The fee is a double here, while TransactionSchool keeps college_money as a String, so moving
     * a value between the two needs a conversion.
     */
    public double getCollege_money() {
        return college_money;
    }

    public void setCollege_money(double college_money) {
        this.college_money = college_money;
    }

    /**
     * enroll_number is text, so it may be null or non-numeric and needs parsing before use as a
     * count.
     */
    public String getEnroll_number() {
        return enroll_number;
    }

    public void setEnroll_number(String enroll_number) {
        this.enroll_number = enroll_number;
    }

    public String getCollege_plan() {
        return college_plan;
    }

    public void setCollege_plan(String college_plan) {
        this.college_plan = college_plan;
    }

    /**
     * Province, city and county are stored as IDs, not names. This class holds nothing that turns
     * them into readable place names.
     */
    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getCollege_address() {
        return college_address;
    }

    public void setCollege_address(String college_address) {
        this.college_address = college_address;
    }

    /**
     * Coordinates are primitive doubles that default to 0.0, so an unset location cannot be told
     * apart from the point at longitude 0, latitude 0.
     */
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

    public String getCollege_introduce() {
        return college_introduce;
    }

    public void setCollege_introduce(String college_introduce) {
        this.college_introduce = college_introduce;
    }

    /**
     * created_time is a String here, whereas ClassHead, CourseClassify and universityTeacher keep
     * it as a long, so it must be parsed before any time arithmetic.
     */
    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
}
