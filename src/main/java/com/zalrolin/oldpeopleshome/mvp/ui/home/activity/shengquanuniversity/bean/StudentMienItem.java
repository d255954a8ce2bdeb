/*
 * Serializable bean for one student showcase entry: its id, title, text, content, image and
 * created_time. Every field except created_time is a String, and nothing here ties text to
 * content. The time is a long whose unit the code does not fix, and it reads 0 while unset.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean;

import java.io.Serializable;

public class StudentMienItem implements Serializable {
    private String college_student_id;
    private String title;
    private String text;
    private String content;
    private String img;
    private long created_time;

    public String getCollege_student_id() {
        return college_student_id;
    }

    public void setCollege_student_id(String college_student_id) {
        this.college_student_id = college_student_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }
}
