/*
 * One row of a post's like list: a user id, a username, an avatar and an is_follow flag, read and
 * written only through accessors.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean;

import java.io.Serializable;

public class LikeUserListItem implements Serializable {
    private String user_id;
    private String username;
    private String avatar;
    /**
     * AllPraiseUserActivity treats any value above 0 as already followed and sends unfollow type
     * "2"; 0, the default, sends "1".
     */
    private int is_follow;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
