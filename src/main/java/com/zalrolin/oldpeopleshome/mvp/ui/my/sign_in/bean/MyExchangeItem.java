/*
 * Mutable serializable holder made only of getter and setter pairs. Because it is Serializable, a
 * whole row can travel in an Intent extra or a Bundle.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean;

import java.io.Serializable;

/**
 * A row of the user's exchanged goods (MyExchangeActivity, Gson); its fields are the ones the list
 * adapter shows.
 */
public class MyExchangeItem implements Serializable {
    private String name;
    private String img;
    /**
     * Kept as a String, as in the other sign-in beans, so it is shown as received rather than
     * computed on.
     */
    private String ginkgo;
    private String address_info;
    /**
     * A long with no unit fixed here; whoever formats it must know whether it holds seconds or
     * milliseconds.
     */
    private long created_time;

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

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }
}
