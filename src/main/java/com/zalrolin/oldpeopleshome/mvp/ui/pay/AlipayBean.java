/*
 * Mutable holder for one string, the alipay field, with accessor methods.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.pay;

public class AlipayBean {

    String alipay;

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }
}
