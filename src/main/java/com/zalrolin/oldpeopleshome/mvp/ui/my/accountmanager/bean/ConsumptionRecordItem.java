/*
 * Plain serializable bean for a consumption record. The row number, transaction time, amount and
 * time-range description are strings, while count, increase and pay type are ints. It has no
 * logic, and each setter stores its argument as it is.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean;

import java.io.Serializable;

public class ConsumptionRecordItem implements Serializable {

    /**
     * ROW_NUMBER is a String here, unlike the int field of the same name in Balance, so values of
     * the two cannot be swapped without conversion.
     */
    private String ROW_NUMBER;
    private String TransactionTime;
    private int count;
    private int Increase;
    private String ActualTransactionAmount;
    private String TimeRangeTypeDesc;
    private int pay_type;

    public String getTimeRangeTypeDesc() {
        return TimeRangeTypeDesc;
    }

    public void setTimeRangeTypeDesc(String timeRangeTypeDesc) {
        // As in Balance, the lower-case parameter is distinct from the capitalised field, so no
        // this is needed.
        TimeRangeTypeDesc = timeRangeTypeDesc;
    }

    public String getTransactionTime() {
        return TransactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        TransactionTime = transactionTime;
    }

    public int getIncrease() {
        return Increase;
    }

    public void setIncrease(int increase) {
        Increase = increase;
    }

    public String getActualTransactionAmount() {
        return ActualTransactionAmount;
    }

    public void setActualTransactionAmount(String actualTransactionAmount) {
        ActualTransactionAmount = actualTransactionAmount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getROW_NUMBER() {
        return ROW_NUMBER;
    }

    public void setROW_NUMBER(String ROW_NUMBER) {
        this.ROW_NUMBER = ROW_NUMBER;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
