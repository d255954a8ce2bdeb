/*
 * Describes one row in a chat list: a window id, the other user's id, name and avatar, the latest
 * content, a chat time and an unread count. Values are stored as set, with no checks, and the
 * getters return them directly.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message;

import java.io.Serializable;

public class FriendChatItem implements Serializable {
    /**
     * The window id and the user id are separate strings, and nothing here keeps them consistent.
     */
    private String chat_win_id;
    private String user_id;
    private String username;
    private String avatar;
    private String content;
    /**
     * The chat time is free text; no format is enforced, so ordering by this string follows
     * character order, not time.
     */
    private String chat_time;
    /**
     * A plain int that is 0 when unset; nothing stops a negative count.
     */
    private int unread_num;

    public String getChat_win_id() {
        return chat_win_id;
    }

    public void setChat_win_id(String chat_win_id) {
        this.chat_win_id = chat_win_id;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChat_time() {
        return chat_time;
    }

    public void setChat_time(String chat_time) {
        this.chat_time = chat_time;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }
}
