/*
 * Holds one row of a bill history. It is Serializable, and its fields are reached only through
 * plain getters and setters.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean;

import java.io.Serializable;

public class MyBillItem implements Serializable {
    private int type;
    private int status;
    /**
     * The amount is a string, so it is shown as given and needs parsing for arithmetic.
     */
    private String money;
    /**
     * The creation time is kept as a string, so it is not multiplied or reformatted the way the
     * numeric times in the sign-in adapters are.
     */
    private String created_time;
    private String intro;
    private int pay_type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
