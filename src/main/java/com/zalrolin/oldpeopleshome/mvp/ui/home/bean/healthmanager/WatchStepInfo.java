/*
 * Wraps a single step value kept as a string, null until set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class WatchStepInfo implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
