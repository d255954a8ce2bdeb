package com.zalrolin.oldpeopleshome.mvp.model;

import java.io.Serializable;

/**
 * The answer of the watch cloud: success tells whether the command was taken.
 */
public class WatchResultString implements Serializable {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
