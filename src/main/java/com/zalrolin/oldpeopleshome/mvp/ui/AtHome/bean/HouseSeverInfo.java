/*
 * Describes one home-service order: who serves it, where, how many units, what it costs after
 * deductions, how it was paid, and its timeline from submission through confirmation, completion
 * and refund. Every field is private and reached only through getters and setters that do no
 * checks, so values come back exactly as they were set. Amounts are strings and times are longs.
 * Nothing here converts, totals or cross-checks them, for example total_price against
 * house_sever_price times sever_number.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean;

import java.io.Serializable;
import java.util.List;

public class HouseSeverInfo implements Serializable {

        /**
         * card_money, total_price, house_sever_price, actual_money and refund_money are all text,
         * so comparing or adding them needs parsing first. Any of them left unset stays null.
         */
        private String card_money;//投保卡抵扣金额


        private String card_order_id;//投保卡卡全号

        /**
         * Its getter is named isIs_review, following the bean pattern of an "is" prefix for a
         * boolean field. It defaults to false when never set.
         */
        private boolean is_review;//是否评价

        /**
         * house_user_id and order_id are strings, while house_sever_id is an int.
         */
        private String house_user_id;

        private String order_id;


        private String house_user_name;

        /*******订单状态***/
        private int status;

        private String address_info;//地址信息


        private String remarks;//订单备注


        /**
         * sever_number and used_count are separate counters, and neither is kept in step with the
         * size of code.
         */
        private int sever_number;//服务数量

        private String order_sn;//商户订单号

        private String total_price;//服务总价

        private String  house_sever_price;

        private String  actual_money;

        

        private int used_count;//已使用数量

        /**
         * Null until set, so callers check it before iterating.
         */
        private List<CodeItem> code;//核销码

        /**
         * order_now_time, order_end_time, refund_time, created_time and confirm_time default to
         * zero when not set, so a zero can mean the time was never filled in.
         */
        private long order_now_time;// 提交订单时间


        private long order_end_time;// 订单完成时间


        /**
         * Kept as text like the amounts, so using it as a number means parsing it first.
         */
        private String sever_hour;  //服务小时


        /**
         * pay_type and status are bare ints, and this class defines no named values for them.
         */
        private int pay_type;// 支付方式

        private String refund_money;//退款金额


        private long refund_time ;//退款时间

        private long created_time ;//创建时间

        private long confirm_time;//确认时间


        private int house_sever_id;


    public String getCard_money() {
        return card_money;
    }

    public void setCard_money(String card_money) {
        this.card_money = card_money;
    }

    public String getCard_order_id() {
        return card_order_id;
    }

    public void setCard_order_id(String card_order_id) {
        this.card_order_id = card_order_id;
    }

    public boolean isIs_review() {
        return is_review;
    }

    public void setIs_review(boolean is_review) {
        this.is_review = is_review;
    }

    public String getHouse_user_id() {
        return house_user_id;
    }

    public void setHouse_user_id(String house_user_id) {
        this.house_user_id = house_user_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getHouse_user_name() {
        return house_user_name;
    }

    public void setHouse_user_name(String house_user_name) {
        this.house_user_name = house_user_name;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public String getSever_hour() {
        return sever_hour;
    }

    public void setSever_hour(String sever_hour) {
        this.sever_hour = sever_hour;
    }

    public int getSever_number() {
        return sever_number;
    }

    public void setSever_number(int sever_number) {
        this.sever_number = sever_number;
    }

    public String getHouse_sever_price() {
        return house_sever_price;
    }

    public void setHouse_sever_price(String house_sever_price) {
        this.house_sever_price = house_sever_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public int getUsed_count() {
        return used_count;
    }

    public void setUsed_count(int used_count) {
        this.used_count = used_count;
    }

    public List<CodeItem> getCode() {
        return code;
    }

    public void setCode(List<CodeItem> code) {
        this.code = code;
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

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    public long getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(long refund_time) {
        this.refund_time = refund_time;
    }

    public long getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(long confirm_time) {
        this.confirm_time = confirm_time;
    }

    public int getHouse_sever_id() {
        return house_sever_id;
    }

    public void setHouse_sever_id(int house_sever_id) {
        this.house_sever_id = house_sever_id;
    }

    public String getActual_money() {
        return actual_money;
    }

    public void setActual_money(String actual_money) {
        this.actual_money = actual_money;
    }
}
