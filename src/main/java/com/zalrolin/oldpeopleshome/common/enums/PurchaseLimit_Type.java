/*
 * Converts purchase-limit codes to constants. getByValue(2) gives 周期内每人每天, and any unmatched code,
 * such as 5 or -1, falls back to 不限购.
 */
package com.zalrolin.oldpeopleshome.common.enums;

public enum PurchaseLimit_Type {
    不限购(0),
    周期内总共(1), 周期内每人每天(2);// 0代表不限购 1代表在周期内限制总数 2代表在周期内每天每人的数量

    private int type;

    public int getType() {
        return type;
    }

    PurchaseLimit_Type(int type) {
        this.type = type;
    }

    public static PurchaseLimit_Type getByValue(int type) {
        for (PurchaseLimit_Type t : PurchaseLimit_Type.values()) {
            if (t.getType() == type) {
                return t;
            }
        }
        return 不限购;
    }


}
