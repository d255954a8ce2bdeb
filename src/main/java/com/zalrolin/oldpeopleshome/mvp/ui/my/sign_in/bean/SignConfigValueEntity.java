/*
 * Two-field serializable holder, an int type and a picture string, with getters and setters only.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean;

import java.io.Serializable;

public class SignConfigValueEntity implements Serializable {
    /**
     * Reads 0 when absent, since it is a primitive int.
     */
    private int type;
    private String picture;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
