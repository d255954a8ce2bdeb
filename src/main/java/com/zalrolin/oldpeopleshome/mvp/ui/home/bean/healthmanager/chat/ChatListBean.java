/*
 * Describes one chat message: ids, user and doctor avatars, int send and type codes, text content,
 * a URL, two time fields and an optional red-money attachment. Every value is stored as set, with
 * no checks, and the getters return the stored references. The nested RedMoney object must also be
 * serializable for Java serialization of a message to succeed, and it is.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat;

import java.io.Serializable;

public class ChatListBean implements Serializable {
    private String id;
    private String inquiry_id;
    private String user_id;
    private String username;
    private String user_avatar;
    private String doctor_avatar;
    /**
     * The send and type codes are not interpreted in this class; both are 0 when unset, and any
     * int is accepted.
     */
    private int send;
    private int type;
    private String content;
    private String url;
    /**
     * Two time fields coexist: time is free text and created_time is a long, and nothing keeps
     * them in agreement.
     */
    private String time;
    private long created_time;
    /**
     * red_money_id is held both here and inside RedMoney; the two are set separately and are not
     * checked against each other.
     */
    private String red_money_id;
    /**
     * Null when the message carries no red-money object, so callers must check it before reading
     * its status or amount.
     */
    private RedMoney red_money;
    private String custom_id;
    /**
     * custom_id and circle_id are plain strings with no format check.
     */
    private String circle_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInquiry_id() {
        return inquiry_id;
    }

    public void setInquiry_id(String inquiry_id) {
        this.inquiry_id = inquiry_id;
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

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getDoctor_avatar() {
        return doctor_avatar;
    }

    public void setDoctor_avatar(String doctor_avatar) {
        this.doctor_avatar = doctor_avatar;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public String getRed_money_id() {
        return red_money_id;
    }

    public void setRed_money_id(String red_money_id) {
        this.red_money_id = red_money_id;
    }

    public RedMoney getRed_money() {
        return red_money;
    }

    public void setRed_money(RedMoney red_money) {
        this.red_money = red_money;
    }

    public String getCustom_id() {
        return custom_id;
    }

    public void setCustom_id(String custom_id) {
        this.custom_id = custom_id;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }
}
