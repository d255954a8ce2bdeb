/*
 * Describes one family member entry: ids, name, avatar, device fields and two boolean flags.
 * Everything is stored as set, and the getters return the stored values directly. Serializable
 * lets an entry be passed whole wherever Java serialization is used.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class FamilyMemberItem implements Serializable {
    private String user_id;
    private String username;
    private String avatar;
    private String circle_id;
    private String device_id;
    /**
     * Device id and imei are separate free strings; nothing here keeps them consistent with
     * is_device.
     */
    private String imei;
    /**
     * Both flags default to false, so an entry built without them reads as neither a device nor an
     * admin.
     */
    private boolean is_device;
    private boolean is_admin;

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

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Boolean accessors are named isIs_device and isIs_admin, built from the field names as they
     * stand.
     */
    public boolean isIs_device() {
        return is_device;
    }

    public void setIs_device(boolean is_device) {
        this.is_device = is_device;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }
}
