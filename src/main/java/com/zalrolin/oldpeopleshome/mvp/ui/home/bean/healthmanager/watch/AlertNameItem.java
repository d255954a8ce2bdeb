/*
 * Pairs an alert name with a checked flag, as a selectable item.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch;

import java.io.Serializable;

public class AlertNameItem implements Serializable {
    private String name;
    private boolean checked;

    /**
     * Declaring this constructor removes the implicit no-argument one, so each instance needs both
     * values up front; setChecked can flip the flag later.
     */
    public AlertNameItem(String name, boolean checked) {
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
