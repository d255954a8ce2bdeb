/*
 * Pairs a sever_id with an amount, both kept as strings exactly as given to the constructor or
 * setters, with nothing checked, so null or non-numeric text passes through.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model;

public class UploadRoomBean {
    private String sever_id;
    private String amount;
    public UploadRoomBean(String sever_id , String amount){
        this.sever_id= sever_id;
        this.amount = amount;
    }

    public String getSever_id() {
        return sever_id;
    }

    public void setSever_id(String sever_id) {
        this.sever_id = sever_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
