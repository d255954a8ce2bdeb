/*
 * Holds one person's profile together with a list of ServiseCommentItem in evaluate. Apart from
 * sex, which is an int, every scalar field is a String, including the three price fields, score,
 * sever_amount and count. The accessors store and return values unchanged, with null for anything
 * never set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean;

import java.io.Serializable;
import java.util.List;

public class ServisePersonDetail implements Serializable {
    private String house_user_id;
    private String user_name;
    private String head_img;
    /**
     * An int here, with no range set by the code; it reads 0 when unset.
     */
    private int sex;
    private String age;
    private String id_card;
    private String user_introduce;
    /**
     * sever_amount, score and the price strings need parsing for arithmetic:
     * Double.parseDouble("4.5") gives 4.5, and a non-numeric string throws NumberFormatException.
     */
    private String sever_amount;
    private String score;
    private String yi_price;
    private String ban_price;
    private String all_price;
    private String city_id;
    private String county_id;
    /**
     * A String that nothing ties to the size of evaluate; a bean can hold a count of "12"
     * alongside a list of three items.
     */
    private String count;
    /**
     * getEvaluate returns this stored list itself, so changes made through it show in the bean;
     * for serialization the list held must be serializable too.
     */
    private List<ServiseCommentItem> evaluate;

    public String getHouse_user_id() {
        return house_user_id;
    }

    public void setHouse_user_id(String house_user_id) {
        this.house_user_id = house_user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getUser_introduce() {
        return user_introduce;
    }

    public void setUser_introduce(String user_introduce) {
        this.user_introduce = user_introduce;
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

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ServiseCommentItem> getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(List<ServiseCommentItem> evaluate) {
        this.evaluate = evaluate;
    }
}
