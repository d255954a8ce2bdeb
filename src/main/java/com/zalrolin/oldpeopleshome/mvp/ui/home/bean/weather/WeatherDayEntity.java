package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

public class WeatherDayEntity implements Serializable {
}
