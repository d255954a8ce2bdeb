/*
 * Plain serializable holder for one goods entry: an id, a name, an image reference, a ginkgo
 * amount, a count and an is_conver flag. Each has a getter and setter with no logic between them.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean;

import java.io.Serializable;

public class GoodListItem implements Serializable {
    private String goods_id;
    private String name;
    private String img;
    /**
     * ginkgo is text, while num and is_conver are ints, so any arithmetic on it needs parsing
     * first.
     */
    private String ginkgo;
    private int num;
    /**
     * An int that reads 0 when never set.
     */
    private int is_conver;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGinkgo() {
        return ginkgo;
    }

    public void setGinkgo(String ginkgo) {
        this.ginkgo = ginkgo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIs_conver() {
        return is_conver;
    }

    public void setIs_conver(int is_conver) {
        this.is_conver = is_conver;
    }
}
