/*
 * Wraps one nested ActivityBean carrying an activity's id, name, introduction, image, type name,
 * start time and creation time. Both classes are Serializable, so the whole object can be put into
 * an Intent or Bundle as one extra; ActivityBean must stay Serializable, or serializing the outer
 * object fails with NotSerializableException.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

public class CollectArticleBean implements Serializable {
    /**
     * Null until set, so readers must check it before reading activity fields.
     */
    private ActivityBean activity;

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    /**
     * Static, so it can be created without an outer CollectArticleBean, as field-based
     * deserializers need.
     */
    public static class ActivityBean implements Serializable {
        /**
         * The id is a string, so compare ids with equals, not ==.
         */
        private String activity_id;
        private String activity_name;
        private String activity_introduce;
        private String activity_img;
        private String type_name;
        /**
         * start_time is long while created_time is int; code that scales created_time by 1000 must
         * widen first, since 1,600,000,000 times 1000 overflows int.
         */
        private long start_time;
        private int created_time;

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

        public String getActivity_introduce() {
            return activity_introduce;
        }

        public void setActivity_introduce(String activity_introduce) {
            this.activity_introduce = activity_introduce;
        }

        public String getActivity_img() {
            return activity_img;
        }

        public void setActivity_img(String activity_img) {
            this.activity_img = activity_img;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public int getCreated_time() {
            return created_time;
        }

        public void setCreated_time(int created_time) {
            this.created_time = created_time;
        }
    }
}
