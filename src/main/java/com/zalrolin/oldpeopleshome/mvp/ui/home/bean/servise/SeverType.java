/*
 * Holds one service type entry: a name, sort key, id, creation time, image URL and a selection
 * flag. Each value is read and written only through plain getters and setters that do no checks.
 * Unlike most beans beside it, it is not Serializable.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise;

public class SeverType {
    private String type_name;
    private int sort;
    private int type_id;
    private long created_time;
    private String imgurl;
    /**
     * Package-private and false until setChecked(true) is called; its accessors use the bean names
     * isChecked/setChecked rather than the field name.
     */
    boolean isChecked;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
