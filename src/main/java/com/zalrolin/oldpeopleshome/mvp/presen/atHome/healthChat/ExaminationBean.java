/*
 * Serializable data holder for one report item: its result text, title, order id and number, an
 * int result type, a long result time and a count, plus an isChick flag. Each field has a plain
 * getter and setter with no checks.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization; no
 * serialVersionUID is declared, so the JVM computes one from the class shape.
 */
public class ExaminationBean implements Serializable {

    /**
     * Starts as false in each new instance, and only setChick changes it.
     */
    private boolean isChick = false;
    private String report_result;
    private String order_id;
    private String order_num;
    private int result_type;
    private String report_title;
    private long result_time;
    private String count;

    public boolean isChick() {
        return isChick;
    }

    public void setChick(boolean chick) {
        isChick = chick;
    }

    public String getReport_result() {
        return report_result;
    }

    public void setReport_result(String report_result) {
        this.report_result = report_result;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public int getResult_type() {
        return result_type;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }

    public String getReport_title() {
        return report_title;
    }

    public void setReport_title(String report_title) {
        this.report_title = report_title;
    }

    public long getResult_time() {
        return result_time;
    }

    public void setResult_time(long result_time) {
        this.result_time = result_time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
