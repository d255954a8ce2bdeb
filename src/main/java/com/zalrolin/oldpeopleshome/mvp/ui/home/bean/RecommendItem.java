/*
 * Holds one recommendation's recommend_img value with a getter and setter; it is Serializable and
 * has no other logic.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean;

import java.io.Serializable;

public class RecommendItem implements Serializable {
    private String recommend_img;

    public String getRecommend_img() {
        return recommend_img;
    }

    public void setRecommend_img(String recommend_img) {
        this.recommend_img = recommend_img;
    }
}
