/*
 * One chat message row: the message id, sender and receiver ids, a type, text content, a url, both
 * participants' avatars and two long time values, with accessors only.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean;

import java.io.Serializable;

public class ToFriendChatItem implements Serializable {
    private String user_chat_id;
    /**
     * from_id is an int while to_id is a String, so comparing the sender and receiver ids needs a
     * conversion on one side.
     */
    private int from_id;
    /**
     * An int code. content and url are separate fields, and nothing here ties which one is filled
     * to the type.
     */
    private int type;
    private String content;
    private String url;
    /**
     * Each row carries both avatars, so a list can draw either side without another lookup.
     */
    private String user_avatar;
    private String friend_avatar;
    private long created_time;
    private String to_id;
    /**
     * Held apart from created_time; both are longs whose units are not fixed here.
     */
    private long time;

    public String getUser_chat_id() {
        return user_chat_id;
    }

    public void setUser_chat_id(String user_chat_id) {
        this.user_chat_id = user_chat_id;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getFriend_avatar() {
        return friend_avatar;
    }

    public void setFriend_avatar(String friend_avatar) {
        this.friend_avatar = friend_avatar;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
