/*
 * Holds a discount as text together with an int condition, read and written through plain
 * accessors.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

public class DiscountItem implements Serializable {
    private String discount;
    /**
     * An int field, so condition reads 0 until it is set.
     */
    private int condition;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }
}
