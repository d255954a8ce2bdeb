/*
 * Serializable holder for a single card description string.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

public class CardItem implements Serializable {
    private String card_desc;

    public String getCard_desc() {
        return card_desc;
    }

    public void setCard_desc(String card_desc) {
        this.card_desc = card_desc;
    }
}
