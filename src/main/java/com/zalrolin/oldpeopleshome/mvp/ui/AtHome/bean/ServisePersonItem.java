/*
 * Carries one service person for display: id, photo, name, service count, ten-point score, several
 * price texts, age and a start value. SubscribeServicePersonListAdapter reads head_img, user_name,
 * age, sever_amount, score, price and house_user_id from it. Because the class is Serializable it
 * can be passed between screens.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean;

import java.io.Serializable;

public class ServisePersonItem implements Serializable {
    private String county_id;
    private String house_user_id;//用户id
    private String head_img;//图像
    private String user_name;
    /**
     * A number kept as text; the list row prints it unchanged between a label and a unit.
     */
    private String sever_amount; //服务量（数字）
    /**
     * The adapter halves this through Float.parseFloat, so it must be numeric text, e.g. "8" shows
     * as 4.0.
     */
    private String score;//评分  10满分
    private String yi_price;//	一价
    private String ban_price;//半价
    private String all_price;//全价
    /**
     * price is the single price the list row shows. yi_price, ban_price and all_price are stored
     * separately and are not read by that adapter.
     */
    private String price;
    private int age;
    /**
     * start has a getter but no setter in this class.
     */
    private int start;

    public String getCounty_id() {
        return county_id;
    }

    public int getStart() {
        return start;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getHouse_user_id() {
        return house_user_id;
    }

    public void setHouse_user_id(String house_user_id) {
        this.house_user_id = house_user_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSever_amount() {
        return sever_amount;
    }

    public void setSever_amount(String sever_amount) {
        this.sever_amount = sever_amount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getYi_price() {
        return yi_price;
    }

    public void setYi_price(String yi_price) {
        this.yi_price = yi_price;
    }

    public String getBan_price() {
        return ban_price;
    }

    public void setBan_price(String ban_price) {
        this.ban_price = ban_price;
    }

    public String getAll_price() {
        return all_price;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
