package com.zalrolin.oldpeopleshome.utils;

import java.util.Calendar;

/**
 * 根据身份证号计算年龄
 */
public class IDCarGetAge {

    /**
     * Full years from the birth date in the number (digits 7-14, or 7-12 with "19" before them
     * for a 15-digit number) to today. -1 when the number holds no valid past birth date.
     */
    public static int getAgeByIDNumber(String idNumber) {
        if (idNumber == null) {
            return -1;
        }
        String birth;
        if (idNumber.length() == 18) {
            birth = idNumber.substring(6, 14);
        } else if (idNumber.length() == 15) {
            birth = "19" + idNumber.substring(6, 12);
        } else {
            return -1;
        }
        int year, month, day;
        try {
            year = Integer.parseInt(birth.substring(0, 4));
            month = Integer.parseInt(birth.substring(4, 6));
            day = Integer.parseInt(birth.substring(6, 8));
        } catch (NumberFormatException e) {
            return -1;
        }
        Calendar birthDay = Calendar.getInstance();
        birthDay.setLenient(false);
        birthDay.clear();
        birthDay.set(year, month - 1, day);
        try {
            birthDay.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            // e.g. month 13 or February 30
            return -1;
        }
        Calendar now = Calendar.getInstance();
        if (birthDay.after(now)) {
            return -1;
        }
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }
}
