/*
 * Pairs a question type id with its display name; both are kept as strings, as they arrive from
 * JSON.
 */
package com.zalrolin.oldpeopleshome.mvp.model.entity;

import java.io.Serializable;

public class QuestionTypeBean implements Serializable {
    private String question_type_id;
    private String type_name;

    public String getQuestion_type_id() {
        return question_type_id;
    }

    public void setQuestion_type_id(String question_type_id) {
        this.question_type_id = question_type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
