/*
 * Mutable pair of a display name and a checked flag; the no-argument constructor leaves the flag
 * false and the name null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

public class CompositeItem {
    boolean isCheckd;
    String name;

    public CompositeItem() {
    }

    public CompositeItem(boolean isCheckd, String name) {
        this.isCheckd = isCheckd;
        this.name = name;
    }

    public boolean isCheckd() {
        return isCheckd;
    }

    public void setCheckd(boolean checkd) {
        isCheckd = checkd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
