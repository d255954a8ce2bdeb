/*
 * Wraps a list of NotifiMessageItem in its one field data, which stays null until set; it is
 * Serializable and has no other logic.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean;

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.NotifiMessageItem;
import java.io.Serializable;
import java.util.List;

public class NewMessageListResponse implements Serializable {
    private List<NotifiMessageItem> data;

    public List<NotifiMessageItem> getData() {
        return data;
    }

    public void setData(List<NotifiMessageItem> data) {
        this.data = data;
    }
}
