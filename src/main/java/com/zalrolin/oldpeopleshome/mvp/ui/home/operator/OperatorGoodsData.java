/*
 * Wraps a list of GoodsItem so it can be passed as one Serializable value. The constructor and the
 * setter keep the very list they are given, not a copy, and serialization succeeds only if that
 * list and its items are serializable.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.operator;

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import java.io.Serializable;
import java.util.List;

public class OperatorGoodsData implements Serializable {
    private List<GoodsItem> goodsItems;

    public OperatorGoodsData(List<GoodsItem> goodsItems) {
        this.goodsItems = goodsItems;
    }

    public List<GoodsItem> getGoodsItems() {
        return goodsItems;
    }

    public void setGoodsItems(List<GoodsItem> goodsItems) {
        this.goodsItems = goodsItems;
    }
}
