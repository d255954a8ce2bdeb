/*
 * Holds one comment record: username, avatar, u_message and replay text, an int u_grade, an int
 * type and a long created_time. The setters store values unchecked, so u_grade and type accept any
 * int and read 0 when unset.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean;

import java.io.Serializable;

public class ServiseCommentItem implements Serializable {
    private String username;
    private String avatar;
    private int u_grade;
    private String u_message;
    private String replay;
    private int type;
    /**
     * A long; ServisePersonDetail holds a list of these items in its evaluate field.
     */
    private long created_time;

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

    public int getU_grade() {
        return u_grade;
    }

    public void setU_grade(int u_grade) {
        this.u_grade = u_grade;
    }

    public String getU_message() {
        return u_message;
    }

    public void setU_message(String u_message) {
        this.u_message = u_message;
    }

    public String getReplay() {
        return replay;
    }

    public void setReplay(String replay) {
        this.replay = replay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }
}
