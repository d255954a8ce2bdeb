/*
 * Describes one course in a user's own list: its id, name, image and an int count, plus a nested
 * CourseWatchBean that holds a course hour id, watch_time, and that hour's title and description.
 * The nested object is a plain reference that stays null until set, so readers must check it
 * before use.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean;

import java.io.Serializable;

/**
 * 我的课程
 */
public class MyCourseItem implements Serializable {

    /**
     * An int id here, whereas CourseItem keeps course_id as a String.
     */
    private int course_id;
    private String course_name;
    private String course_img;
    private int count;
    /**
     * null on a new instance until setCourse_watch is called, so getCourse_watch can return null.
     */
    private CourseWatchBean course_watch;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public CourseWatchBean getCourse_watch() {
        return course_watch;
    }

    public void setCourse_watch(CourseWatchBean course_watch) {
        this.course_watch = course_watch;
    }

    /**
     * Static nested, so instances can be created without an outer MyCourseItem.
     */
    public static class CourseWatchBean {

        /**
         * An int, the same type as course_hour_id in CourseDirectoryItem, so the two can be
         * compared directly.
         */
        private int course_hour_id;
        /**
         * A long, like time in CourseDirectoryItem; no unit is defined in this class.
         */
        private long watch_time;
        private String hour_title;
        private String hour_description;

        public long getWatch_time() {
            return watch_time;
        }

        public void setWatch_time(long watch_time) {
            this.watch_time = watch_time;
        }

        public String getHour_title() {
            return hour_title;
        }

        public void setHour_title(String hour_title) {
            this.hour_title = hour_title;
        }

        public String getHour_description() {
            return hour_description;
        }

        public void setHour_description(String hour_description) {
            this.hour_description = hour_description;
        }

        public int getCourse_hour_id() {
            return course_hour_id;
        }

        public void setCourse_hour_id(int course_hour_id) {
            this.course_hour_id = course_hour_id;
        }
    }
}
