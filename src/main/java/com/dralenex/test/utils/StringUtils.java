/*
 * Small string helpers for empty checks, null-aware equality and full-width to half-width
 * conversion.
 */
package com.dralenex.test.utils;

public class StringUtils {

    /**
     * null 或空串算空（只有空白字符的不算空）。
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 两个都为 null 时相等。
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 全角转半角：全角空格转成普通空格，其余全角字符（！到～）减去 65248。
     */
    public static String toDBC(String input) {
        // input must be non-null; toCharArray returns a copy, so the caller's string is not
        // changed.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
