/*
 * Wraps a list of ReserverPersonItem as one Serializable object. The list starts empty, but
 * setItems can replace it with null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReserverPersonList implements Serializable{

    List<ReserverPersonItem> items = new ArrayList<>();

    public List<ReserverPersonItem> getItems() {
        return items;
    }

    public void setItems(List<ReserverPersonItem> items) {
        this.items = items;
    }




}
