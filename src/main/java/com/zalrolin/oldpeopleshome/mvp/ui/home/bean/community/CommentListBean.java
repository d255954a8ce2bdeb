/*
 * Holds a single comment's text and int status, together with a nested UserBean giving the
 * commenter's name and avatar.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;

public class CommentListBean implements Serializable {
    private String content;
    private int status;
    /**
     * Null unless set, so a chained read such as getUser().getUsername() needs a null check first.
     */
    private UserBean user;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing CommentListBean
     * instance.
     */
    public static class UserBean implements Serializable {
        private String username;
        private String avatar;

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
    }
}
