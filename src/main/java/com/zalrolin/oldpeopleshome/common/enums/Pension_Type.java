/*
 * Maps stored integer codes to the two pension kinds. getByValue scans every constant and falls
 * back to 养老院养老 for any unknown code, e.g. 0 or 3.
 */
package com.zalrolin.oldpeopleshome.common.enums;

public enum Pension_Type {
    养老院养老(1),
    居家养老(2);
    private int type;

    public int getType() {
        return type;
    }

    Pension_Type(int type) {
        this.type = type;
    }

    public static Pension_Type getByValue(int type) {
        for (Pension_Type t : Pension_Type.values()) {
            if (t.getType() == type) {
                return t;
            }
        }
        return 养老院养老;
    }
}
