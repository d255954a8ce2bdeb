/*
 * Holds a relative's username, avatar string and an int sex code, each stored as set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class KinsfolkInfo implements Serializable {
    private String username;
    private String avatar;
    /**
     * The sex code is not interpreted in this class; it is 0 until set, and any int is accepted.
     */
    private int sex;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
