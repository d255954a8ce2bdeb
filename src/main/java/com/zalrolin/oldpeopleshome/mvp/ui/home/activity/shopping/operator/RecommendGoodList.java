/*
 * Serializable wrapper that holds one list of GoodsItem behind a getter and setter, so a whole
 * recommendation list can be passed as one object.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.operator;

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import java.io.Serializable;
import java.util.List;

public class RecommendGoodList implements Serializable {
    private List<GoodsItem> goodsItems;

    public List<GoodsItem> getGoodsItems() {
        return goodsItems;
    }

    public void setGoodsItems(List<GoodsItem> goodsItems) {
        this.goodsItems = goodsItems;
    }
}
