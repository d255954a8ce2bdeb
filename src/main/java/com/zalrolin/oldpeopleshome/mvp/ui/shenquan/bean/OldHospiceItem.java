/*
 * Serializable summary record for one entry, holding name, image, grade and label, province, city
 * and county ids, address, price range, meter text, a count and a checked flag. Every accessor
 * simply gets or sets its field, with no parsing or checks, and unset fields keep Java defaults
 * (null, 0, false).
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the field set changes the derived one and
 * breaks reading older serialized instances.
 */
public class OldHospiceItem implements Serializable {
    private String hospice_id;
    private String hos_name;
    private String hos_img;
    private String grade;
    private String grade_label;

    /**
     * Region ids are strings, so values such as "01" and "1" stay distinct and are not compared
     * numerically.
     */
    private String province_id;
    private String city_id;
    private String county_id;
    private String hos_address;
    private String grade_number;
    private String label;
    /**
     * The price bounds are strings; any comparison or arithmetic on them needs parsing first.
     */
    private String price_lower;
    private String price_upper;

    /**
     * meter is a String, so sorting or comparing by it numerically requires parsing; unparseable
     * or null text has to be handled by the caller.
     */
    private String meter;
    private String address_info;
    /**
     * Defaults to 0 when never set.
     */
    private int count;
    /**
     * Selection state carried on the item itself, false until setChecked(true); the accessors are
     * isChecked and setChecked.
     */
    private boolean isChecked;

    public String getMeter() {
        return meter;
    }

    public void setMeter(String meter) {
        this.meter = meter;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getHospice_id() {
        return hospice_id;
    }

    public void setHospice_id(String hospice_id) {
        this.hospice_id = hospice_id;
    }

    public String getHos_img() {
        return hos_img;
    }

    public void setHos_img(String hos_img) {
        this.hos_img = hos_img;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade_label() {
        return grade_label;
    }

    public void setGrade_label(String grade_label) {
        this.grade_label = grade_label;
    }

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

    public String getHos_address() {
        return hos_address;
    }

    public void setHos_address(String hos_address) {
        this.hos_address = hos_address;
    }

    public String getGrade_number() {
        return grade_number;
    }

    public void setGrade_number(String grade_number) {
        this.grade_number = grade_number;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPrice_lower() {
        return price_lower;
    }

    public void setPrice_lower(String price_lower) {
        this.price_lower = price_lower;
    }

    public String getPrice_upper() {
        return price_upper;
    }

    public void setPrice_upper(String price_upper) {
        this.price_upper = price_upper;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
