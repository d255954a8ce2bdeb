/*
 * Holds one phone contact as three strings: a name, a phone number and an initial used to order
 * the contact list.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    private String name;
    private String phone;
    /**
     * ContactUtils fills this with the contact's sort key, or with the name when that key is
     * empty, and then sorts the list on it.
     */
    private String initial;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
