/*
 * Holds the home page data as three lists. Banner and important-news entries share the
 * IndexBannerItem type, and recommendations use RecommendItem. Getters return the stored lists as
 * they are, which is null until set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.RecommendItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;

import java.util.List;

public class HomePageIndex {
    /**
     * Both lists hold IndexBannerItem, the type the news adapter and the banner detail screen
     * consume.
     */
    private List<IndexBannerItem> indexBanner;
    private List<IndexBannerItem> importantNews;
    private List<RecommendItem> recommend;

    public List<IndexBannerItem> getIndexBanner() {
        return indexBanner;
    }

    public void setIndexBanner(List<IndexBannerItem> indexBanner) {
        this.indexBanner = indexBanner;
    }

    public List<IndexBannerItem> getImportantNews() {
        return importantNews;
    }

    public void setImportantNews(List<IndexBannerItem> importantNews) {
        this.importantNews = importantNews;
    }

    public List<RecommendItem> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendItem> recommend) {
        this.recommend = recommend;
    }
}
