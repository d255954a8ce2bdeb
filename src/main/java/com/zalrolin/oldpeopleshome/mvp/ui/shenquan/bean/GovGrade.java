/*
 * Holds a grade option: its string id, its display text and a checked flag for selection lists.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

public class GovGrade implements Serializable {
    private String id;
    private String gov_grade;
    /**
     * Defaults to false, so a newly built grade starts unselected until setChecked(true).
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGov_grade() {
        return gov_grade;
    }

    public void setGov_grade(String gov_grade) {
        this.gov_grade = gov_grade;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
