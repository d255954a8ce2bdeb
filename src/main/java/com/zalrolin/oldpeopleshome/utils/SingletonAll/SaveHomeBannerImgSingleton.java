/*
 * Holds the home banner list in one shared instance and warms the image cache for its first banner
 * whenever the list is set. The setter stores the list reference and asks GlideUtils to preload
 * the first item's ad image using the application context. The getter returns that same reference,
 * which starts as an empty list.
 */
package com.zalrolin.oldpeopleshome.utils.SingletonAll;

import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SaveHomeBannerImgSingleton {

    private static volatile SaveHomeBannerImgSingleton singleton;

    private List<IndexBannerItem> indexBannerItems = new ArrayList<>();

    private SaveHomeBannerImgSingleton() {

    }

    public static SaveHomeBannerImgSingleton getInstance() {
        if (singleton == null) {
            synchronized (SaveHomeBannerImgSingleton.class) {
                if (singleton == null) {
                    singleton = new SaveHomeBannerImgSingleton();
                }
            }
        }
        return singleton;
    }

    public List<IndexBannerItem> getIndexBannerItems() {
        return indexBannerItems;
    }

    /**
     * Expects a non-empty list, because it reads item 0. The list is stored before that read, so a
     * null or empty list is kept and the call then throws.
     */
    public void setIndexBannerItems(List<IndexBannerItem> indexBannerItems) {
        this.indexBannerItems = indexBannerItems;
        GlideUtils.loadPreloadingGlideImage(BaseApplication.getInstance().getContext(), indexBannerItems.get(0).getAd_img());

        GlideUtils.loadPreloadingGlideImage(BaseApplication.getInstance().getContext(), indexBannerItems.get(0).getAd_img());
    }
}
