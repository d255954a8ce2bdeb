/*
 * Holds a single string value, stored and returned unchanged; being Serializable, it can be passed
 * between screens.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean;

import java.io.Serializable;

public class MemberCardIntro implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
