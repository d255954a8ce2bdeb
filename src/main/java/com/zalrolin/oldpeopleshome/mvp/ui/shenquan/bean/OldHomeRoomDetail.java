/*
 * Serializable detail record holding identity, images, video and VR links, grades and labels, a
 * price range, contact and address strings, coordinates, counts, and six nested lists. Every
 * accessor only reads or writes its own field, with no validation or derived values, so data comes
 * back exactly as it was set. Fields never set keep Java defaults: null for strings and lists, 0
 * or 0.0 for numbers, and false for the collect flag. Writing an instance with Java serialization
 * also writes its lists, so their element classes must be serializable as well.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing
 * fields changes it, and streams written before the change no longer read back.
 */
public class OldHomeRoomDetail implements Serializable {


    private String goods_id;
    private String hospice_shortcut_img;
    private String banner_imgurl;
    private String detail_img_url;
    /**
     * gov_grade_info is a String, stored separately from the int gov_grade; neither is derived
     * from the other.
     */
    private String gov_grade_info;
    private String detail_vedio_url;

    /**
     * Both default to 0 when unset, which any ratio computed from them has to allow for.
     */
    private int detail_img_width;
    private int detail_img_height;

    private String vr_url;//VR连接

    private String hospice_id;
    private String hos_name;
    private String hos_img;
    private String hos_type;
    private String account;
    private String nurse;
    private String label;
    private String support;
    /**
     * Prices are kept as strings, so numeric use needs parsing, as ServiceListAdapter does for
     * service prices with Double.valueOf.
     */
    private String price_lower;
    private String price_upper;
    /**
     * grade is a String while gov_grade is an int; each has its own accessors and is never
     * converted here.
     */
    private String grade;
    private int gov_grade;
    private String grade_label;
    private String grade_number;
    private boolean is_collect;

    private String hos_contact;
    private String hos_moblie;
    private String hos_address;
    private String hos_introduce;
    private String hos_honor;
    private String city_id;
    private String county_id;
    private String address_info;
    private String introduce_img;

    /**
     * Stored as a long with no unit fixed by this class; comment items elsewhere in the package
     * treat their created_time as seconds.
     */
    private long created_time;
    private int is_status;
    private String support_facility;
    private String should_konow;
    private String insurance_name;//保险支持
    private String insurance_money;
    private int support_count;
    /**
     * sever_count and the package-private lists below can also be reached directly by other
     * classes in this package, bypassing the accessors.
     */
    int sever_count;

    /**
     * The six lists are stored and returned by reference, so a caller that changes a returned list
     * changes this object's data too.
     */
    List<DiscountItem> discount;
    private List<SupportItem> support_info;
    List<RoomItem> room_info;
    /**
     * Holds the same ServiseItem type that ServiceListAdapter renders, so this list can be handed
     * to that adapter as is.
     */
    List<ServiseItem> sever_info;
    List<LabelItem> label_info;
    List<ShouldKonowItem> should_konow_info;

    /**
     * Coordinates default to 0.0 when never set, which cannot be told apart from a real zero
     * value.
     */
    private double longitude;
    private double latitude;
    private int room_amount;
    private int gov_id;


    public String getHos_honor() {
        return hos_honor;
    }

    public void setHos_honor(String hos_honor) {
        this.hos_honor = hos_honor;
    }

    public String getGoods_id() {
        return goods_id;
    }

    /**
     * The parameter is named good_id but is stored into goods_id; both names refer to this one
     * field.
     */
    public void setGoods_id(String good_id) {
        this.goods_id = good_id;
    }

    public String getHospice_shortcut_img() {
        return hospice_shortcut_img;
    }

    public void setHospice_shortcut_img(String hospice_shortcut_img) {
        this.hospice_shortcut_img = hospice_shortcut_img;
    }

    public int getDetail_img_width() {
        return detail_img_width;
    }

    public void setDetail_img_width(int detail_img_width) {
        this.detail_img_width = detail_img_width;
    }

    public int getDetail_img_height() {
        return detail_img_height;
    }

