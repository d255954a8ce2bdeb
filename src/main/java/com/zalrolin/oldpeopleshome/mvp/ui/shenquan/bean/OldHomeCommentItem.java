/*
 * Holds one comment as OldHomeDetialCommentListAdapter reads it: author name, avatar, message,
 * numeric grade, institution reply and creation time.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

public class OldHomeCommentItem implements Serializable {
    private String username;
    private String avatar;
    private String s_message;
    /**
     * The adapter halves this into the rating bar, so 10 shows 5 stars and 7 shows 3.5.
     */
    private int s_grade;
    /**
     * Null or empty makes the adapter hide the reply line.
     */
    private String hospice_replay;
    /**
     * A long count the adapter multiplies by 1000L into milliseconds before formatting it as
     * yyyy-MM-dd.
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

    public String getS_message() {
        return s_message;
    }

    public void setS_message(String s_message) {
        this.s_message = s_message;
    }

    public int getS_grade() {
        return s_grade;
    }

    public void setS_grade(int s_grade) {
        this.s_grade = s_grade;
    }

    public String getHospice_replay() {
        return hospice_replay;
    }

    public void setHospice_replay(String hospice_replay) {
        this.hospice_replay = hospice_replay;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }
}
