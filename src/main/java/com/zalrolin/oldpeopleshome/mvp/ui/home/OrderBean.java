/*
 * Holds an order list reply: a size string plus order entries. DataBean is Serializable, so each
 * entry can be put into an Intent or Bundle.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import com.zalrolin.oldpeopleshome.common.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderBean extends BaseBean {

    public String size;
    public List<DataBean> orders;


    public static class DataBean implements Serializable {
        public String appointmentData;
        public String imgicon;
        public String activityName;
        public String tel;
        public String orderId;
        /**
         * A byte, so only status codes from -128 to 127 fit.
         */
        public byte orderStatus;
        public String date;
        public String userName;
        public String id;
        public String endTime;
    }
}
