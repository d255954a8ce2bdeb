/*
 * Carries one activity's display data through matching getter and setter pairs with no extra
 * logic: an image, an introduction text, a video URL, a count and a creation time. No explicit
 * serialVersionUID is declared, so the serialized form's version identifier is computed from the
 * class shape. Adding or removing fields or methods changes that identifier.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;

public class ActivityVioceItem implements Serializable {
    /**
     * Held as an int, unlike the String activity_id in ActivityTypeBean, so code moving an
     * identifier between the two types has to convert it.
     */
    private int activity_id;
    private String activity_name;
    private String activity_img;
    private String activity_introduce;
    private String type_name;
    private String activity_video_url;
    private int count;
    /**
     * A long whose unit this class does not fix. An unset instance reports 0.
     */
    private long created_time;

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_img() {
        return activity_img;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public String getActivity_introduce() {
        return activity_introduce;
    }

    public void setActivity_introduce(String activity_introduce) {
        this.activity_introduce = activity_introduce;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getActivity_video_url() {
        return activity_video_url;
    }

    public void setActivity_video_url(String activity_video_url) {
        this.activity_video_url = activity_video_url;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }
}
