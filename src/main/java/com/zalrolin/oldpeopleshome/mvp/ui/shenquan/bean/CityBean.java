package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

public class CityBean implements Serializable {
}
