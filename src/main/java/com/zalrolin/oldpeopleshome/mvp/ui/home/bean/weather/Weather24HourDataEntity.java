/*
 * Groups a city, a day-by-day forecast list and an hourly list behind plain getters and setters.
 * Each setter stores the given reference as is, and each getter returns that same reference, so
 * changes made through it show up here.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;
import java.util.List;

public class Weather24HourDataEntity implements Serializable {

    private Weather24HourCityEntity city;
    /**
     * Stays null until setForecast runs; callers must check for null before iterating.
     */
    private List<WeatherDayEntity> forecast;
    private List<Weather24HourHourlyEntity> hourly;

    public List<WeatherDayEntity> getForecast() {
        return forecast;
    }

    public void setForecast(List<WeatherDayEntity> forecast) {
        this.forecast = forecast;
    }

    public Weather24HourCityEntity getCity() {
        return city;
    }

    public void setCity(Weather24HourCityEntity city) {
        this.city = city;
    }

    public List<Weather24HourHourlyEntity> getHourly() {
        return hourly;
    }

    public void setHourly(List<Weather24HourHourlyEntity> hourly) {
        this.hourly = hourly;
    }


}
