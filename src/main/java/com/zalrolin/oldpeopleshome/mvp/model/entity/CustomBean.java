/*
 * Serializable record of one custom entry, with a plain getter and setter for each field. It holds
 * ids, name, mobile, category and category name, creation time, online state, image URL and the
 * hx_ login fields, all as strings.
 */
package com.zalrolin.oldpeopleshome.mvp.model.entity;

import java.io.Serializable;

public class CustomBean implements Serializable {

    /**
     * Every field is a String, including the ids, created_time and online, so callers parse
     * numbers, times or flags themselves; each field stays null until set.
     */
    private String custom_cate_id;
    private String custom_id;
    private String admin_id;
    private String custom_name;
    private String custom_mobile;
    private String custom_cate;
    private String created_time;
    private String hx_username;
    /**
     * hx_username, hx_pwd and hx_uuid are stored together and, like every non-transient field
     * here, are written out whenever the object is serialized.
     */
    private String hx_pwd;
    private String hx_uuid;
    private String online;
    private String custom_cate_name;
    /**
     * imgUrl is camelCase while the other fields use underscores, so any name-based mapping must
     * use this exact spelling.
     */
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCustom_cate_id() {
        return custom_cate_id;
    }

    public void setCustom_cate_id(String custom_cate_id) {
        this.custom_cate_id = custom_cate_id;
    }

    public String getCustom_id() {
        return custom_id;
    }

    public void setCustom_id(String custom_id) {
        this.custom_id = custom_id;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getCustom_name() {
        return custom_name;
    }

    public void setCustom_name(String custom_name) {
        this.custom_name = custom_name;
    }

    public String getCustom_mobile() {
        return custom_mobile;
    }

    public void setCustom_mobile(String custom_mobile) {
        this.custom_mobile = custom_mobile;
    }

    public String getCustom_cate() {
        return custom_cate;
    }

    public void setCustom_cate(String custom_cate) {
        this.custom_cate = custom_cate;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getHx_username() {
        return hx_username;
    }

    public void setHx_username(String hx_username) {
        this.hx_username = hx_username;
    }

    public String getHx_pwd() {
        return hx_pwd;
    }

    public void setHx_pwd(String hx_pwd) {
        this.hx_pwd = hx_pwd;
    }

    public String getHx_uuid() {
        return hx_uuid;
    }

    public void setHx_uuid(String hx_uuid) {
        this.hx_uuid = hx_uuid;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getCustom_cate_name() {
        return custom_cate_name;
    }

    public void setCustom_cate_name(String custom_cate_name) {
        this.custom_cate_name = custom_cate_name;
    }
}
