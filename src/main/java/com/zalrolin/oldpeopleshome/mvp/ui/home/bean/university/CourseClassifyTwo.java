/*
 * Holds a course's id, name, image, status, watch number and hour value, all as Strings stored
 * without conversion.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university;

import java.io.Serializable;

public class CourseClassifyTwo implements Serializable {
    private String course_id;
    private String course_name;
    private String course_img;
    /**
     * course_status is a String rather than an int code, so comparisons must match its text
     * exactly.
     */
    private String course_status;
    /**
     * watch_number and course_hour are Strings too, so counting or sorting them numerically needs
     * parsing; sorted as text, "10" comes before "9".
     */
    private String watch_number;
    private String course_hour;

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

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getCourse_status() {
        return course_status;
    }

    public void setCourse_status(String course_status) {
        this.course_status = course_status;
    }

    public String getWatch_number() {
        return watch_number;
    }

    public void setWatch_number(String watch_number) {
        this.watch_number = watch_number;
    }

    public String getCourse_hour() {
        return course_hour;
    }

    public void setCourse_hour(String course_hour) {
        this.course_hour = course_hour;
    }
}
