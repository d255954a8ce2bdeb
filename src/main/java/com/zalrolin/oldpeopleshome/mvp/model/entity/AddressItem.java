/*
 * Holds a service address. It is parsed with fastjson from the address list and travels between
 * screens as a Serializable intent extra. fastjson matches JSON keys such as address_id to the
 * snake-case getters and setters.
 */
package com.zalrolin.oldpeopleshome.mvp.model.entity;

import java.io.Serializable;

public class AddressItem implements Serializable {
    /**
     * Can be missing. An address built from separate intent extras has no id, and the order then
     * omits the address_id parameter.
     */
    private String address_id;
    private String user_name;
    private String mobile;
    private String province_id;
    private String city_id;
    private String county_id;
    private String address;
    /**
     * The text shown in the order form and submitted as address_info.
     */
    private String address_info;
    /**
     * In the address list, the entry with this set becomes the order's preselected address.
     */
    private boolean is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }
}
