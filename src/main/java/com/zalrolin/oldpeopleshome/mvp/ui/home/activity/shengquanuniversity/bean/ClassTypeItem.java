/*
 * Serializable holder for one class category. Of its fields, only type_name and type_img are read
 * here, by UniversityClassTypeListAdapter; the rest are carried with plain getters and setters.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean;

import java.io.Serializable;

/**
 * 分类
 */
public class ClassTypeItem implements Serializable {

    /**
     * The id is an int here, while CourseItem keeps course_type_id as a String, so matching the
     * two needs a conversion, for example 3 against "3".
     */
    private int course_type_id;
    /**
     * A value of 更多 makes the adapter's non-all mode show the fixed more icon instead of loading
     * type_img.
     */
    private String type_name;
    private int type_cate;
    private String type_img;
    private int sort;
    private long created_time;

    public int getCourse_type_id() {
        return course_type_id;
    }

    public void setCourse_type_id(int course_type_id) {
        this.course_type_id = course_type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getType_cate() {
        return type_cate;
    }

    public void setType_cate(int type_cate) {
        this.type_cate = type_cate;
    }

    public String getType_img() {
        return type_img;
    }

    public void setType_img(String type_img) {
        this.type_img = type_img;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }
}
