/*
 * A Serializable data holder for one activity's details: names, type, image and introduction,
 * label list, price, two status codes, counts, start and end times, address, contact, coordinates,
 * view count and two int marks. Every field has a plain getter and setter; nothing is checked or
 * derived. Object fields stay null and numbers stay zero when they are not set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;
import java.util.List;

public class ActivityDetailsBean implements Serializable {
    private String activity_id;
    private String activity_name;
    private String type_name;
    private String activity_img;
    private String activity_introduce;
    /**
     * Null until set; readers must check before iterating.
     */
    private List<String> label_name;
    /**
     * A double, so amounts such as 0.1 are not exact in binary and need rounding when shown.
     */
    private double activity_money;
    /**
     * Both statuses are int codes; their values are interpreted only by code that reads them.
     */
    private int activity_status;
    private int order_status;
    /**
     * Counts are kept as Strings and must be parsed before any arithmetic.
     */
    private String order_num;
    private String used_num;
    private String total_people;
    /**
     * Start and end use long, while created_time uses int, which holds values only up to
     * 2147483647.
     */
    private long start_time;
    private long end_time;
    private String activity_address;
    private String activity_contact;
    private String contact_mobile;
    /**
     * Coordinates are Strings and must be parsed to numbers before use on a map.
     */
    private String latitude;
    private String longitude;
    private String views;
    /**
     * Both are ints, not booleans; what each value means is decided by the readers.
     */
    private int like_it;
    private int whether_to_collect;
    private int created_time;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getActivity_img() {
        return activity_img;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public String getActivity_introduce() {
        return activity_introduce;
    }

    public void setActivity_introduce(String activity_introduce) {
        this.activity_introduce = activity_introduce;
    }

    public List<String> getLabel_name() {
        return label_name;
    }

    public void setLabel_name(List<String> label_name) {
        this.label_name = label_name;
    }

    public double getActivity_money() {
        return activity_money;
    }

    public void setActivity_money(double activity_money) {
        this.activity_money = activity_money;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getUsed_num() {
        return used_num;
    }

    public void setUsed_num(String used_num) {
        this.used_num = used_num;
    }

    public String getTotal_people() {
        return total_people;
    }

    public void setTotal_people(String total_people) {
        this.total_people = total_people;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getActivity_address() {
        return activity_address;
    }

    public void setActivity_address(String activity_address) {
        this.activity_address = activity_address;
    }

    public String getActivity_contact() {
        return activity_contact;
    }

    public void setActivity_contact(String activity_contact) {
        this.activity_contact = activity_contact;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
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

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public int getLike_it() {
        return like_it;
    }

    public void setLike_it(int like_it) {
        this.like_it = like_it;
    }

    public int getWhether_to_collect() {
        return whether_to_collect;
    }

    public void setWhether_to_collect(int whether_to_collect) {
        this.whether_to_collect = whether_to_collect;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }
}
