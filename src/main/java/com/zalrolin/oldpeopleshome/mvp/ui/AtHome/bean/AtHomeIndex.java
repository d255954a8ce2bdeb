/*
 * Groups three lists for the at-home landing screen: banners, service people and service comments.
 * Each list is read and replaced whole through its getter and setter. Because the class is
 * Serializable it can travel in an Intent or Bundle, which also requires each element type to be
 * serializable.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean;

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;

import java.io.Serializable;
import java.util.List;

public class AtHomeIndex implements Serializable {

    private List<IndexBannerItem> banner;//安心居家首页
    private List<ServisePersonItem> user;
    private List<ServiseCommentItem> evaluate;

    public List<IndexBannerItem> getBanner() {
        return banner;
    }

    public void setBanner(List<IndexBannerItem> banner) {
        this.banner = banner;
    }

    public List<ServisePersonItem> getUser() {
        return user;
    }

    public void setUser(List<ServisePersonItem> user) {
        this.user = user;
    }

    public List<ServiseCommentItem> getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(List<ServiseCommentItem> evaluate) {
        this.evaluate = evaluate;
    }
}
