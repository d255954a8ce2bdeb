/*
 * Describes one course category and, through its son list, the categories beneath it, plus a
 * selection flag for display state. SonBean repeats the outer fields except son, so the tree as
 * modelled here is at most two levels deep. Every accessor just stores or returns its field. The
 * selection flag starts false on each new instance, outer or SonBean, independently. Both types
 * implement Serializable, so a category and its SonBean children are serialized together when the
 * list object itself is serializable.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university;

import java.io.Serializable;
import java.util.List;

/**
 * description 课程分类
 */

public class CourseClassify implements Serializable {

    /**
     * 课程分类ID
     */
    private String course_type_id;
    /**
     * 课程分类
     */
    private String type_name;
    /**
     * 课程所属单位
     */
    private String type_cate;
    /**
     * 课程分类图片
     */
    private String type_img;
    /**
     * 父分类ID，一级分类默认为 0
     */
    private String parent_id;

    /**
     * 排序（值越大越靠前）
     */
    private String sort;
    /**
     * 创建时间的时间戳
     */
    private long created_time;

    /**
     * 子分类数据
     */
    private List<SonBean> son;

    /**
     * 是否选中
     */
    private boolean isChick = false;
    /**
     * The boolean is exposed as isChick/setChick, the JavaBeans pattern for a property named
     * chick. It starts false and changes only through setChick.
     */
    public boolean isChick() {
        return isChick;
    }

    public void setChick(boolean chick) {
        isChick = chick;
    }


    public String getCourse_type_id() {
        return course_type_id;
    }

    public void setCourse_type_id(String course_type_id) {
        this.course_type_id = course_type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_cate() {
        return type_cate;
    }

    public void setType_cate(String type_cate) {
        this.type_cate = type_cate;
    }

    public String getType_img() {
        return type_img;
    }

    public void setType_img(String type_img) {
        this.type_img = type_img;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * sort is text, and compared as strings "10" comes before "9". It has to be parsed to a number
     * to order categories by value.
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    /**
     * Returns the held list itself, so changes made through the returned reference show up in this
     * bean. The field has no initializer, so it is null on a new instance until set.
     */
    public List<SonBean> getSon() {
        return son;
    }

    /**
     * Stores the given reference without copying, so the caller and this bean share one list.
     */
    public void setSon(List<SonBean> son) {
        this.son = son;
    }

    /**
     * A child category with the same fields and accessors as the outer class except son, so a
     * SonBean cannot hold children of its own. Being a static nested class, it keeps no reference
     * to an enclosing instance. Nothing here checks that its parent_id equals the enclosing
     * category's course_type_id.
     */
    public static class SonBean implements Serializable {



        /**
         * 课程分类ID
         */
        private String course_type_id;
        /**
         * 课程分类
         */
        private String type_name;
        /**
         * 课程所属单位
         */
        private String type_cate;
        /**
         * 课程分类图片
         */
        private String type_img;
        /**
         * 父分类ID，一级分类默认为 0
         */
        private String parent_id;

        /**
         * 排序（值越大越靠前）
         */
        private String sort;
        /**
         * 创建时间的时间戳
         */
        private long created_time;


        /**
         * 是否选中
         */
        private boolean isChick = false;
        /**
         * Each SonBean keeps its own flag, so selecting a child does not change its parent's flag
         * or its siblings'. Any single-selection rule has to be applied by the code that calls
         * setChick.
         */
        public boolean isChick() {
            return isChick;
        }

        public void setChick(boolean chick) {
            isChick = chick;
        }


        public String getCourse_type_id() {
            return course_type_id;
        }

        public void setCourse_type_id(String course_type_id) {
            this.course_type_id = course_type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_cate() {
            return type_cate;
        }

        public void setType_cate(String type_cate) {
            this.type_cate = type_cate;
        }

        public String getType_img() {
            return type_img;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public long getCreated_time() {
            return created_time;
        }

        public void setCreated_time(long created_time) {
            this.created_time = created_time;
        }

    }
}
