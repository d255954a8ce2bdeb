/*
 * Wraps one page of comments: a total kept as a String and the list of CommentListBean entries.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;
import java.util.List;

public class CommentDateBean implements Serializable {
    private String total;
    /**
     * Null until set. getList returns this same list, so changes made through it show in the bean.
     */
    private List<CommentListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<CommentListBean> getList() {
        return list;
    }

    public void setList(List<CommentListBean> list) {
        this.list = list;
    }
}
