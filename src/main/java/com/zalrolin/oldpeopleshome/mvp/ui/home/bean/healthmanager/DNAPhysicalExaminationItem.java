/*
 * Holds one gene test package: an id, two image references, a price, a title, detail text and a
 * creation timestamp. It is read and written through plain accessors, and because it is
 * Serializable it can pass through Java object streams.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class DNAPhysicalExaminationItem implements Serializable {
    private String exam_id;//基因体检套餐ID
    private String exam_img;//基因体检套餐图片
    private String exam_img_pc;//基因体检套餐图片
    /**
     * The price stays text, so any sum or comparison needs parsing first.
     */
    private String exam_price;//价格
    private String exam_title;//标题
    private String exam_content;//套餐详情说明
    /**
     * This stays 0 when never set, which reads as the epoch rather than as a missing time, and the
     * class does not fix the unit.
     */
    private long created_time;//创建时间，时间戳

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getExam_img() {
        return exam_img;
    }

    public void setExam_img(String exam_img) {
        this.exam_img = exam_img;
    }

    public String getExam_price() {
        return exam_price;
    }

    public void setExam_price(String exam_price) {
        this.exam_price = exam_price;
    }

    public String getExam_title() {
        return exam_title;
    }

    public void setExam_title(String exam_title) {
        this.exam_title = exam_title;
    }

    public String getExam_content() {
        return exam_content;
    }

    public void setExam_content(String exam_content) {
        this.exam_content = exam_content;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    /**
     * Accessors for the second image field, which is set apart from exam_img, so either one may be
     * null while the other is filled.
     */
    public String getExam_img_pc() {
        return exam_img_pc;
    }

    public void setExam_img_pc(String exam_img_pc) {
        this.exam_img_pc = exam_img_pc;
    }
}
