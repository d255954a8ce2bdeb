package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

/**
 * A city entry of the nursing-home list filters (OrgListActivity, ZalroLinFragment keep a list of
 * them).
 */
public class CityBean implements Serializable {
}
