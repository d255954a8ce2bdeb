/*
 * Wraps a response as an errcode string and a YellowDataEntity body. Because errcode is text,
 * success is checked by comparing strings, and data is null until it is set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;

public class YellowEntity implements Serializable {
    private String errcode;
    private YellowDataEntity data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public YellowDataEntity getData() {
        return data;
    }

    public void setData(YellowDataEntity data) {
        this.data = data;
    }
}
