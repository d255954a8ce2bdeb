/*
 * Holds a name and a checked flag; checked starts false and changes only through setChecked, so
 * each instance keeps its own selection state.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean;

import java.io.Serializable;

public class WeekDayitem implements Serializable {
    private String name;
    private boolean checked;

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
