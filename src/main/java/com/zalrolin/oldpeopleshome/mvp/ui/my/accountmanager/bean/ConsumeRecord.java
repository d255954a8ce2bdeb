/*
 * Holds one card transaction or transfer record. It is Serializable, so it can travel in an Intent
 * or Bundle. Every field is reached only through a getter and setter pair, and nothing in the
 * class checks or converts a value. Fields that are never set keep Java defaults: 0 for numbers
 * and null for strings.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean;

import java.io.Serializable;

public class ConsumeRecord implements Serializable {
    /** How the card page draws the row: 1 a card record (the default), 2 a transfer (set by the transfer tab). */
    private int adapter_type = 1;
    /**
     * This is separate from adapter_type, which only picks the row layout and does not change this
     * value.
     */
    private int type;
    private String card_transfer_id;
    private String order_sn;
    /**
     * amount, actual_amount and service_charge are held as strings, so any sum or comparison must
     * parse them first. A missing value stays null.
     */
    private String amount;
    private String actual_amount;
    private String service_charge;
    /**
     * increase and trans_type are ints, so a record that lacks them reads as 0. That is the same
     * as a real 0, and the two cases cannot be told apart.
     */
    private int increase;
    private int trans_type;
    private String payment_type_name;
    private String back_reason;
    /**
     * transaction_time and pay_time are longs, while create_time is a String, so each time field
     * needs its own formatting.
     */
    private long transaction_time;
    private String create_time;
    private long pay_time;
    private int status;
    /**
     * phone and mobile are kept as two separate fields and neither one falls back to the other.
     */
    private String phone;
    private String mobile;
    private String remarks;
    private int pay_type;

    public int getAdapter_type() {
        return adapter_type;
    }

    /**
     * A list can set 2 here for transfer rows; records that are never set keep the default of 1.
     */
    public void setAdapter_type(int adapter_type) {
        this.adapter_type = adapter_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCard_transfer_id() {
        return card_transfer_id;
    }

    public void setCard_transfer_id(String card_transfer_id) {
        this.card_transfer_id = card_transfer_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public int getIncrease() {
        return increase;
    }

    public void setIncrease(int increase) {
        this.increase = increase;
    }

    public int getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(int trans_type) {
        this.trans_type = trans_type;
    }

    public String getPayment_type_name() {
        return payment_type_name;
    }

    public void setPayment_type_name(String payment_type_name) {
        this.payment_type_name = payment_type_name;
    }

    public String getBack_reason() {
        return back_reason;
    }

    public void setBack_reason(String back_reason) {
        this.back_reason = back_reason;
    }

    public long getTransaction_time() {
        return transaction_time;
    }

    public void setTransaction_time(long transaction_time) {
        this.transaction_time = transaction_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
