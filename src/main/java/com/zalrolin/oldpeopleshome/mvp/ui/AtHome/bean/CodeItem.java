/*
 * Holds a verify_code string and an int status; the setters store any value unchecked, and status
 * reads 0 until it is set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean;

import java.io.Serializable;

public class CodeItem implements Serializable {
    private String verify_code;
    private int status;

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
