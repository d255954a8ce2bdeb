/*
 * Holds one check-report row: an order id, an exam title and an int result code, each stored
 * exactly as set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class CheckReportItem implements Serializable {
    private String order_id;
    private String exam_title;
    /**
     * The result code is not interpreted anywhere in this class; it stays 0 until set, and any int
     * is accepted.
     */
    private int result_type;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getExam_title() {
        return exam_title;
    }

    public void setExam_title(String exam_title) {
        this.exam_title = exam_title;
    }

    public int getResult_type() {
        return result_type;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }
}
