/*
 * Holds a single int footprint count; being primitive, it reads 0 until setFootPrintCount is
 * called.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.bean;

public class FootPrintCountBean {

    private int footPrintCount;

    public int getFootPrintCount() {
        return footPrintCount;
    }

    public void setFootPrintCount(int footPrintCount) {
        this.footPrintCount = footPrintCount;
    }
}
