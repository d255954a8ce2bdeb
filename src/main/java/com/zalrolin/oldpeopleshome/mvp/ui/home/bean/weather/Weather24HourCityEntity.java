package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

/**
 * The city part of the 24-hour forecast (Weather24HourDataEntity.city).
 */
public class Weather24HourCityEntity implements Serializable {
}
