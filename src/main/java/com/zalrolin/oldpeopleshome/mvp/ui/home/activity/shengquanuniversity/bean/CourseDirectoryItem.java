/*
 * Holds one lesson entry of a course directory: its own course_hour_id and parent course_id,
 * title, description, video and image paths, the int fields free and can_watch, a long time, and a
 * boolean isChecked. All fields have plain getters and setters, and the class does no
 * interpretation of any value.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean;

import java.io.Serializable;

/**
 * 课程目录
 */
public class CourseDirectoryItem implements Serializable {
    /**
     * Unlike the other fields this one is package-private, so classes in this package can read or
     * write it directly as well as through isChecked and setChecked; it defaults to false.
     */
    boolean isChecked;
    private int course_hour_id;
    private int course_id;
    private String hour_title;
    private String hour_description;
    private String video_path;
    private String img_path;
    /**
     * free and can_watch are stored as ints rather than booleans, and no value of either is given
     * a meaning within this class.
     */
    private int free;
    private long time;
    private int can_watch;

    public int getCourse_hour_id() {
        return course_hour_id;
    }

    public void setCourse_hour_id(int course_hour_id) {
        this.course_hour_id = course_hour_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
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

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, so the bare name isChecked refers to the field and no this
     * qualifier is needed.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCan_watch() {
        return can_watch;
    }

    public void setCan_watch(int can_watch) {
        this.can_watch = can_watch;
    }
}
