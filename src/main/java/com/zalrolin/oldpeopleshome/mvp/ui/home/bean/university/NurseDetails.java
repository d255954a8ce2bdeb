/*
 * Holds the details of one training record as plain fields: a contact, its name, picture and
 * introduction, a start and end time, a province/city/county address with coordinates, and three
 * integer flags. Each field is private and is reached only through its own getter and setter. No
 * accessor checks, converts or derives anything, so whatever a setter receives, null included, is
 * what the getter returns. Implementing Serializable lets an instance be passed whole between
 * Android components, for example as an Intent extra.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university;

import java.io.Serializable;

public class NurseDetails implements Serializable {
    private String contact_person;
    private String contact_mobile;
    private String train_name;
    private String train_img;
    private String train_intro;
    /**
     * Both times are stored as text, so the code that reads them must do any ordering or date
     * formatting.
     */
    private String start_time;
    private String end_time;
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * The coordinates are strings, not numbers, so a caller must parse them, and text that is not
     * numeric fails only at that point.
     */
    private String latitude;
    private String longitude;
    /**
     * The three int fields read 0 until they are set, so an unset record reports 0 for is_collect,
     * is_enroll and status alike.
     */
    private int is_collect;
    private int is_enroll;
    private int status;

    public String getContact_person() {
        return contact_person;
    }

    public void setContact_person(String contact_person) {
        this.contact_person = contact_person;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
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

    public String getTrain_intro() {
        return train_intro;
    }

    public void setTrain_intro(String train_intro) {
        this.train_intro = train_intro;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_enroll() {
        return is_enroll;
    }

    public void setIs_enroll(int is_enroll) {
        this.is_enroll = is_enroll;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
