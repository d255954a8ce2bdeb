/*
 * Wraps one response as an errcode string and a WeatherChoiceJiData body. Because errcode is text,
 * a success check must compare strings, and data is null until it is set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

public class WeatherChoiceJiDateEntity implements Serializable {
    private String errcode;
    private WeatherChoiceJiData data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public WeatherChoiceJiData getData() {
        return data;
    }

    public void setData(WeatherChoiceJiData data) {
        this.data = data;
    }
}
