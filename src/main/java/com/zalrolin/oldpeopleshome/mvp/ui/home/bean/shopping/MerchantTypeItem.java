/*
 * Holds one merchant category with a name, an int id, an image and a selection flag; it is
 * Serializable, so the flag is carried along with the data when an instance is serialized.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;

public class MerchantTypeItem implements Serializable {

    String type_name;
    int merchant_type_id;
    private String type_img; //商家类型图片
    /**
     * Package-private and false until setChecked(true) is called; its accessors use the
     * isChecked/setChecked names.
     */
    boolean isChecked;

    public int getMerchant_type_id() {
        return merchant_type_id;
    }

    public void setMerchant_type_id(int merchant_type_id) {
        this.merchant_type_id = merchant_type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getType_img() {
        return type_img;
    }

    public void setType_img(String type_img) {
        this.type_img = type_img;
    }
}
