package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

/**
 * One day of the forecast (Weather24HourDataEntity.forecast).
 */
public class WeatherDayEntity implements Serializable {
}
