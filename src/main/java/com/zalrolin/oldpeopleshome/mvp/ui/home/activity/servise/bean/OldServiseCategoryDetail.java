/*
 * Serializable holder for one text field, content, with a getter and setter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.bean;

import java.io.Serializable;

public class OldServiseCategoryDetail implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
