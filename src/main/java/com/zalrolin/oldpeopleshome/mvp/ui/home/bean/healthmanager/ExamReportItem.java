/*
 * Holds one entry in a list of exam reports: order id and number, result type, title, exam time
 * and a count. result_type uses the same 1 and 2 codes as ReportDetail.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class ExamReportItem implements Serializable {
    private String order_id;//订单ID
    private String order_num;//订单编号
    /**
     * Any int is stored without a check. A new instance holds 0, which matches neither code, so
     * readers need a fallback branch.
     */
    private int result_type;//体检结果类型  1:基因；2:健康检测
    private String report_title;//体检报告
    /**
     * This is a long timestamp that is 0 when unset, and the class does not fix its unit.
     */
    private long result_time;//体检时间
    private int count;//数量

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
