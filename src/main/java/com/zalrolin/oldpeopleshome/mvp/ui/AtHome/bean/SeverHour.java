/*
 * Wraps a list of SeverHourItem entries in a single data field, read and replaced through its
 * getter and setter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean;

import java.io.Serializable;
import java.util.List;

public class SeverHour implements Serializable {
    List<SeverHourItem> data;

    public List<SeverHourItem> getData() {
        return data;
    }

    public void setData(List<SeverHourItem> data) {
        this.data = data;
    }
}
