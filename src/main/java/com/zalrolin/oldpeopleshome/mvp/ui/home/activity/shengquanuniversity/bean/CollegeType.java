/*
 * Serializable bean for one college category: name, a small and a large image, min_price, intro
 * and plan, all held as plain strings. It also nests AddressBean, a separate address record with
 * province, city, county, a street address and a checked flag. CollegeType has no field of that
 * type, so the two are grouped only by nesting and share no data.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean;

import java.io.Serializable;

public class CollegeType implements Serializable {
    private String name;
    private String img;
    private String big_img;
    /**
     * The price is kept as a string, so any sum or comparison must parse it first.
     */
    private String min_price;
    private String intro;
    private String plan;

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

    public String getBig_img() {
        return big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    /**
     * Static nested class, so an AddressBean can be created and serialized without any
     * CollegeType.
     */
    public static class AddressBean implements Serializable {
        private String address;
        private String province;
        private String city;
        private String county;
        /**
         * Starts as false and changes only through setChecked; nothing in this class limits how
         * many addresses are checked.
         */
        private boolean checked;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
