/*
 * Holds one course's details together with its lecturer's profile and the current user's state for
 * that course, as private fields read and written only through paired getters and setters. No
 * method computes anything or checks its input. Each setter stores the given value as is, and each
 * getter returns it, so an instance carries whatever was last set: null for unset text, 0 for
 * unset int and long fields, and 0.0 for an unset average. It implements Serializable, so an
 * instance can be written and read back with Java object serialization as one unit.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university;

import java.io.Serializable;

/**
 * description 课程详情
 */

public class ClassHead implements Serializable {


    /**
     * 课程ID
     */
    private String course_id;
    /**
     * 课程讲师ID
     */
    private String lecturer_id;
    /**
     * 课程所属单位
     */
    private String course_cate;
    /**
     * 课程名
     */
    private String course_name;
    /**
     * 课程图片
     */
    private String course_img;
    /**
     * 课程视频地址
     */
    private String vedio_src;
    /**
     * 课程分类
     */
    private String course_type_two;
    /**
     * 课程学时
     */
    private String course_hour;
    /**
     * 观看人数
     */
    private String watch_number;
    /**
     * 好评率
     */
    private String pleasure_rate;
    /**
     * 课程介绍
     */
    private String course_introduce;
    /**
     * 是否推荐
     */
    private String is_recommend;
    /**
     * 创建时间的时间戳
     */
    private long created_time;
    /**
     * 课程关联讲师名称
     */
    private String lecturer_name;
    /**
     * 课程讲师图片
     */
    private String lecturer_img;
    /**
     * 课程讲师标签
     */
    private String lecturer_label;
    /**
     * 课程讲师简介
     */
    private String lecturer_introduce;
    /**
     * 课程讲师参与课程数
     */
    private String lecturer_course_num;
    /**
     * 课程讲师总观看数
     */
    private String lecturer_watch_number;
    /**
     * 课程评论数
     */
    private String course_comment_num;
    /**
     * 课程分类ID
     */
    private String course_type_id;
    /**
     * 课程详情图片
     */
    private String course_img_pc;
    /**
     * 课程标签ID
     */
    private String course_label_id;
    /**
     * 课程的总星级
     */
    private float average;
    /**
     * 点击收藏状态，0 未收藏，1 收藏
     */
    private int is_collect;
    /**
     * 是否可以下载，0 不可以，1 可以
     */
    private int download;

    /**
     * 课程价格
     */
    private String price;
    /**
     * 讲师头像
     */
    private String lecturer_img_pc;
    /**
     * 0 非vip学员 1 vip学员
     */
    private int vip;

    /**
     * 0 未购买 1 已购买
     */
    private int is_buy;

    /**
     * The price is kept as text, not a number, so any arithmetic or comparison needs the caller to
     * parse it first and to handle null when it was never set.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_collect() {
        return is_collect;
    }

    /**
     * Stores any int given. Nothing restricts it to the 0 or 1 listed in the field comment, so
     * code that checks for those two values must decide for itself what other numbers mean.
     */
    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * The star rating is a float that defaults to 0.0f, so a course with no rating set reads the
     * same as one rated zero.
     */
    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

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

    public String getCourse_cate() {
        return course_cate;
    }

    public void setCourse_cate(String course_cate) {
        this.course_cate = course_cate;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    /**
     * course_img and course_img_pc are separate fields with separate setters, and setting one
     * leaves the other unchanged.
     */
    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getVedio_src() {
        return vedio_src;
    }

    public void setVedio_src(String vedio_src) {
        this.vedio_src = vedio_src;
    }

    /**
     * The category appears twice: course_type_two as text and course_type_id as an ID. Nothing in
     * this class keeps the two consistent.
     */
    public String getCourse_type_two() {
        return course_type_two;
    }

    public void setCourse_type_two(String course_type_two) {
        this.course_type_two = course_type_two;
    }

    public String getCourse_hour() {
        return course_hour;
    }

    public void setCourse_hour(String course_hour) {
        this.course_hour = course_hour;
    }

    /**
     * Counts such as the watch number, course hours, comment number and the lecturer's totals are
     * all held as Strings. They can be null or non-numeric and must be parsed before any sum or
     * comparison.
     */
    public String getWatch_number() {
        return watch_number;
    }

    public void setWatch_number(String watch_number) {
        this.watch_number = watch_number;
    }

    public String getPleasure_rate() {
        return pleasure_rate;
    }

    public void setPleasure_rate(String pleasure_rate) {
        this.pleasure_rate = pleasure_rate;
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

    /**
     * Unlike the text fields, the creation timestamp is a primitive long, so it reads 0 rather
     * than null when never set.
     */
    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    /**
     * The lecturer's name, images, label, introduction and totals are stored as copies inside the
     * course, not as a link to a separate lecturer object, so they change only through these
     * setters.
     */
    public String getLecturer_name() {
        return lecturer_name;
    }

    public void setLecturer_name(String lecturer_name) {
        this.lecturer_name = lecturer_name;
    }

    public String getLecturer_img() {
        return lecturer_img;
    }

    public void setLecturer_img(String lecturer_img) {
        this.lecturer_img = lecturer_img;
    }

    public String getLecturer_label() {
        return lecturer_label;
    }

    public void setLecturer_label(String lecturer_label) {
        this.lecturer_label = lecturer_label;
    }

    public String getLecturer_introduce() {
        return lecturer_introduce;
    }

    public void setLecturer_introduce(String lecturer_introduce) {
        this.lecturer_introduce = lecturer_introduce;
    }

    public String getLecturer_course_num() {
        return lecturer_course_num;
    }

    public void setLecturer_course_num(String lecturer_course_num) {
        this.lecturer_course_num = lecturer_course_num;
    }

    public String getLecturer_watch_number() {
        return lecturer_watch_number;
    }

    public void setLecturer_watch_number(String lecturer_watch_number) {
        this.lecturer_watch_number = lecturer_watch_number;
    }

    public String getCourse_comment_num() {
        return course_comment_num;
    }

    public void setCourse_comment_num(String course_comment_num) {
        this.course_comment_num = course_comment_num;
    }

    public String getCourse_type_id() {
        return course_type_id;
    }

    public void setCourse_type_id(String course_type_id) {
        this.course_type_id = course_type_id;
    }

    public String getCourse_img_pc() {
        return course_img_pc;
    }

    public void setCourse_img_pc(String course_img_pc) {
        this.course_img_pc = course_img_pc;
    }

    public String getCourse_label_id() {
        return course_label_id;
    }

    public void setCourse_label_id(String course_label_id) {
        this.course_label_id = course_label_id;
    }

    /**
     * Returns 0 until set, which the field comment reads as not downloadable.
     */
    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public String getLecturer_img_pc() {
        return lecturer_img_pc;
    }

    public void setLecturer_img_pc(String lecturer_img_pc) {
        this.lecturer_img_pc = lecturer_img_pc;
    }

    /**
     * Returns 0 until set, the non-VIP value in the field comment.
     */
    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Returns 0 until set, the not-bought value. Like the other int flags, its setter never checks
     * the value against its allowed range.
     */
    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }
}
