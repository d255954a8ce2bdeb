/*
 * Wraps a list of ServiseItem as the data that SearchServiceOperator binds. When the list is null
 * or empty, that operator shows its empty-service view in place of the list.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.operator;

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;

import java.util.List;

public class OperatorServiceData {
    private List<ServiseItem> serviseItems;

    public OperatorServiceData(List<ServiseItem> serviseItems) {
        this.serviseItems = serviseItems;
    }

    public List<ServiseItem> getServiseItems() {
        return serviseItems;
    }

    public void setServiseItems(List<ServiseItem> serviseItems) {
        this.serviseItems = serviseItems;
    }
}
