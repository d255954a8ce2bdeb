/*
 * Holds one activity record as plain fields, each with a getter and a setter. The accessors read
 * or write their field directly, with no logic or validation. Being Serializable, an instance can
 * be handed whole to any component that takes serialized objects.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;

public class ActivityTypeBean implements Serializable {
    private String activity_id;
    private String activity_name;
    private String type_name;
    private String activity_img;
    /**
     * Stored as a double, so a fractional amount keeps only its nearest binary value. It reads 0.0
     * when never set.
     */
    private double activity_money;
    private int activity_status;
    /**
     * Stored as an int with no range check. The setter accepts any value, and an unset instance
     * reports 0.
     */
    private int is_join;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getActivity_img() {
        return activity_img;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public double getActivity_money() {
        return activity_money;
    }

    public void setActivity_money(double activity_money) {
        this.activity_money = activity_money;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }
}
