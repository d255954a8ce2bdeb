/*
 * Holds one service entry's details, including its hospice, price, grade and tags, as private
 * fields with plain getters and setters and no logic. Because it is Serializable, writing an
 * instance succeeds only if the elements of both lists it holds are serializable as well.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the fields alters the computed one and prevents
 * reading forms serialized earlier.
 */
public class ServiseItem implements Serializable {

    private String sever_id;
    private String sever_name;
    private String sever_img;
    private String sever_grade;
    /**
     * sever_money is a string, so any arithmetic must parse it first. For example, "12.5" parses
     * to 12.5, while null or non-numeric text throws at that step.
     */
    private String sever_money;
    private String unit;
    private String hospice_id;
    private String grade_label;
    /**
     * count and selectTimes are both ints defaulting to 0. This class neither bounds them nor ties
     * one to the other.
     */
    private int count;
    private String hospice_name;
    /**
     * service_tag and hot_tag are null until set. Their getters return the stored lists
     * themselves, so edits made through them change this item.
     */
    private List<String>service_tag;
    private String hos_address;
    private List<HotTagBean>hot_tag;
    private int selectTimes;

    public List<String> getService_tag() {
        return service_tag;
    }

    public void setService_tag(List<String> service_tag) {
        this.service_tag = service_tag;
    }

    public String getHos_address() {
        return hos_address;
    }

    public void setHos_address(String hos_address) {
        this.hos_address = hos_address;
    }

    public List<HotTagBean> getHot_tag() {
        return hot_tag;
    }

    public void setHot_tag(List<HotTagBean> hot_tag) {
        this.hot_tag = hot_tag;
    }

    public String getSever_id() {
        return sever_id;
    }

    public void setSever_id(String sever_id) {
        this.sever_id = sever_id;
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

    public String getSever_grade() {
        return sever_grade;
    }

    public void setSever_grade(String sever_grade) {
        this.sever_grade = sever_grade;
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

    public String getHospice_id() {
        return hospice_id;
    }

    public void setHospice_id(String hospice_id) {
        this.hospice_id = hospice_id;
    }

    public String getGrade_label() {
        return grade_label;
    }

    public void setGrade_label(String grade_label) {
        this.grade_label = grade_label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getHospice_name() {
        return hospice_name;
    }

    public void setHospice_name(String hospice_name) {
        this.hospice_name = hospice_name;
    }

    public int getSelectTimes() {
        return selectTimes;
    }

    /**
     * Stores the given value unchecked, so zero or negative counts pass through to whatever reads
     * selectTimes.
     */
    public void setSelectTimes(int selectTimes) {
        this.selectTimes = selectTimes;
    }
}
