/*
 * Serializable holder of four strings, name, price, limit and intro, each with a plain getter and
 * setter that stores the value unchecked. Price and limit stay text, so a caller doing arithmetic
 * on them must parse them first.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity;

import java.io.Serializable;

/**
 * 金融卡详情 (common/get_money_card_info): name, price, years of use and the HTML introduction.
 */
public class FiscardDetail implements Serializable {
    private String name;
    private String price;
    private String limit;
    private String intro;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
