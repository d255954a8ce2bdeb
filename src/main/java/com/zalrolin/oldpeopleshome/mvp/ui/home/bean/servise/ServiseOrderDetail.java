/*
 * Plain data record for one service order. It holds what was bought and for whom, the money
 * breakdown, payment and refund state, the redemption codes with their counts, where the service
 * happens and the times used for expiry. Every method only reads or writes one field, and none
 * derives one value from another. Keeping counts, lists and amounts consistent is up to whoever
 * fills the object. Unlike the other records here, it does not implement Serializable, so it
 * cannot be passed where a Serializable is required. Writing a Serializable object that holds it
 * throws NotSerializableException.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise;

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ReserverPersonItem;

import java.util.List;

public class ServiseOrderDetail {
    private String sever_order_id;  //服务订单id

    private String user_id;         //用户表id
    private String sever_id;        //服务表id
    /**
     * All money fields in this class are Strings, and nothing checks that they parse or that
     * actual_money and coupon_money add up to total_money. Callers must parse before doing
     * arithmetic: "100" less a coupon of "20" leaves 80 only after conversion.
     */
    private String amount;//预约金
    /**
     * order_user holds the people booked, and no code here compares its size with sever_amount, so
     * the two can differ.
     */
    private List<ReserverPersonItem> order_user; //预约人数据
    private boolean is_evaluate;            //是否评价
    /**
     * order_sn and order_number are two independent identifiers, and nothing here links them, so a
     * caller must use whichever one its lookup expects.
     */
    private String order_sn;//订单号
    private String sever_img;//服务图片
    private String sever_name;//服务名称
    private String sever_price;//服务价格
    private String sever_amount;//购买份数
    private String order_money;//订单金额
    /**
     * This reads 0 until set, the same as code 0, so an order that was never given a status looks
     * unpaid.
     */
    private int order_status;//订单状态：0待付款 1已付款 2到时关闭 3手动取消
    private String coupon_id;//优惠券id
    private String coupon_money;//优惠券金额
    private String actual_money;//实付金额
    private String total_money;//订单总金额
    /**
     * This reads 0 until set, matching code 0, so an unset refund state looks as if no refund was
     * requested. It is kept apart from order_status, so an order can show as paid and carry a
     * refund code at the same time.
     */
    private int refund;//退款状态 0未申请退款 1未审核 2审核通过 3 审核未通过 4完成
    private String refund_money;//退款金额
    /**
     * created_time and confirm_time are longs, but update_time and pay_time are Strings, so each
     * time field needs its own handling.
     */
    private long created_time;//创建时间
    private String update_time;//更改时间
    private String order_number;//订单编号
    private String parent_order_id;//父订单id
    /**
     * The getter hands back the stored list itself, so a caller that edits that list also edits
     * this order's codes.
     */
    private List<VerifyCodeItem> verify_code; // 核销码
    /**
     * pay_type is an int here but a String in InquiryInfo, so code shared between the two must
     * convert.
     */
    private int pay_type;   // 支付方式
    private String pay_time; // 付款时间
    private String trade_no; // 交易单号
    private String hospice_address;// 养老院地址
    private String sever_address;  // 服务地址
    /**
     * Longitude and latitude read 0.0 until set, and 0.0 is a real coordinate, so zeros alone do
     * not show that a location is missing.
     */
    private double longitude; // 经度
    private double latitude;  // 纬度
    private String hospice_mobile;//养老院电话
    /**
     * The used count is all_count minus residue_count; for example, 3 codes with 1 left means 2
     * used. Nothing here keeps either count equal to verify_code.size(), or keeps residue_count at
     * most all_count.
     */
    private int all_count;//总核销码个数
    private int residue_count;//剩余核销码个数
    /**
     * Remaining time is order_end_time minus order_now_time. For example, an end of 9000 and a now
     * of 6000 leave 3000 in whatever unit both use, and a negative result means the end time has
     * passed.
     */
    private long order_now_time;//当前时间
    private long order_end_time;//到期时间
    private long confirm_time;
    private String sever_time;//服务时间

    public String getSever_order_id() {
        return sever_order_id;
    }

    public void setSever_order_id(String sever_order_id) {
        this.sever_order_id = sever_order_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSever_id() {
        return sever_id;
    }

    public void setSever_id(String sever_id) {
        this.sever_id = sever_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<ReserverPersonItem> getOrder_user() {
        return order_user;
    }

    public void setOrder_user(List<ReserverPersonItem> order_user) {
        this.order_user = order_user;
    }

    public String getSever_img() {
        return sever_img;
    }

    public void setSever_img(String sever_img) {
        this.sever_img = sever_img;
    }

    public String getSever_name() {
        return sever_name;
    }

    public void setSever_name(String sever_name) {
        this.sever_name = sever_name;
    }

    public String getSever_price() {
        return sever_price;
    }

    public void setSever_price(String sever_price) {
        this.sever_price = sever_price;
    }

    public String getSever_amount() {
        return sever_amount;
    }

    public void setSever_amount(String sever_amount) {
        this.sever_amount = sever_amount;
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

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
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


    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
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

    public String getParent_order_id() {
        return parent_order_id;
    }

    public void setParent_order_id(String parent_order_id) {
        this.parent_order_id = parent_order_id;
    }

    public List<VerifyCodeItem> getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(List<VerifyCodeItem> verify_code) {
        this.verify_code = verify_code;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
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

    public String getHospice_address() {
        return hospice_address;
    }

    public void setHospice_address(String hospice_address) {
        this.hospice_address = hospice_address;
    }

    public String getSever_address() {
        return sever_address;
    }

    public void setSever_address(String sever_address) {
        this.sever_address = sever_address;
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

    public String getHospice_mobile() {
        return hospice_mobile;
    }

    public void setHospice_mobile(String hospice_mobile) {
        this.hospice_mobile = hospice_mobile;
    }

    public int getAll_count() {
        return all_count;
    }

    public void setAll_count(int all_count) {
        this.all_count = all_count;
    }

    public int getResidue_count() {
        return residue_count;
    }

    public void setResidue_count(int residue_count) {
        this.residue_count = residue_count;
    }

    public String getSever_time() {
        return sever_time;
    }

    public void setSever_time(String sever_time) {
        this.sever_time = sever_time;
    }

    public boolean isIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(boolean is_evaluate) {
        this.is_evaluate = is_evaluate;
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

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
