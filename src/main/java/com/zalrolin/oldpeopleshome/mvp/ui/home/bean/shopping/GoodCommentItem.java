/*
 * Holds one product review, tied to a product by goods_id: a grade, its text, the reviewer's id,
 * name and avatar, a parent id, a creation time and an image. The accessors store and return
 * values as given, with no range check on the grade. Every field is a primitive or a String, so
 * the object serializes whole, which lets GoodDetail carry a list of them.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;

/**
 * 商品详情评价列表Item
 */

public class GoodCommentItem implements Serializable {
    private int g_evaluate_id;
    private int goods_id;
    /**
     * A float, so fractional grades such as 4.5 are kept; it reads 0.0 until set.
     */
    private float g_grade; //评分
    private String g_message; //评论内容
    private String user_id;     //用户id
    /**
     * Kept as a String, unlike the int ids above; it is null when no value was set.
     */
    private String parent_id;   //回复id
    /**
     * A long with no unit fixed here; the class neither converts nor formats it.
     */
    private long created_time;  //创建时间
    private String avatar;      //头像
    private String username;    //别名
    private String eva_img;     //评论图片

    public int getG_evaluate_id() {
        return g_evaluate_id;
    }

    public void setG_evaluate_id(int g_evaluate_id) {
        this.g_evaluate_id = g_evaluate_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public float getG_grade() {
        return g_grade;
    }

    public void setG_grade(float g_grade) {
        this.g_grade = g_grade;
    }

    public String getG_message() {
        return g_message;
    }

    public void setG_message(String g_message) {
        this.g_message = g_message;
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

    public String getEva_img() {
        return eva_img;
    }

    public void setEva_img(String eva_img) {
        this.eva_img = eva_img;
    }

    /**
     * Lists every field except eva_img; String values are wrapped in single quotes, so a null one
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "GoodCommentItem{" +
                "g_evaluate_id=" + g_evaluate_id +
                ", goods_id=" + goods_id +
                ", g_grade=" + g_grade +
                ", g_message='" + g_message + '\'' +
                ", user_id='" + user_id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", created_time=" + created_time +
                ", avatar='" + avatar + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
