/*
 * Wraps a list of ActivityDetailsBean as the data that SearchArticleOperator binds. When the list
 * is null or empty, that operator shows its empty-article view in place of the list.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.operator;

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityDetailsBean;

import java.util.List;

public class OperatorArticleData {
    private List<ActivityDetailsBean> articleItems;

    public OperatorArticleData(List<ActivityDetailsBean> articleItems) {
        this.articleItems = articleItems;
    }

    public List<ActivityDetailsBean> getArticleItems() {
        return articleItems;
    }

    public void setArticleItems(List<ActivityDetailsBean> articleItems) {
        this.articleItems = articleItems;
    }
}
