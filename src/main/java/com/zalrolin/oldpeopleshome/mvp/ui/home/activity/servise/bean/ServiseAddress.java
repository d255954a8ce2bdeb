/*
 * Serializable three-level region tree: a province id and name hold a list of CityBean, and each
 * city holds a list of CountyBean, each level with its own id and display name. It stores data
 * only. No child refers back to its parent, so code that needs the province of a county must keep
 * track of the path while it walks down the tree.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.bean;

import java.io.Serializable;
import java.util.List;

public class ServiseAddress implements Serializable {
    private String province_id;
    private String province;
    /**
     * Stays null until set, and getCity returns this same list object, so changes made through the
     * returned list change this province.
     */
    private List<CityBean> city;

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Static nesting lets a CityBean be created and serialized on its own, with no ServiseAddress
     * instance.
     */
    public static class CityBean implements Serializable {
        private String city_id;
        private String city;
        /**
         * Like the province's city list, this is returned as the same object and is null until
         * set.
         */
        private List<CountyBean> county;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<CountyBean> getCounty() {
            return county;
        }

        public void setCounty(List<CountyBean> county) {
            this.county = county;
        }

        /**
         * The lowest level: only an id and a name, with no further children.
         */
        public static class CountyBean implements Serializable {
            private String county_id;
            private String county;

            public String getCounty_id() {
                return county_id;
            }

            public void setCounty_id(String county_id) {
                this.county_id = county_id;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }
        }
    }
}
