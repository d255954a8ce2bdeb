/*
 * Wraps a single int remaining_power value that is 0 until set; no range is enforced, so negative
 * or large values pass through unchanged.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class PowerItem implements Serializable {
    private int remaining_power;

    public int getRemaining_power() {
        return remaining_power;
    }

    public void setRemaining_power(int remaining_power) {
        this.remaining_power = remaining_power;
    }
}
