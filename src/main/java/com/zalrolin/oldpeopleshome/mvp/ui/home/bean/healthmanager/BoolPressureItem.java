/*
 * One row of a blood pressure reference table: an age and a low and a high value for each sex, all
 * held as text.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

public class BoolPressureItem {
    //年龄
    private String age;
    //男性血压低值
    private String manL;
    //女性血压低值
    private String womanL;
    //男性血压高值
    private String manH;
    //女性血压高值
    private String  womanH;

    /**
     * This is the only constructor, so no no-argument form exists. Arguments go age, male low,
     * female low, male high, female high, and swapping any two still compiles because all are
     * String.
     */
    public BoolPressureItem(String age, String manL, String womanL, String manH, String womanH) {
        this.age = age;
        this.manL = manL;
        this.womanL = womanL;
        this.manH = manH;
        this.womanH = womanH;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getManL() {
        return manL;
    }

    public void setManL(String manL) {
        this.manL = manL;
    }

    public String getWomanL() {
        return womanL;
    }

    public void setWomanL(String womanL) {
        this.womanL = womanL;
    }

    public String getManH() {
        return manH;
    }

    public void setManH(String manH) {
        this.manH = manH;
    }

    public String getWomanH() {
        return womanH;
    }

    public void setWomanH(String womanH) {
        this.womanH = womanH;
    }
}
