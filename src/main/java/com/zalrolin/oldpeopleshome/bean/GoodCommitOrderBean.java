/*
 * A serializable holder for one boolean refresh flag, given at construction and read or replaced
 * through its getter and setter.
 */
package com.zalrolin.oldpeopleshome.bean;

import java.io.Serializable;

public class GoodCommitOrderBean implements Serializable {
    private boolean refresh;

    public GoodCommitOrderBean(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
