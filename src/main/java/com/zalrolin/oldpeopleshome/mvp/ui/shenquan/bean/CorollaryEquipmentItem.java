/*
 * Pairs an equipment name with a checked flag, both given at construction and changeable through
 * setters.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

public class CorollaryEquipmentItem implements Serializable {
    private String name;
    private boolean checked;

    /**
     * The only constructor, so the language supplies no no-argument one and both values are needed
     * up front.
     */
    public CorollaryEquipmentItem(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
