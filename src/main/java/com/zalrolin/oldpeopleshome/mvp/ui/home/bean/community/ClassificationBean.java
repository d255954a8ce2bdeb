/*
 * Describes one catalogue entry with an identifier, a name and an image, plus a checked flag that
 * callers can toggle through its setter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;

public class ClassificationBean implements Serializable {
    private String service_catalog_id;
    private String type_name;
    private String imgurl;
    /**
     * Starts false on each new instance. Its getter is isChecked, the JavaBean form for booleans,
     * not getChecked.
     */
    private boolean checked;

    public String getService_catalog_id() {
        return service_catalog_id;
    }

    public void setService_catalog_id(String service_catalog_id) {
        this.service_catalog_id = service_catalog_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
