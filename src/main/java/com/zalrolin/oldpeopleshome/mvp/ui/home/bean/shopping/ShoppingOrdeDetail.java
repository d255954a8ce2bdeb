/*
 * Describes one order: identifiers, int status, refund and pay type codes, merchant contact
 * details, recipient and address, pickup details, four money amounts, three long times, the latest
 * LogisticsItem and the CarGoodsItem list of ordered goods. Values are stored exactly as set. No
 * amount is summed and no time is compared here, so any total or countdown is computed by callers.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;
import java.util.List;

public class ShoppingOrdeDetail implements Serializable {
    private String order_id;
    private String order_sn;
    /**
     * status, refund and pay_type are bare ints defaulting to 0, and no code values are defined in
     * this class.
     */
    private int status;
    private int refund;
    private int pay_type;
    private String merchant_name;
    private String merchant_mobile;
    /**
     * consignee, phone and address_info are three separate Strings with no format check.
     */
    private String consignee;
    private String phone;
    private String address_info;
    /**
     * no_delivery_required is an int, as in CarGoodsItem, but pick_up_address is a single String
     * here, whereas CarGoodsItem keeps a List of strings.
     */
    private int no_delivery_required;
    private String pick_up_address;
    /**
     * The four money fields are Strings and accept any text, including null, so adding or
     * comparing them needs parsing by the caller.
     */
    private String total_amount;
    private String goods_amount;
    private String postage;
    private String amount;
    /**
     * The three times are longs defaulting to 0, so an unset time reads as 0 rather than as
     * missing.
     */
    private long created_time;
    private long order_end_time;
    private long order_now_time;
    /**
     * new_logistics holds a single LogisticsItem, not a list, and stays null until set.
     */
    private LogisticsItem new_logistics;
    /**
     * goods_info reuses CarGoodsItem, so each element built by a constructor starts with the empty
     * goodsImgs and selectList lists from that class's initializer.
     */
    private List<CarGoodsItem> goods_info;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getMerchant_mobile() {
        return merchant_mobile;
    }

    public void setMerchant_mobile(String merchant_mobile) {
        this.merchant_mobile = merchant_mobile;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public int getNo_delivery_required() {
        return no_delivery_required;
    }

    public void setNo_delivery_required(int no_delivery_required) {
        this.no_delivery_required = no_delivery_required;
    }

    public String getPick_up_address() {
        return pick_up_address;
    }

    public void setPick_up_address(String pick_up_address) {
        this.pick_up_address = pick_up_address;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public long getOrder_end_time() {
        return order_end_time;
    }

    public void setOrder_end_time(long order_end_time) {
        this.order_end_time = order_end_time;
    }

    public long getOrder_now_time() {
        return order_now_time;
    }

    public void setOrder_now_time(long order_now_time) {
        this.order_now_time = order_now_time;
    }

    public LogisticsItem getNew_logistics() {
        return new_logistics;
    }

    public void setNew_logistics(LogisticsItem new_logistics) {
        this.new_logistics = new_logistics;
    }

    public List<CarGoodsItem> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<CarGoodsItem> goods_info) {
        this.goods_info = goods_info;
    }
}
