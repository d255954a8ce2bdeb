/*
 * Groups a logistics string, a value named nu, a goods image and the list of LogisticsItem
 * entries, each exposed exactly as stored.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;
import java.util.List;

public class LogisticsDetail implements Serializable {
    private String logistics;
    private String nu;
    private String goods_img;
    /**
     * getData returns this list itself, so sorting or trimming it in place changes what later
     * callers see.
     */
    private List<LogisticsItem> data;

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public List<LogisticsItem> getData() {
        return data;
    }

    public void setData(List<LogisticsItem> data) {
        this.data = data;
    }
}
