/*
 * Carries two lists of WeatherChoiceDateOneEntity, named yi and ji. Each list starts as null, and
 * its setter stores the given list without copying it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;
import java.util.ArrayList;

public class WeatherChoiceJiData implements Serializable {

    private ArrayList<WeatherChoiceDateOneEntity> yi;
    private ArrayList<WeatherChoiceDateOneEntity> ji;

    public ArrayList<WeatherChoiceDateOneEntity> getYi() {
        return yi;
    }

    public void setYi(ArrayList<WeatherChoiceDateOneEntity> yi) {
        this.yi = yi;
    }

    public ArrayList<WeatherChoiceDateOneEntity> getJi() {
        return ji;
    }

    public void setJi(ArrayList<WeatherChoiceDateOneEntity> ji) {
        this.ji = ji;
    }
}
