/*
 * Holds one nursing-home record as plain strings: identity, name, two image fields, grading
 * fields, region ids, address, price bounds, coordinates, meter, a government grade and
 * hos_moblie. The class has only a getter and a setter per field, so it does no parsing, checking
 * or conversion. Prices and coordinates stay text, and any caller that needs arithmetic must parse
 * them and handle bad text itself. Implementing Serializable lets a whole instance go through Java
 * serialization, which is what Android needs to carry it as a Serializable extra in an Intent or
 * Bundle.
 */
package com.zalrolin.oldpeopleshome.ui.service.bean;

import java.io.Serializable;

/**
 * Every field starts as null and stays null until its setter runs. Only the default constructor
 * exists, so a half-filled instance is normal and any getter may return null.
 */
public class NursingHomeBean  implements Serializable{

    /**
     * The identifier is kept as a string, so records must be compared with equals, not by numeric
     * order.
     */
    private String hospice_id;
    private String hos_img;
    private String hos_img_pc;
    private String hos_name;
    private String grade;
    private String grade_label;
    private String province_id;
    private String city_id;
    private String county_id;
    private String hos_address;
    private String grade_number;
    private String label;
    /**
     * The lower and upper price bounds are independent strings. No setter checks that either is
     * numeric or that the lower one does not exceed the upper one.
     */
    private String price_lower;
    private String price_upper;
    /**
     * Coordinates are stored as text in whatever form they are set. Convert them with
     * Double.parseDouble or similar before any math, and expect NumberFormatException on empty or
     * non-numeric values.
     */
    private String longitude;
    private String latitude;
    private String meter;
    private String gov_grade;
    /**
     * The accessor names getHos_moblie and setHos_moblie follow this field's spelling, so rename
     * the field and both accessors together.
     */
    private String hos_moblie;

    public String getHos_moblie() {
        return hos_moblie;
    }

    public void setHos_moblie(String hos_moblie) {
        this.hos_moblie = hos_moblie;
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

    public String getHos_img_pc() {
        return hos_img_pc;
    }

    public void setHos_img_pc(String hos_img_pc) {
        this.hos_img_pc = hos_img_pc;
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getMeter() {
        return meter;
    }

    public void setMeter(String meter) {
        this.meter = meter;
    }

    public String getGov_grade() {
        return gov_grade;
    }

    public void setGov_grade(String gov_grade) {
        this.gov_grade = gov_grade;
    }
}
