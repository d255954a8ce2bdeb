/*
 * Describes one banner with a numeric id and type, a title, an image, a description, a path
 * string, a goods id and a creation time, all stored as given with no validation.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;

public class IndexBannerItem implements Serializable {
    private int banner_id;
    /**
     * banner_type is a bare int, and this class defines no values for it.
     */
    private int banner_type;
    private String title;
    private String ad_img;
    /**
     * goods_id is a String here but an int in CarGoodsItem, so matching the two needs a
     * conversion.
     */
    private String goods_id;
    private String description;
    private String url_path;
    /**
     * created_time is a long with no unit fixed by this class and defaults to 0;
     * ShoppingOrdeDetail uses the same type for its times.
     */
    private long created_time;

    public int getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(int banner_id) {
        this.banner_id = banner_id;
    }

    public int getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(int banner_type) {
        this.banner_type = banner_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl_path() {
        return url_path;
    }

    public void setUrl_path(String url_path) {
        this.url_path = url_path;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }
}
