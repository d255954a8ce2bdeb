package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

/**
 * One hour of the 24-hour forecast (Weather24HourDataEntity.hourly).
 */
public class Weather24HourHourlyEntity implements Serializable {
}
