package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

public class Weather24HourHourlyEntity implements Serializable {
}
