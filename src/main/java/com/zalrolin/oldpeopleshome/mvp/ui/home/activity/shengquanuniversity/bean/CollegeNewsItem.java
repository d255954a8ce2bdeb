/*
 * Serializable bean for one news entry: title, content and created_time. The time is a long, and
 * nothing here states its unit, so callers must know its scale before formatting it as a date.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean;

import java.io.Serializable;

public class CollegeNewsItem implements Serializable {
    private String title;
    private String content;
    private long created_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }
}
