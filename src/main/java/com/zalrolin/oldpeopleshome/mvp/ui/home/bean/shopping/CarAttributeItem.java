/*
 * Holds a spec name and an attribute name as two Strings with plain accessors; it is the element
 * type of both attribute lists in CarGoodsItem.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;

public class CarAttributeItem implements Serializable {
    private String spec_name;
    private String attribute_name;

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getAttribute_name() {
        return attribute_name;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }
}
