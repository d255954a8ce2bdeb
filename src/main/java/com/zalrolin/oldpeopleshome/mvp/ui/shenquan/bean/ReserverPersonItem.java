/*
 * A mutable record of one person's details. Name, phone, adress, remark, IDCard, year, age, type
 * and id_number are text, and idType is an int. There is no constructor, so every text field
 * starts null and idType starts at 0 until its setter runs. It is Serializable, so it can go into
 * Intent extras or Bundles.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

public class ReserverPersonItem implements Serializable {
    private String name;
    private String phone;
    private String adress;
    private String remark;
    private String IDCard;
    private String year;
    private int idType;
    /**
     * Age is kept as text, like year, so no range or number check happens here.
     */
    private String age;
    private String type;
    /**
     * This is stored separately from IDCard, and setting one never changes the other.
     */
    private String id_number;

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

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }
}
