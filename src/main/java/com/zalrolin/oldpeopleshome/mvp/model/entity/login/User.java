/*
 * Carries three user fields as fastjson reads them: vip_time as a long, is_bind as an int and
 * pay_pwd as a string.
 */
package com.zalrolin.oldpeopleshome.mvp.model.entity.login;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * A long, so large epoch-style numbers fit without overflow.
     */
    private long vip_time;
    private int is_bind;
    private String pay_pwd;

    public long getVip_time() {
        return vip_time;
    }

    public void setVip_time(long vip_time) {
        this.vip_time = vip_time;
    }

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public String getPay_pwd() {
        return pay_pwd;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }
}
