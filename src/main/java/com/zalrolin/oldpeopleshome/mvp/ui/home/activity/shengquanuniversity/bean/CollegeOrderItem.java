/*
 * Serializable order record. UniversityOrderListAdapter reads its type name, type image, money and
 * user_num, and does not read college_order_id.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean;

import java.io.Serializable;

public class CollegeOrderItem implements Serializable {

    private int college_order_id;
    private String college_type_name;
    private String college_type_img;
    /**
     * An int count that the adapter concatenates after "x" for display.
     */
    private int user_num;
    /**
     * Kept as text and shown verbatim in price_tv, so any arithmetic on it needs parsing first.
     */
    private String college_money;

    public int getCollege_order_id() {
        return college_order_id;
    }

    public void setCollege_order_id(int college_order_id) {
        this.college_order_id = college_order_id;
    }

    public String getCollege_money() {
        return college_money;
    }

    public void setCollege_money(String college_money) {
        this.college_money = college_money;
    }

    public String getCollege_type_name() {
        return college_type_name;
    }

    public void setCollege_type_name(String college_type_name) {
        this.college_type_name = college_type_name;
    }

    public String getCollege_type_img() {
        return college_type_img;
    }

    public void setCollege_type_img(String college_type_img) {
        this.college_type_img = college_type_img;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }
}
