/*
 * Holds a goods type's int id, name and picture URL, plus a selected flag that callers toggle
 * through setSelected; the flag starts false.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;

public class GoodsTypeItem implements Serializable {
    private int type_id;
    private String type_name;
    private String picurl;
    private boolean selected;

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    /**
     * isSelected and getSelected read the same field, so they always agree; keep the two together
     * if the field is renamed.
     */
    public boolean isSelected() {
        return selected;
    }

    // Kotlin callers read it as the property `selected`.
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
