/*
 * Holds account balance data as a plain serializable bean with no logic beyond getters and
 * setters. The virtual and real balance and the score are strings, the card status and row number
 * are ints, and there is a password string.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean;

import java.io.Serializable;

public class Balance implements Serializable {
    private String Virtual;
    private String Balance;
    private int CardStatus;
    private int ROW_NUMBER;
    private String score;
    private String password;

    public String getVirtual() {
        return Virtual;
    }

    public void setVirtual(String virtual) {
        // The parameter differs only in case from the field, so the bare assignment writes the
        // field without needing this.
        Virtual = virtual;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public int getCardStatus() {
        return CardStatus;
    }

    public void setCardStatus(int cardStatus) {
        CardStatus = cardStatus;
    }

    public int getROW_NUMBER() {
        return ROW_NUMBER;
    }

    public void setROW_NUMBER(int ROW_NUMBER) {
        this.ROW_NUMBER = ROW_NUMBER;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
