/*
 * Bundles the four lists that a shopping home page is built from: banner items, merchant types,
 * announcement items and goods types. Each list is stored and returned by reference and is null
 * until set. Serializing this object requires each list's elements to be serializable as well.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;
import java.util.List;

/**
 * 商城首页数据体
 */

public class ShoppingHomeData implements Serializable {
    private List<IndexBannerItem> indexBanner;    //广告次
    private List<MerchantTypeItem> merchantType;  //商家类型
    /**
     * Holds IndexBannerItem elements, the same type as indexBanner, rather than the Advertising
     * bean.
     */
    private List<IndexBannerItem> advertising;       //公告数据
    private List<GoodsTypeItem> goodsType;

    public List<IndexBannerItem> getIndexBanner() {
        return indexBanner;
    }

    public void setIndexBanner(List<IndexBannerItem> indexBanner) {
        this.indexBanner = indexBanner;
    }

    public List<MerchantTypeItem> getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(List<MerchantTypeItem> merchantType) {
        this.merchantType = merchantType;
    }

    public List<IndexBannerItem> getAdvertising() {
        return advertising;
    }

    public void setAdvertising(List<IndexBannerItem> advertising) {
        this.advertising = advertising;
    }

    public List<GoodsTypeItem> getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(List<GoodsTypeItem> goodsType) {
        this.goodsType = goodsType;
    }
}
