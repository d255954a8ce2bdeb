/*
 * A nursing label with its numeric id and display name, plus a selected flag for marking it in a
 * list. Implementing Serializable lets single labels or lists of them be put into an Intent or
 * Bundle.
 */
package com.zalrolin.oldpeopleshome.ui.service.bean;

import java.io.Serializable;

public class NursingTagsBean implements Serializable {
    private int label_id;
    private String label_name;
    private boolean selected;

    public int getLabel_id() {
        return label_id;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
