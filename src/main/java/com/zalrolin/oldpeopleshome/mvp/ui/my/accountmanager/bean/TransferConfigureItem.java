/*
 * Holds transfer settings: a rate kept as a string, a minimum amount and a fee cap as boxed
 * Doubles, and a description. Unlike the other beans here, it does not implement Serializable.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean;

public class TransferConfigureItem {

    /**
     * The rate is a String, so any arithmetic on it needs parsing by the caller.
     */
    private String transfer_rate;
    /**
     * A boxed Double stays null until set, so callers unboxing it to double must check for null
     * first.
     */
    private Double minimum_transfer_amount;
    private String transfer_description;//转账说明
    private Double handling_fee_cap;//手续费封顶

    public String getTransfer_rate() {
        return transfer_rate;
    }

    public void setTransfer_rate(String transfer_rate) {
        this.transfer_rate = transfer_rate;
    }

    public Double getMinimum_transfer_amount() {
        return minimum_transfer_amount;
    }

    public void setMinimum_transfer_amount(Double minimum_transfer_amount) {
        this.minimum_transfer_amount = minimum_transfer_amount;
    }

    public String getTransfer_description() {
        return transfer_description;
    }

    public void setTransfer_description(String transfer_description) {
        this.transfer_description = transfer_description;
    }

    public Double getHandling_fee_cap() {
        return handling_fee_cap;
    }

    public void setHandling_fee_cap(Double handling_fee_cap) {
        this.handling_fee_cap = handling_fee_cap;
    }
}