    public void setDetail_img_height(int detail_img_height) {
        this.detail_img_height = detail_img_height;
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

    public String getDetail_img_url() {
        return detail_img_url;
    }

    public void setDetail_img_url(String detail_img_url) {
        this.detail_img_url = detail_img_url;
    }

    public String getGov_grade_info() {
        return gov_grade_info;
    }

    public void setGov_grade_info(String gov_grade_info) {
        this.gov_grade_info = gov_grade_info;
    }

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

    public String getHos_type() {
        return hos_type;
    }

    public void setHos_type(String hos_type) {
        this.hos_type = hos_type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNurse() {
        return nurse;
    }

    public void setNurse(String nurse) {
        this.nurse = nurse;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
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

    public String getGrade_number() {
        return grade_number;
    }

    public void setGrade_number(String grade_number) {
        this.grade_number = grade_number;
    }

    public String getHos_contact() {
        return hos_contact;
    }

    public void setHos_contact(String hos_contact) {
        this.hos_contact = hos_contact;
    }

    public String getHos_moblie() {
        return hos_moblie;
    }

    public void setHos_moblie(String hos_moblie) {
        this.hos_moblie = hos_moblie;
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

    public int getRoom_amount() {
        return room_amount;
    }

    public void setRoom_amount(int room_amount) {
        this.room_amount = room_amount;
    }

    public String getHos_introduce() {
        return hos_introduce;
    }

    public void setHos_introduce(String hos_introduce) {
        this.hos_introduce = hos_introduce;
    }

    public String getIntroduce_img() {
        return introduce_img;
    }

    public void setIntroduce_img(String introduce_img) {
        this.introduce_img = introduce_img;
    }

    public String getSupport_facility() {
        return support_facility;
    }

    public void setSupport_facility(String support_facility) {
        this.support_facility = support_facility;
    }

    public String getShould_konow() {
        return should_konow;
    }

    public void setShould_konow(String should_konow) {
        this.should_konow = should_konow;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public List<DiscountItem> getDiscount() {
        return discount;
    }

    public void setDiscount(List<DiscountItem> discount) {
        this.discount = discount;
    }

    public int getIs_status() {
        return is_status;
    }

    public void setIs_status(int is_status) {
        this.is_status = is_status;
    }

    public List<SupportItem> getSupport_info() {
        return support_info;
    }

    public void setSupport_info(List<SupportItem> support_info) {
        this.support_info = support_info;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public List<RoomItem> getRoom_info() {
        return room_info;
    }

    public void setRoom_info(List<RoomItem> room_info) {
        this.room_info = room_info;
    }

    /**
     * Returns the stored list itself, which is null if the setter was never called.
     */
    public List<ServiseItem> getSever_info() {
        return sever_info;
    }

    public void setSever_info(List<ServiseItem> sever_info) {
        this.sever_info = sever_info;
    }

    public int getSever_count() {
        return sever_count;
    }

    public void setSever_count(int sever_count) {
        this.sever_count = sever_count;
    }

    public List<LabelItem> getLabel_info() {
        return label_info;
    }

    public void setLabel_info(List<LabelItem> label_info) {
        this.label_info = label_info;
    }

    public List<ShouldKonowItem> getShould_konow_info() {
        return should_konow_info;
    }

    public void setShould_konow_info(List<ShouldKonowItem> should_konow_info) {
        this.should_konow_info = should_konow_info;
    }

    /**
     * Named isIs_collect because the boolean getter adds an is prefix to a field already called
     * is_collect; setIs_collect is its pair.
     */
    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public String getInsurance_name() {
        return insurance_name;
    }

    public void setInsurance_name(String insurance_name) {
        this.insurance_name = insurance_name;
    }

    public String getInsurance_money() {
        return insurance_money;
    }

    public void setInsurance_money(String insurance_money) {
        this.insurance_money = insurance_money;
    }

    public int getSupport_count() {
        return support_count;
    }

    public void setSupport_count(int support_count) {
        this.support_count = support_count;
    }

    public int getGov_grade() {
        return gov_grade;
    }

    public void setGov_grade(int gov_grade) {
        this.gov_grade = gov_grade;
    }

    /**
     * gov_id is an int while hospice_id, city_id and county_id are strings, so these identifiers
     * are compared in different ways.
     */
    public int getGov_id() {
        return gov_id;
    }

    public void setGov_id(int gov_id) {
        this.gov_id = gov_id;
    }
}
