// Stand-in for CityPicker 1.x (com.zaaach.citypicker.utils.PinyinUtils): the index letter of a pinyin string.
package com.zaaach.citypicker.utils;

import android.text.TextUtils;

public class PinyinUtils {

    /** The first letter, upper-cased; "#" when the string is empty or does not start with a letter. */
    public static String getFirstLetter(final String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = pinyin.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        return "#";
    }
}
