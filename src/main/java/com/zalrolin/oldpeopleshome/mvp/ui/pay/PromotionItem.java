/*
 * Holds a single int discount, which reads 0 when the source omits it, with a getter and setter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.pay;

import java.io.Serializable;

public class PromotionItem implements Serializable {
    private int discount;

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }
}
