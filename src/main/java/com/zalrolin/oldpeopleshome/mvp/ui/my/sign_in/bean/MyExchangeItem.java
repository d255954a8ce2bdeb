package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean;

import java.io.Serializable;

/**
 * A row of the user's exchanged goods (MyExchangeActivity, Gson); its fields are the ones the list
 * adapter shows.
 */
public class MyExchangeItem implements Serializable {
}
