// Stand-in for AndroidUtilCode 1.30.x (the served builds are AndroidX-based) (com.blankj.utilcode.util.RegexUtils):
// phone number checks.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** 1 followed by ten digits. */
    private static final String MOBILE_SIMPLE = "^[1]\\d{10}$";
    /** A number in one of the mainland mobile number blocks (13x-19x). */
    private static final String MOBILE_EXACT = "^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$";
    /** A landline: area code 0xx or 0xxx, an optional dash or space, 7 or 8 digits. */
    private static final String TEL = "^0\\d{2,3}[- ]?\\d{7,8}$";

    public static boolean isMobileSimple(CharSequence input) {
        return matches(MOBILE_SIMPLE, input);
    }

    public static boolean isMobileExact(CharSequence input) {
        return matches(MOBILE_EXACT, input);
    }

    public static boolean isTel(CharSequence input) {
        return matches(TEL, input);
    }

    private static boolean matches(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
