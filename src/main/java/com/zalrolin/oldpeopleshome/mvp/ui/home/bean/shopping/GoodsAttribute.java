/*
 * Pairs a list of SpecItem specs with a list of GoodsItem children, each handed in and out by
 * reference. It is not Serializable itself, although GoodsItem is.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.util.List;

/**
 * 商品属性
 */

public class GoodsAttribute {
    private List<SpecItem> spec;
    private List<GoodsItem> child_goods;

    public List<SpecItem> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecItem> spec) {
        this.spec = spec;
    }

    public List<GoodsItem> getChild_goods() {
        return child_goods;
    }

    public void setChild_goods(List<GoodsItem> child_goods) {
        this.child_goods = child_goods;
    }
}
