/*
 * Holds one account entry: an int type, an amount as a String, a reason text and a creation time
 * as a long.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;

public class MemberDetailsBean implements Serializable {
    /**
     * No range check: any int is stored, and an unset instance reports 0.
     */
    private int type;
    private String money;
    private String reason;
    private long create_time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
