/*
 * Holds one promotion record entirely as strings, including its amounts, discount, start and end
 * times and a row number, so nothing is parsed or range-checked here. It is Serializable, so
 * instances can go through Java object streams. No serialVersionUID is declared, so the JVM
 * derives one from the class shape, and adding or removing members stops data written before the
 * change from being read back.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;

public class PromotionBean  implements Serializable{

    private String PromotionID;
    private String PromotionName;
    private String PromotionType;
    private String TransactionWalletType;
    private String PromotionWalletType;
    /**
     * The bounds are text, so comparing an amount against them needs parsing first, because as
     * strings "10" sorts before "9".
     */
    private String MinAmount;
    private String MaxAmount;
    private String Discount;
    private String StartTime;
    private String EndTime;
    private String Description;
    private String AppliedClientType;
    private String ROW_NUMBER;

    public String getPromotionID() {
        return PromotionID;
    }

    public void setPromotionID(String PromotionID) {
        this.PromotionID = PromotionID;
    }

    public String getPromotionName() {
        return PromotionName;
    }

    public void setPromotionName(String PromotionName) {
        this.PromotionName = PromotionName;
    }

    public String getPromotionType() {
        return PromotionType;
    }

    public void setPromotionType(String PromotionType) {
        this.PromotionType = PromotionType;
    }

    public String getTransactionWalletType() {
        return TransactionWalletType;
    }

    public void setTransactionWalletType(String TransactionWalletType) {
        this.TransactionWalletType = TransactionWalletType;
    }

    public String getPromotionWalletType() {
        return PromotionWalletType;
    }

    public void setPromotionWalletType(String PromotionWalletType) {
        this.PromotionWalletType = PromotionWalletType;
    }

    public String getMinAmount() {
        return MinAmount;
    }

    public void setMinAmount(String MinAmount) {
        this.MinAmount = MinAmount;
    }

    /**
     * Returns the stored String typed as Object, so callers must cast it or call toString to use
     * it as text. A null field gives null, and calling toString on that throws.
     */
    public Object getMaxAmount() {
        return MaxAmount;
    }

    public String getDiscount() {
        return Discount;
    }

    /**
     * Assigns without this because the lowercase parameter name differs from the capitalised
     * field, and the later setters follow the same pattern.
     */
    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setMaxAmount(String maxAmount) {
        MaxAmount = maxAmount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAppliedClientType() {
        return AppliedClientType;
    }

    public void setAppliedClientType(String appliedClientType) {
        AppliedClientType = appliedClientType;
    }

    public String getROW_NUMBER() {
        return ROW_NUMBER;
    }

    public void setROW_NUMBER(String ROW_NUMBER) {
        this.ROW_NUMBER = ROW_NUMBER;
    }


}
