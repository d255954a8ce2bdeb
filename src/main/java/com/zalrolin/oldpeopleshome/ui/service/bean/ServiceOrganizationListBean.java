/*
 * Holds one service-organization row as mutable fields with getters and setters: all strings
 * except one boolean selection flag. ServiceBuyKnowOperator takes a list of these from its bean
 * and shows them through ChooseServiceTwoAdapter. On a tap it reads only hospice_id to open
 * OrgDetailActivity. Many fields repeat those of NursingHomeBean under the same names, yet the two
 * classes share no parent type, so moving data between them means copying field by field.
 */
package com.zalrolin.oldpeopleshome.ui.service.bean;

import java.io.Serializable;

/**
 * All String fields start null and select starts false. Nothing here validates or links fields, so
 * callers must tolerate null from any String getter.
 */
public class ServiceOrganizationListBean  implements Serializable {

    private String hospice_id;
    private String hos_name;
    private String hos_img;
    private String hos_img_pc;
    /**
     * created_time is plain text and is never parsed into a date here. Sorting by it is string
     * ordering unless a caller parses it.
     */
    private String created_time;
    /**
     * province, city and county are separate from province_id, city_id and county_id, which are
     * declared further down. No setter updates one of a pair when the other changes, so both must
     * be set if both are read.
     */
    private String province;
    private String city;
    private String county;
    private String hos_address;
    private String longitude;
    private String latitude;
    private String meter;
    /**
     * sever_money and unit are separate strings, so a display that shows the amount with its unit
     * must join them itself. Neither is checked to be numeric.
     */
    private String sever_money;
    private String unit;
    /**
     * This is the only boolean field and it defaults to false. It is an ordinary field, so it is
     * serialized with the rest, and a selection made before an instance is passed on travels with
     * it.
     */
    private boolean select;
    private String grade;
    private String grade_label;
    private String sever_grade;

    /**
     * These three accessors sit above the fields they use, which Java allows. The fields
     * themselves are declared after this block.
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

    /**
     * These ids are distinct from the province, city and county fields above and are set through
     * their own setters.
     */
    private String province_id;
    private String city_id;
    private String county_id;
    private String grade_number;
    private String label;
    private String price_lower;
    private String price_upper;
    private String gov_grade;
    /**
     * getHos_moblie and setHos_moblie follow this field's spelling, so rename the field and both
     * accessors together.
     */
    private String hos_moblie;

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

    public String getGov_grade() {
        return gov_grade;
    }

    public void setGov_grade(String gov_grade) {
        this.gov_grade = gov_grade;
    }

    public String getHos_moblie() {
        return hos_moblie;
    }

    public void setHos_moblie(String hos_moblie) {
        this.hos_moblie = hos_moblie;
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

    public String getSever_grade() {
        return sever_grade;
    }

    public void setSever_grade(String sever_grade) {
        this.sever_grade = sever_grade;
    }

    /**
     * isSelect follows the JavaBeans boolean getter pattern, so tools that read bean properties
     * see a property named select.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The item-click handler in ServiceBuyKnowOperator copies this value into OldHospiceItem. If
     * it was never set, null is what gets passed on.
     */
    public String getHospice_id() {
        return hospice_id;
    }

    public void setHospice_id(String hospice_id) {
        this.hospice_id = hospice_id;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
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

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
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

    public String getHos_address() {
        return hos_address;
    }

    public void setHos_address(String hos_address) {
        this.hos_address = hos_address;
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
}
