/*
 * Pairs an int total with a list of ServiseItem entries. Both accessors read and write their
 * fields directly.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import java.io.Serializable;
import java.util.List;

public class ServiseListBean implements Serializable {
    private int total;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ServiseItem> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ServiseItem> getList() {
        return list;
    }

    public void setList(List<ServiseItem> list) {
        this.list = list;
    }
}
