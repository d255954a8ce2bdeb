/*
 * Holds the full text of one exam report along with its title, type, exam time and report number,
 * read and written through plain accessors.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class ReportDetail implements Serializable {
    private String report_title;//体检报告标题
    private String report_result;//体检结果内容
    /**
     * Uses the same 1 and 2 codes as ExamReportItem. A fresh instance holds 0, and nothing checks
     * the value.
     */
    private int result_type;//体检结果类型  1:基因；2: 健康检测
    /**
     * This is 0 when unset, and the class does not fix its unit.
     */
    private long result_time;//体检时间
    /**
     * Nothing here clears or rejects this value when result_type is not 1.
     */
    private String report_number;//报告编号，基因类型专用

    public String getReport_result() {
        return report_result;
    }

    public void setReport_result(String report_result) {
        this.report_result = report_result;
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

    public String getReport_number() {
        return report_number;
    }

    public void setReport_number(String report_number) {
        this.report_number = report_number;
    }
}
