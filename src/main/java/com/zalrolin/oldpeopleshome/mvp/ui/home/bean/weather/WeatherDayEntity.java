/*
 * A Serializable holder for five strings, each passed through its getter and setter unchanged.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

/**
 * One day of the daily forecast: date, day and night condition, day and night temperature.
 */
public class WeatherDayEntity implements Serializable {
    /**
     * predictDate is text, so sorting days by it works only if its format sorts lexically in date
     * order.
     */
    private String predictDate;
    private String conditionDay;
    private String conditionNight;
    /**
     * Day and night temperatures are separate strings, so showing a range such as "18/25" means
     * the caller must join or parse tempNight and tempDay. Nothing here checks which of the two is
     * higher.
     */
    private String tempDay;
    private String tempNight;

    public String getPredictDate() {
        return predictDate;
    }

    public void setPredictDate(String predictDate) {
        this.predictDate = predictDate;
    }

    public String getConditionDay() {
        return conditionDay;
    }

    public void setConditionDay(String conditionDay) {
        this.conditionDay = conditionDay;
    }

    public String getConditionNight() {
        return conditionNight;
    }

    public void setConditionNight(String conditionNight) {
        this.conditionNight = conditionNight;
    }

    public String getTempDay() {
        return tempDay;
    }

    public void setTempDay(String tempDay) {
        this.tempDay = tempDay;
    }

    public String getTempNight() {
        return tempNight;
    }

    public void setTempNight(String tempNight) {
        this.tempNight = tempNight;
    }
}
