/*
 * Holds one room order's details as a flat set of private fields, each with a plain getter and
 * setter and no logic, validation or derived values. Values keep their declared types: most
 * amounts are strings while card_money is a double, and most times are longs while update_time and
 * pay_time are strings. Because it is Serializable, an instance and its room_user list can be
 * written whole through Java serialization, which succeeds only if the list's elements are
 * serializable too.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's structure. Adding,
 * removing or retyping a field or method changes that value, and bytes written before such a
 * change then fail to deserialize.
 */
public class OrderInfoDetail implements Serializable {

    /**
     * Numeric fields default to 0, booleans to false and references to null when never set, so
     * this class alone cannot tell a 0 id or status from a missing one.
     */
    private int room_order_id;
    private int room_type_id;
    private int user_id;
    private String hospice_img;
    private String hospice_name;
    private String hospice_id;
    /**
     * Prices and money amounts are strings, so callers must parse them before any arithmetic. A
     * null or non-numeric value fails at that parsing step, not here.
     */
    private String room_price;
    /**
     * The long time fields carry no unit in this class. Getters return the stored number
     * unchanged, and 0 means it was never set.
     */
    private long start_time;
    private long end_time;
    /**
     * Although named like a time, this is a boolean flag, read through isReal_end_time rather than
     * a get method.
     */
    private boolean real_end_time;
    private String order_user;
    private String relation;
    private String order_mobile;
    private String order_money;
    /**
     * order_status, pay_type and refund are plain ints whose meanings are not defined here, and
     * the setters accept any int.
     */
    private int order_status;
    private long created_time;
    private String verify_code;
    private String card_id;
    /**
     * card_money is the only money field held as a double, so unlike the string amounts it is
     * subject to binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double card_money;
    private int card_days;
    private String insurance;
    private String actual_money;
    private String total_money;
    /**
     * update_time and pay_time are strings, unlike the long created_time and confirm_time, so the
     * two kinds cannot be compared without conversion.
     */
    private String update_time;
    private String order_number;
    private int pay_type;
    private int days;
    private String pay_time;
    private String trade_no;
    private String room_type;
    /**
     * longitude and latitude default to 0.0, so an unset position reads as 0.0, 0.0.
     */
    private double longitude;
    private double latitude;
    private String room_total_price;
    private String insurance_name;
    /**
     * The accessors are isIs_evaluate and setIs_evaluate, because the boolean is- prefix is
     * applied to the full field name.
     */
    private boolean is_evaluate;
    private String refund_money;
    /**
     * room_user starts as null, not as an empty list. Its getter returns the stored list itself,
     * so callers must check for null, and any change made through the returned list shows up in
     * this order.
     */
    private List<ReserverPersonItem> room_user;
    /**
     * people_number is stored separately from room_user, so nothing keeps it equal to that list's
     * size.
     */
    private int people_number;
    /**
     * order_now_time and order_end_time are longs like the other times, and nothing here relates
     * them to start_time or end_time.
     */
    private long order_now_time;
    private long order_end_time;
    private int refund;
    private long confirm_time;
    private int overtime;

    public int getRoom_order_id() {
        return room_order_id;
    }

    public void setRoom_order_id(int room_order_id) {
        this.room_order_id = room_order_id;
    }

    public String getHospice_id() {
        return hospice_id;
    }

    public void setHospice_id(String hospice_id) {
        this.hospice_id = hospice_id;
    }

    public int getRoom_type_id() {
        return room_type_id;
    }

    public void setRoom_type_id(int room_type_id) {
        this.room_type_id = room_type_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getHospice_img() {
        return hospice_img;
    }

    public void setHospice_img(String hospice_img) {
        this.hospice_img = hospice_img;
    }

    public String getHospice_name() {
        return hospice_name;
    }

    public void setHospice_name(String hospice_name) {
        this.hospice_name = hospice_name;
    }

    public String getRoom_price() {
        return room_price;
    }

    public void setRoom_price(String room_price) {
        this.room_price = room_price;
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

    public boolean isReal_end_time() {
        return real_end_time;
    }

    public void setReal_end_time(boolean real_end_time) {
        this.real_end_time = real_end_time;
    }

    public String getOrder_user() {
        return order_user;
    }

    public void setOrder_user(String order_user) {
        this.order_user = order_user;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getOrder_mobile() {
        return order_mobile;
    }

    public void setOrder_mobile(String order_mobile) {
        this.order_mobile = order_mobile;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public double getCard_money() {
        return card_money;
    }

    public void setCard_money(double card_money) {
        this.card_money = card_money;
    }

    public int getCard_days() {
        return card_days;
    }

    public void setCard_days(int card_days) {
        this.card_days = card_days;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getActual_money() {
        return actual_money;
    }

    public void setActual_money(String actual_money) {
        this.actual_money = actual_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public List<ReserverPersonItem> getRoom_user() {
        return room_user;
    }

    /**
     * Stores the given reference as it is, including null, so later changes to the caller's list
     * also change this order's list.
     */
    public void setRoom_user(List<ReserverPersonItem> room_user) {
        this.room_user = room_user;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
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

    public String getRoom_total_price() {
        return room_total_price;
    }

    public void setRoom_total_price(String room_total_price) {
        this.room_total_price = room_total_price;
    }

    public String getInsurance_name() {
        return insurance_name;
    }

    public void setInsurance_name(String insurance_name) {
        this.insurance_name = insurance_name;
    }

    public boolean isIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(boolean is_evaluate) {
        this.is_evaluate = is_evaluate;
    }

    public int getPeople_number() {
        return people_number;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public long getOrder_now_time() {
        return order_now_time;
    }

    public void setOrder_now_time(long order_now_time) {
        this.order_now_time = order_now_time;
    }

    public long getOrder_end_time() {
        return order_end_time;
    }

    public void setOrder_end_time(long order_end_time) {
        this.order_end_time = order_end_time;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    public long getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(long confirm_time) {
        this.confirm_time = confirm_time;
    }

    public int getOvertime() {
        return overtime;
    }

    public void setOvertime(int overtime) {
        this.overtime = overtime;
    }


}
