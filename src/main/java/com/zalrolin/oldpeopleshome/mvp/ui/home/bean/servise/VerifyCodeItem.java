/*
 * Carries a verification code string with an integer status and a long count time, each stored and
 * returned unchanged by its accessors; it is Serializable, so all three fields travel with it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise;

import java.io.Serializable;

/**
 * 验证码Item
 */

public class VerifyCodeItem implements Serializable {

    private String verify_code;
    private int code_status;
    private long count_time;

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public int getCode_status() {
        return code_status;
    }

    public void setCode_status(int code_status) {
        this.code_status = code_status;
    }

    public long getCount_time() {
        return count_time;
    }

    public void setCount_time(long count_time) {
        this.count_time = count_time;
    }
}
