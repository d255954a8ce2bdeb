/*
 * Wraps a list of OldHospiceItem as the data that SearchOrgOperator binds. When the list is null
 * or empty, that operator shows its empty-org view in place of the list.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.operator;

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;

import java.util.List;

public class OperatorOrgData {
    private List<OldHospiceItem> oldHospiceItems;

    public OperatorOrgData(List<OldHospiceItem> oldHospiceItems) {
        this.oldHospiceItems = oldHospiceItems;
    }

    public List<OldHospiceItem> getOldHospiceItems() {
        return oldHospiceItems;
    }

    public void setOldHospiceItems(List<OldHospiceItem> oldHospiceItems) {
        this.oldHospiceItems = oldHospiceItems;
    }
}
