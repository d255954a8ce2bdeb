package com.zalrolin.oldpeopleshome.utils;

import java.util.regex.Pattern;

/**
 * 账户相关属性验证工具: mainland mobile numbers and resident ID numbers.
 */
public class AccountValidatorUtil {

    /**
     * 手机号: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    public static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    /**
     * 身份证: 15 digits, or 17 digits followed by a digit or X.
     */
    public static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}[0-9Xx]$)";

    // Weights and check characters of GB 11643 for the 18-digit number.
    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }

    /**
     * 校验身份证号: the format, and for 18 digits also the last check character.
     */
    public static boolean isLegalId(String id) {
        if (id == null || !Pattern.matches(REGEX_ID_CARD, id)) {
            return false;
        }
        if (id.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHT[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }
}
