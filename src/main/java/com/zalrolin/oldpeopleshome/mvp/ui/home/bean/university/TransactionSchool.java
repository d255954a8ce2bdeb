/*
 * Holds a smaller set of college fields than ShooolDetails: ID, name, image, city, introduction,
 * fee and address, all as Strings. It uses plain getters and setters with no checks, and
 * implements Serializable so an instance can be written with Java object serialization.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university;

import java.io.Serializable;

public class TransactionSchool  implements Serializable {

    private String college_id;
    private String college_name;
    private String college_img;
    /**
     * city is a single text value, whereas ShooolDetails splits location into province, city and
     * county IDs.
     */
    private String city;
    private String college_intro;
    /**
     * The fee is text here rather than a number, so it can be null or carry any formatting and
     * must be parsed before arithmetic.
     */
    private String college_money;
    private String college_address;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getCollege_intro() {
        return college_intro;
    }

    public void setCollege_intro(String college_intro) {
        this.college_intro = college_intro;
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
}
