/*
 * Validates mainland China mobile numbers by regex; null returns false instead of throwing.
 */
package com.dralenex.test.utils;

import java.util.regex.Pattern;

public class PhoneFormatCheckUtils {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位数字。
     */
    public static boolean isPhoneLegal(String str) {
        // Pattern.matches compiles the pattern on every call; 13800000000 passes, 12800000000
        // fails on the second digit, and ten digits fail the length.
        return str != null && Pattern.matches("^1[3-9]\\d{9}$", str);
    }
}
