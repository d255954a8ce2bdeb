package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean;

import java.io.Serializable;

public class SignConfig implements Serializable {
    private String value;
    private String describe;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
