/*
 * Payment data nested one level under app_request; the outer class does nothing but wrap the
 * nested App_request.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.pay;

import java.io.Serializable;

public class WxPayInfo implements Serializable {
    /**
     * Null when the key is missing, so its fields can be reached only after a null check.
     */
    private App_request app_request;

    public App_request getApp_request() {
        return app_request;
    }

    public void setApp_request(App_request app_request) {
        this.app_request = app_request;
    }

    /**
     * The field names follow WeChat Pay's app payment request: appid, partnerid, prepayid,
     * noncestr, timestamp and sign.
     */
    public static class App_request implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is a String like the rest, so it is passed on as text rather than converted.
         */
        private String timestamp;
        /**
         * Carried as received; nothing in this class computes or checks it.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
