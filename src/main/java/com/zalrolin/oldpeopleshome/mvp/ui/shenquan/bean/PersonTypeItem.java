/*
 * A named option with an int type code and a checked flag, all of them mutable. It is
 * Serializable, so it can go into Intent extras or Bundles.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

public class PersonTypeItem implements Serializable {
    private String name;
    private int type;
    private boolean checked;

    /**
     * This is the only constructor, so every item is created with all three values, and there is
     * no no-argument form.
     */
    public PersonTypeItem(String name, int type, boolean checked) {
        this.name = name;
        this.type = type;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
