/*
 * One selectable label with an id, a name and a choice flag. The boolean starts false and changes
 * only through setChoice, so list code can mark and read the selection on the item itself.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

public class WeatherChoiceDateTwoEntity implements Serializable {
    private String label_id;
    private String label_name;
    private boolean choice;

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
