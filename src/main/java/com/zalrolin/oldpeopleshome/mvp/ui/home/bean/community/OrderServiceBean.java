/*
 * Holds one booked service order. The ids, price, time and address are kept as loose values, and
 * two nested objects describe the care home and the service type. The top-level hospice_id and
 * hospice_sever_id repeat ids inside those nested objects, and nothing here keeps the two copies
 * equal, so code that changes one must change the other. The nested getters hand back the stored
 * objects themselves, so edits made through them change this order.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

public class OrderServiceBean {

    private int service_id;
    private int hospice_id;
    /**
     * Mirrors sever_id inside hospice_sever, but each is written by its own setter and both start
     * at 0.
     */
    private int hospice_sever_id;
    /**
     * Money and time are kept as raw text, so any arithmetic or date handling must parse them
     * first, and null means the value was never set.
     */
    private String sever_money;
    private String sever_time;
    private String address_info;
    /**
     * This stays null until setHospice runs, so callers reading hos_name or hos_address through it
     * should check for null first.
     */
    private HospiceBean hospice;
    private HospiceSeverBean hospice_sever;

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public int getHospice_id() {
        return hospice_id;
    }

    public void setHospice_id(int hospice_id) {
        this.hospice_id = hospice_id;
    }

    public int getHospice_sever_id() {
        return hospice_sever_id;
    }

    public void setHospice_sever_id(int hospice_sever_id) {
        this.hospice_sever_id = hospice_sever_id;
    }

    public String getSever_money() {
        return sever_money;
    }

    public void setSever_money(String sever_money) {
        this.sever_money = sever_money;
    }

    public String getSever_time() {
        return sever_time;
    }

    public void setSever_time(String sever_time) {
        this.sever_time = sever_time;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public HospiceBean getHospice() {
        return hospice;
    }

    public void setHospice(HospiceBean hospice) {
        this.hospice = hospice;
    }

    public HospiceSeverBean getHospice_sever() {
        return hospice_sever;
    }

    public void setHospice_sever(HospiceSeverBean hospice_sever) {
        this.hospice_sever = hospice_sever;
    }

    /**
     * Care home details. Province, city and county are numeric ids that stay 0 when unset, and the
     * only readable location is the free-text hos_address.
     */
    public static class HospiceBean {

        private int hospice_id;
        private String hos_name;
        private int province_id;
        private int city_id;
        private int county_id;
        private String hos_address;

        public int getHospice_id() {
            return hospice_id;
        }

        public void setHospice_id(int hospice_id) {
            this.hospice_id = hospice_id;
        }

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public int getCounty_id() {
            return county_id;
        }

        public void setCounty_id(int county_id) {
            this.county_id = county_id;
        }

        public String getHos_address() {
            return hos_address;
        }

        public void setHos_address(String hos_address) {
            this.hos_address = hos_address;
        }
    }

    /**
     * Describes the service type by an id and a display name only.
     */
    public static class HospiceSeverBean {

        private int sever_id;
        private String sever_name;

        public int getSever_id() {
            return sever_id;
        }

        public void setSever_id(int sever_id) {
            this.sever_id = sever_id;
        }

        public String getSever_name() {
            return sever_name;
        }

        public void setSever_name(String sever_name) {
            this.sever_name = sever_name;
        }
    }
}
