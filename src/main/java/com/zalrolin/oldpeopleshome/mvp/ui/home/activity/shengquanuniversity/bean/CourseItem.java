/*
 * Serializable course record in which every field is a String except created_time, including ids,
 * counts and price. Numeric values are therefore kept as text, and any comparison or arithmetic
 * needs an explicit conversion first. Beyond its getters and setters the class has no logic.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean;

import java.io.Serializable;

/**
 * 课程
 */
public class CourseItem implements Serializable {

    /**
     * course_id and course_type_id are Strings here but ints in MyCourseItem, CourseDirectoryItem
     * and ClassTypeItem, so cross-matching needs a conversion, for example "12" against 12.
     */
    private String course_id;
    private String lecturer_id;
    private String course_type_id;
    private String course_img;
    private String course_name;
    private String course_introduce;
    /**
     * watch_number and video_count are Strings; Integer.parseInt on them throws
     * NumberFormatException if the value is null or not a plain integer.
     */
    private String watch_number;
    /**
     * Held as a String, so tests against it must use equals rather than ==.
     */
    private String is_recommend;
    private long created_time;
    /**
     * A second image path stored alongside course_img; both have independent getters and setters.
     */
    private String course_img_pc;

    /**
     * Price is text, like college_money in CollegeOrderItem, so it can be shown as stored but must
     * be parsed before any sum.
     */
    private String price;
    /**
     * The label id and its display name are stored side by side, as lecturer_id and lecturer_name
     * are.
     */
    private String course_label_id;
    private String label_name;
    private String video_count;
    private String lecturer_name;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getLecturer_id() {
        return lecturer_id;
    }

    public void setLecturer_id(String lecturer_id) {
        this.lecturer_id = lecturer_id;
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

    public String getCourse_type_id() {
        return course_type_id;
    }

    public void setCourse_type_id(String course_type_id) {
        this.course_type_id = course_type_id;
    }

    public String getWatch_number() {
        return watch_number;
    }

    public void setWatch_number(String watch_number) {
        this.watch_number = watch_number;
    }

    public String getCourse_introduce() {
        return course_introduce;
    }

    public void setCourse_introduce(String course_introduce) {
        this.course_introduce = course_introduce;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public String getCourse_img_pc() {
        return course_img_pc;
    }

    public void setCourse_img_pc(String course_img_pc) {
        this.course_img_pc = course_img_pc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCourse_label_id() {
        return course_label_id;
    }

    public void setCourse_label_id(String course_label_id) {
        this.course_label_id = course_label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getVideo_count() {
        return video_count;
    }

    public void setVideo_count(String video_count) {
        this.video_count = video_count;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }

    public void setLecturer_name(String lecturer_name) {
        this.lecturer_name = lecturer_name;
    }
}
