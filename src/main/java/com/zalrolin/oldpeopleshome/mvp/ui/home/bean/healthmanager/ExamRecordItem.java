/*
 * Describes one exam record: an order number, a title, a long time value, an int status code and a
 * count kept as text. Every value is stored as set, with no checks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class ExamRecordItem implements Serializable {
    private String order_num;
    private String exam_title;
    /**
     * Kept as a long, so values beyond the int range fit; this class does not fix the unit.
     */
    private long exam_time;
    private int exam_status;
    /**
     * The count is text, not a number, so a caller that needs arithmetic must parse it and handle
     * null or non-numeric content.
     */
    private String count;

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getExam_title() {
        return exam_title;
    }

    public void setExam_title(String exam_title) {
        this.exam_title = exam_title;
    }

    public long getExam_time() {
        return exam_time;
    }

    public void setExam_time(long exam_time) {
        this.exam_time = exam_time;
    }

    public int getExam_status() {
        return exam_status;
    }

    public void setExam_status(int exam_status) {
        this.exam_status = exam_status;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
