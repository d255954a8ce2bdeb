/*
 * Holds one medical record entry: a number string, a title and a long created time, each stored as
 * set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat;

import java.io.Serializable;

public class MedicalRecordItem implements Serializable {
    private String number;
    private String title;
    /**
     * A long that defaults to 0 when unset; this class does not fix its unit.
     */
    private long created_time;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }
}
