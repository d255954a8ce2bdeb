/*
 * Maps delivery codes 1 to 3 to pick-up constants. getByValue scans values() and returns 快递配送 for
 * anything else, e.g. 0 or 4.
 */
package com.zalrolin.oldpeopleshome.common.enums;

public enum PickUp_Type {
    快递配送(1),货物自提(2),无需配送(3);
    private int type;

    public int getType() {
        return type;
    }

    PickUp_Type(int type) {
        this.type = type;
    }

    public static PickUp_Type getByValue(int type) {
        for (PickUp_Type t : PickUp_Type.values()) {
            if (t.getType() == type) {
                return t;
            }
        }
        return 快递配送;
    }
}
