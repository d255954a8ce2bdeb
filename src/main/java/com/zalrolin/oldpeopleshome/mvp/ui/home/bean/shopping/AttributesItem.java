/*
 * Pairs an attribute name and an int id with a mutable checked flag; the accessors only store and
 * return values, so the flag keeps whatever state a caller last set, starting at false.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;

public class AttributesItem implements Serializable {
    private String attribute_name;
    private boolean checked;
    private int attribute_id;

    public String getAttribute_name() {
        return attribute_name;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getAttribute_id() {
        return attribute_id;
    }

    public void setAttribute_id(int attribute_id) {
        this.attribute_id = attribute_id;
    }
}
