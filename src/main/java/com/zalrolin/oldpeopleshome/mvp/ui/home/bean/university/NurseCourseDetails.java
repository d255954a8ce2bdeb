/*
 * Combines one course hour's id, title, description, video path and image path with a boolean
 * clieket, plus username, avatar, mobile, content, created_time and an int score. The values are
 * only stored and returned, and nothing links the hour fields to the others.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university;

import java.io.Serializable;

public class NurseCourseDetails implements Serializable {
    private String course_hour_id;
    private String hour_title;
    private String hour_description;
    private String video_path;
    private String img_path;
    /**
     * clieket is used as it stands; its accessors are isClieket and setClieket, and it starts
     * false.
     */
    private boolean clieket;
    private String username;
    private String avatar;
    private String mobile;
    private String content;
    /**
     * created_time is a String here, while ShoppingOrdeDetail and IndexBannerItem keep a field of
     * the same name as a long, so values cannot be moved between them without conversion.
     */
    private String created_time;
    /**
     * score is an int with no range check and defaults to 0 when unset.
     */
    private int score;

    public String getCourse_hour_id() {
        return course_hour_id;
    }

    public void setCourse_hour_id(String course_hour_id) {
        this.course_hour_id = course_hour_id;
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

    public boolean isClieket() {
        return clieket;
    }

    public void setClieket(boolean clieket) {
        this.clieket = clieket;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
