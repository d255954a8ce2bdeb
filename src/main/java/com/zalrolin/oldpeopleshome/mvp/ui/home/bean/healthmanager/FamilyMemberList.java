/*
 * Holds one family circle: its id, name, invite code, an admin flag, its member list, and the
 * latest chat text, time and unread count. It is Serializable, and serializing it also writes the
 * member list and each element in it. Every element must therefore be Serializable at that moment,
 * or writeObject throws NotSerializableException.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;
import java.util.List;

public class FamilyMemberList implements Serializable {
    private String circle_id;//家庭ID
    private String circle_name;//家庭名称
    /**
     * The boolean getter is named isIs_admin, and the flag starts false.
     */
    private boolean is_admin;//是否是管理员
    private String invite_code;//邀请码
    /**
     * getMember returns this list itself, not a copy, so changes made by callers show up here, and
     * it is null until set.
     */
    private List<FamilyMemberItem> member;//家庭成员
    private String last_chat;//最后一条消息
    /**
     * Starts at 0, and nothing here ties it to last_chat or resets it.
     */
    private int unread_num;//未读消息
    private long last_chat_time;//最后时间

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public List<FamilyMemberItem> getMember() {
        return member;
    }

    public void setMember(List<FamilyMemberItem> member) {
        this.member = member;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public String getLast_chat() {
        return last_chat;
    }

    public void setLast_chat(String last_chat) {
        this.last_chat = last_chat;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public long getLast_chat_time() {
        return last_chat_time;
    }

    public void setLast_chat_time(long last_chat_time) {
        this.last_chat_time = last_chat_time;
    }
}
