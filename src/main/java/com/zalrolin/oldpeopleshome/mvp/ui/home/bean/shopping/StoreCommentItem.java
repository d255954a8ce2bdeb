/*
 * Holds one merchant review: a grade, its text, the reviewer's id, name and avatar, a parent id, a
 * creation time, an image, a merchant reply, a count and the merchant id. The accessors store and
 * return values unchanged, with no range check on the grade and no link enforced between
 * merchant_id and the reply. All fields are primitives or Strings, so the whole object is
 * Serializable. Unlike GoodCommentItem, it defines no toString.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;

/**
 * 商家评论
 */

public class StoreCommentItem implements Serializable {
    /**
     * An int id, while user_id and parent_id below are Strings.
     */
    private int m_evaluate_id;
    /**
     * A float, so fractional scores such as 3.5 are kept; it reads 0.0 until set.
     */
    private float m_grade;         //评分
    private String m_message;   //评论内容
    private String user_id;     //用户id
    private String parent_id;   //回复id
    private long created_time;  //创建时间
    private String avatar;      //头像
    private String username;    //别名
    /**
     * Null until setMerchant_replay is called.
     */
    private String merchant_replay; // 商家回复
    private String eva_img;        //评论图片
    /**
     * An int with no relation to the other fields enforced here; it reads 0 until set.
     */
    private int count;
    /**
     * An int, while GoodDetail keeps merchant_id as a String, so comparing the two needs a
     * conversion.
     */
    private int merchant_id;

    public int getM_evaluate_id() {
        return m_evaluate_id;
    }

    public void setM_evaluate_id(int m_evaluate_id) {
        this.m_evaluate_id = m_evaluate_id;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public float getM_grade() {
        return m_grade;
    }

    public void setM_grade(float m_grade) {
        this.m_grade = m_grade;
    }

    public String getM_message() {
        return m_message;
    }

    public void setM_message(String m_message) {
        this.m_message = m_message;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMerchant_replay() {
        return merchant_replay;
    }

    public void setMerchant_replay(String merchant_replay) {
        this.merchant_replay = merchant_replay;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getEva_img() {
        return eva_img;
    }

    public void setEva_img(String eva_img) {
        this.eva_img = eva_img;
    }
}
