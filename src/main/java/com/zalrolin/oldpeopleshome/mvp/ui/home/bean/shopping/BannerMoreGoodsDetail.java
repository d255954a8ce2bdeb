/*
 * Wraps a single list of GoodsItem; the getter returns the stored list itself, not a copy, so
 * changes made through it alter this object.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;
import java.util.List;

public class BannerMoreGoodsDetail implements Serializable {
    private List<GoodsItem> goodsList;

    public List<GoodsItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsItem> goodsList) {
        this.goodsList = goodsList;
    }
}
