package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean;

import java.io.Serializable;

public class MyExchangeItem implements Serializable {
}
