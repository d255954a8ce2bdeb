/*
 * Serializable record of one consultation order between a user and a doctor: patient details,
 * attached images and reports, order and payment figures, refund data and the chat account fields
 * for both sides. Each method only gets or sets one field, with no checks, defaults or
 * conversions, so parsing amounts, '#'-joined strings or status codes is left to callers. No
 * serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing or
 * retyping a field therefore stops instances serialized earlier from reading back.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat;

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.CheckReportItem;

import java.io.Serializable;
import java.util.List;

public class InquiryInfo implements Serializable {
    private String inquiry_id;//问诊订单id
    private String user_id;//用户表id
    private String consultant;//咨询人
    private String sex;//性别
    /**
     * Age is stored as a String, so a caller that compares or sorts ages must parse it first, and
     * a non-numeric value fails only at that point.
     */
    private String age;//年龄
    private String ques_title;//问题类型
    private String details;//问题描叙
    /**
     * This is kept as one raw string and nothing here splits it. A caller splitting on '#' turns
     * "a.jpg#b.jpg" into two entries, and turns an empty string into one empty entry.
     */
    private String infect_img;//症状照片数据，以#隔开
    /**
     * Serializing an instance also writes medical_record and check_report, so their element types
     * must be serializable too, or writeObject throws NotSerializableException.
     */
    private List<MedicalRecordItem> medical_record;//病历照片
    private List<CheckReportItem> check_report;//检查报告
    private String doctor_id;//医生账户id
    /**
     * As an int this reads 0 until it is set, which matches code 0. An instance that was never
     * given a status therefore looks like an order awaiting payment.
     */
    private int inquiry_status;//问诊状态 0待支付 1待接诊 2问诊中 3待评价 4手动取消 5到时间自动关闭  6 系统超时
    /**
     * All money fields here are Strings, and nothing checks that they parse or that the figures
     * agree with each other. Arithmetic on them needs parsing first; BigDecimal keeps a value such
     * as 0.10 exact, where double does not.
     */
    private String price;//订单原价
    private String actual_money;//实际支付
    private String discount;//优惠金额
    /**
     * created_time and refund_time are Strings, while pay_time, prescription_time and end_time are
     * longs, so each time field needs its own handling rather than one shared conversion.
     */
    private String created_time;//订单创建时间
    private String order_sn;//系统订单号
    /**
     * pay_type is a String code, so compare it with equals("1"), not with ==, which tests
     * reference identity.
     */
    private String pay_type;//支付方式 1 微信支付 2支付宝支付
    private long pay_time;//支付时间
    private String trade_no;//第三方流水号
    private String doctor_name;//医生名称
    private String doctor_avatar;//医生头象
    /**
     * This uses the same '#'-joined raw form as infect_img and is returned exactly as it was set.
     */
    private String prescription;//医生开具的处方数据，以#隔开
    private String refund_money;//退款金额
    private String refund_time;//退款时间
    /**
     * The four chat account fields pass through unchanged, and they are written along with
     * everything else when the object is serialized.
     */
    private String user_hx_username; //用户环信聊天账号
    private String user_hx_pwd;//用户环信聊天密码

    private String doctor_hx_username;//医生环信聊天账号
    private String doctor_hx_pwd;//医生环信聊天密码

    /**
     * A long reads 0 until it is set, so 0 is what an unset prescription time shows.
     */
    private long prescription_time;            //开处方时间

    private long end_time;//结束时间

    private String prescription_no;// 处方编号

    public String getInquiry_id() {
        return inquiry_id;
    }

    public void setInquiry_id(String inquiry_id) {
        this.inquiry_id = inquiry_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getConsultant() {
        return consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getQues_title() {
        return ques_title;
    }

    public void setQues_title(String ques_title) {
        this.ques_title = ques_title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getInfect_img() {
        return infect_img;
    }

    public void setInfect_img(String infect_img) {
        this.infect_img = infect_img;
    }

    public List<MedicalRecordItem> getMedical_record() {
        return medical_record;
    }

    public void setMedical_record(List<MedicalRecordItem> medical_record) {
        this.medical_record = medical_record;
    }

    public List<CheckReportItem> getCheck_report() {
        return check_report;
    }

    public void setCheck_report(List<CheckReportItem> check_report) {
        this.check_report = check_report;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public int getInquiry_status() {
        return inquiry_status;
    }

    public void setInquiry_status(int inquiry_status) {
        this.inquiry_status = inquiry_status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getActual_money() {
        return actual_money;
    }

    public void setActual_money(String actual_money) {
        this.actual_money = actual_money;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getDoctor_avatar() {
        return doctor_avatar;
    }

    public void setDoctor_avatar(String doctor_avatar) {
        this.doctor_avatar = doctor_avatar;
    }

    public String getPrescription() {
        return prescription;
    }

    public void setPrescription(String prescription) {
        this.prescription = prescription;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getUser_hx_username() {
        return user_hx_username;
    }

    public void setUser_hx_username(String user_hx_username) {
        this.user_hx_username = user_hx_username;
    }

    public String getUser_hx_pwd() {
        return user_hx_pwd;
    }

    public void setUser_hx_pwd(String user_hx_pwd) {
        this.user_hx_pwd = user_hx_pwd;
    }

    public String getDoctor_hx_username() {
        return doctor_hx_username;
    }

    public void setDoctor_hx_username(String doctor_hx_username) {
        this.doctor_hx_username = doctor_hx_username;
    }

    public String getDoctor_hx_pwd() {
        return doctor_hx_pwd;
    }

    public void setDoctor_hx_pwd(String doctor_hx_pwd) {
        this.doctor_hx_pwd = doctor_hx_pwd;
    }

    public long getPrescription_time() {
        return prescription_time;
    }

    public void setPrescription_time(long prescription_time) {
        this.prescription_time = prescription_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getPrescription_no() {
        return prescription_no;
    }

    public void setPrescription_no(String prescription_no) {
        this.prescription_no = prescription_no;
    }
}
