/*
 * Describes one college booking order: its number, the college's image, type name and addresses,
 * several money values, a code, and the person who reserved it with their mobile and relation. It
 * also holds a payment type, a count, a creation time, coordinates and two nested lists.
 * OldUserBean entries name the people listed on the order, and UseCodeBean entries record each use
 * with a count and a time. The outer class and both nested classes are Serializable, so the whole
 * object graph can be written in one piece, provided the list implementations set on it are
 * serializable too.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university;

import java.io.Serializable;
import java.util.List;

public class UniversityOrder implements Serializable {
    private String order_number;
    private String college_img;
    private String college_type_name;
    private String college_type_address;
    private String college_address;
    /**
     * The three money values are text, so sums or comparisons between college_money, order_money
     * and actual_money need parsing first, and nothing here keeps them consistent.
     */
    private String college_money;
    private String code;
    private String reserve_user;
    private String reserve_mobile;
    private String reserve_ralation;
    private String order_money;
    private String actual_money;
    /**
     * pay_type and num read 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int pay_type;
    private int num;
    /**
     * created_time is a long with no unit fixed here, so code that formats it as a date must use
     * the unit the producer used.
     */
    private long created_time;
    private String latitude;
    private String longitude;
    /**
     * Both lists stay null until they are set, so callers iterating them must check for null
     * first. The getters return the stored list itself, so changes made through it show up in this
     * order.
     */
    private List<OldUserBean> old_user;
    private List<UseCodeBean> use_code;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCollege_img() {
        return college_img;
    }

    public void setCollege_img(String college_img) {
        this.college_img = college_img;
    }

    public String getCollege_type_name() {
        return college_type_name;
    }

    public void setCollege_type_name(String college_type_name) {
        this.college_type_name = college_type_name;
    }

    public String getCollege_type_address() {
        return college_type_address;
    }

    public void setCollege_type_address(String college_type_address) {
        this.college_type_address = college_type_address;
    }

    public String getCollege_address() {
        return college_address;
    }

    public void setCollege_address(String college_address) {
        this.college_address = college_address;
    }

    public String getCollege_money() {
        return college_money;
    }

    public void setCollege_money(String college_money) {
        this.college_money = college_money;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReserve_user() {
        return reserve_user;
    }

    public void setReserve_user(String reserve_user) {
        this.reserve_user = reserve_user;
    }

    public String getReserve_mobile() {
        return reserve_mobile;
    }

    public void setReserve_mobile(String reserve_mobile) {
        this.reserve_mobile = reserve_mobile;
    }

    public String getReserve_ralation() {
        return reserve_ralation;
    }

    public void setReserve_ralation(String reserve_ralation) {
        this.reserve_ralation = reserve_ralation;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getActual_money() {
        return actual_money;
    }

    public void setActual_money(String actual_money) {
        this.actual_money = actual_money;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<OldUserBean> getOld_user() {
        return old_user;
    }

    public void setOld_user(List<OldUserBean> old_user) {
        this.old_user = old_user;
    }

    public List<UseCodeBean> getUse_code() {
        return use_code;
    }

    public void setUse_code(List<UseCodeBean> use_code) {
        this.use_code = use_code;
    }

    /**
     * One person listed on the order; age and id_number are strings and are kept exactly as
     * received.
     */
    public static class OldUserBean implements Serializable {
        private String id;
        private String name;
        private String id_number;
        private String age;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }

    /**
     * One recorded use of the order: how many were used and when, with created_time typed like the
     * outer order's.
     */
    public static class UseCodeBean implements Serializable {
        private int use_num;
        private long created_time;

        public int getUse_num() {
            return use_num;
        }

        public void setUse_num(int use_num) {
            this.use_num = use_num;
        }

        public long getCreated_time() {
            return created_time;
        }

        public void setCreated_time(long created_time) {
            this.created_time = created_time;
        }
    }
}
