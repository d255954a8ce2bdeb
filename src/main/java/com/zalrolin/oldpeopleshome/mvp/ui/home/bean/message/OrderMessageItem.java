/*
 * Carries an int order_type plus order_id, course_id and course_name as Strings; each value is
 * only stored and returned by its own getter and setter, with no checks or conversion.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message;

import java.io.Serializable;

public class OrderMessageItem implements Serializable {
    /**
     * Defaults to 0 until setOrder_type is called.
     */
    private int order_type;
    private String order_id;
    private String course_id;
    private String course_name;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }
}
