/*
 * Flattens three kinds of record into one object: course fields, train fields and college order
 * fields, plus shared location strings, an order status and an int type. Any combination of fields
 * can be set, and nothing here ties type to which group is filled, so readers must check the
 * fields they need for null. Getters and setters only store and return values.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university;

import java.io.Serializable;

public class MyUniversity implements Serializable {
    /**
     * type is a bare int; the class defines no values for it and does not clear other fields when
     * it changes.
     */
    private int type;
    private String course_id;
    private String course_name;
    private String course_img;
    /**
     * course_watch_id, hour_title and hour_description sit beside the course fields; the hour
     * fields mirror the fields of the same names in NurseCourseDetails.
     */
    private String course_watch_id;
    private String hour_title;
    private String hour_description;
    /**
     * watch_time is a long with no unit fixed here, and it defaults to 0 when unset.
     */
    private long watch_time;
    /**
     * The train_ fields match the first three fields of NurseBean one for one.
     */
    private String train_id;
    private String train_name;
    private String train_img;
    private String college_order_id;
    private String college_name;
    private String college_img;
    /**
     * college_money is a String, so arithmetic on it needs parsing by the caller.
     */
    private String college_money;
    private String college_address;
    /**
     * province, city, county and address are shared fields, also present in NurseBean, and are not
     * tied to any one group; joining them into one line is left to callers.
     */
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * order_status is an int defaulting to 0, so an unset status cannot be told apart from a real
     * 0.
     */
    private int order_status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getCourse_watch_id() {
        return course_watch_id;
    }

    public void setCourse_watch_id(String course_watch_id) {
        this.course_watch_id = course_watch_id;
    }

    public String getHour_title() {
        return hour_title;
    }

    public void setHour_title(String hour_title) {
        this.hour_title = hour_title;
    }

    public String getHour_description() {
        return hour_description;
    }

    public void setHour_description(String hour_description) {
        this.hour_description = hour_description;
    }

    public long getWatch_time() {
        return watch_time;
    }

    public void setWatch_time(long watch_time) {
        this.watch_time = watch_time;
    }

    public String getTrain_id() {
        return train_id;
    }

    public void setTrain_id(String train_id) {
        this.train_id = train_id;
    }

    public String getTrain_name() {
        return train_name;
    }

    public void setTrain_name(String train_name) {
        this.train_name = train_name;
    }

    public String getTrain_img() {
        return train_img;
    }

    public void setTrain_img(String train_img) {
        this.train_img = train_img;
    }

    public String getCollege_order_id() {
        return college_order_id;
    }

    public void setCollege_order_id(String college_order_id) {
        this.college_order_id = college_order_id;
    }

    public String getCollege_name() {
        return college_name;
    }

    public void setCollege_name(String college_name) {
        this.college_name = college_name;
    }

    public String getCollege_img() {
        return college_img;
    }

    public void setCollege_img(String college_img) {
        this.college_img = college_img;
    }

    public String getCollege_money() {
        return college_money;
    }

    public void setCollege_money(String college_money) {
        this.college_money = college_money;
    }

    public String getCollege_address() {
        return college_address;
    }

    public void setCollege_address(String college_address) {
        this.college_address = college_address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }
}
