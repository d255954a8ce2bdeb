/*
 * Holds one activity type's int identifier, name and image, with direct accessors.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;

public class ZalroLinBtn implements Serializable {
    /**
     * An int that reads 0 when never set, so a stored 0 cannot be told apart from a missing value.
     */
    private int activity_type_id;
    private String type_name;
    private String type_img;

    public int getActivity_type_id() {
        return activity_type_id;
    }

    public void setActivity_type_id(int activity_type_id) {
        this.activity_type_id = activity_type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_img() {
        return type_img;
    }

    public void setType_img(String type_img) {
        this.type_img = type_img;
    }
}
