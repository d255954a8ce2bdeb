/*
 * Wraps a list of ServiseItem as one Serializable object. The list starts empty, the getter
 * returns that same list, and the setter stores any reference, null included.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectServiseList implements Serializable{

    List<ServiseItem> serviseItemList = new ArrayList<>();

    public List<ServiseItem> getServiseItemList() {
        return serviseItemList;
    }

    public void setServiseItemList(List<ServiseItem> serviseItemList) {
        this.serviseItemList = serviseItemList;
    }

}
