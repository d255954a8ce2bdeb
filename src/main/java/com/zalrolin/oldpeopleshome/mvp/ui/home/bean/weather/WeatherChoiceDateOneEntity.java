/*
 * Groups labels under one category in two lists, yi and ji, each holding
 * WeatherChoiceDateTwoEntity items. ArrayList is itself Serializable, so the whole group
 * serializes whenever its items do. The getters return the stored lists, so edits made through
 * them change this object.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;
import java.util.ArrayList;

public class WeatherChoiceDateOneEntity implements Serializable {
    private String category;
    private ArrayList<WeatherChoiceDateTwoEntity> yi;
    private ArrayList<WeatherChoiceDateTwoEntity> ji;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public ArrayList<WeatherChoiceDateTwoEntity> getYi() {
        return yi;
    }

    public void setYi(ArrayList<WeatherChoiceDateTwoEntity> yi) {
        this.yi = yi;
    }

    public ArrayList<WeatherChoiceDateTwoEntity> getJi() {
        return ji;
    }

    public void setJi(ArrayList<WeatherChoiceDateTwoEntity> ji) {
        this.ji = ji;
    }
}
