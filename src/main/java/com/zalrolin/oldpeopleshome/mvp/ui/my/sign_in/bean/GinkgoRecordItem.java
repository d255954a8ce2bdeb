package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean;

import java.io.Serializable;

/**
 * A row of the ginkgo-leaf record list (GinkgoLeafActivity, Gson); its fields are the ones the
 * list adapter shows.
 */
public class GinkgoRecordItem implements Serializable {
}
