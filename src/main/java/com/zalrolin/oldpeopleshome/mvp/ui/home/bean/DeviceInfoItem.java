/*
 * A plain data holder for one device: its ids, IMEI and SIM number, an owner's nickname, avatar,
 * sex and age, and the device's type and version, each with a getter and setter and no other
 * logic. It is Serializable, so it can be written to a Bundle or an object stream as it stands.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean;

import java.io.Serializable;

public class DeviceInfoItem implements Serializable {
    private String dev_id;
    /**
     * Kept as text, so any leading zeros survive.
     */
    private String imei;
    private String user_id;
    private String nickname;
    private String avatar;
    /**
     * An int code; no meaning is given to its values here.
     */
    private int sex;
    /**
     * Kept as a String, so callers must parse it before comparing or counting.
     */
    private String age;
    /**
     * Text, like imei, so digits are kept exactly as received.
     */
    private String sim_num;
    private String device_type;
    private String device_version;

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSim_num() {
        return sim_num;
    }

    public void setSim_num(String sim_num) {
        this.sim_num = sim_num;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getDevice_version() {
        return device_version;
    }

    public void setDevice_version(String device_version) {
        this.device_version = device_version;
    }
}
