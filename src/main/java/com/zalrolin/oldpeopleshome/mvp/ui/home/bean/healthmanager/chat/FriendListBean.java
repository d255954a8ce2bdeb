/*
 * Serializable holder for one contact entry with id, head image, name and pinyi strings; only
 * getName adds logic.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat;

import java.io.Serializable;

public class FriendListBean implements Serializable {

    private String headimg;
    private String id;
    private String name;
    private String pinyi;

    public String getPinyi() {
        return pinyi;
    }

    public void setPinyi(String pinyi) {
        this.pinyi = pinyi;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    /**
     * Reading a null or empty name replaces the stored value with "新用户", so this getter changes
     * state and any later serialization carries that placeholder instead of the missing name.
     */
    public String getName() {
        if (name == null || name.length() == 0) {
            name = "新用户";
            setName("新用户");

        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
