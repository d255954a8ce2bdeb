/*
 * Holds one row of a points history. It is Serializable, and its fields are reached only through
 * plain getters and setters.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean;

import java.io.Serializable;

public class IntegrationListItem implements Serializable {
    private String type_intro;
    /**
     * The score is a string, so it is shown as given and must be parsed before any arithmetic.
     */
    private String score;
    /**
     * status and pay_type are ints that default to 0 when no value is set.
     */
    private int status;
    private String created_time;
    private int pay_type;

    public String getType_intro() {
        return type_intro;
    }

    public void setType_intro(String type_intro) {
        this.type_intro = type_intro;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
