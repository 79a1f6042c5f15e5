/*
 * Turns a duration in seconds into Chinese day, hour, minute and second text, leaving out zero
 * units except when everything is zero.
 */
package com.dralenex.test.utils;

public class DateUtil {

    /**
     * 把秒数格式化成“X天X小时X分钟X秒”，为 0 的单位省略，例如 5400 得到“1小时30分钟”。
     */
    public static String formateMiss(long seconds) {
        // Each unit takes what remains after the larger one; for 90061 seconds: day 1, hour 1,
        // minute 1, second 1, giving 1天1小时1分钟1秒.
        long day = seconds / (24 * 3600);
        long hour = seconds % (24 * 3600) / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        if (minute > 0) {
            sb.append(minute).append("分钟");
        }
        // The sb.length check makes 0 produce 0秒 instead of an empty string.
        if (second > 0 || sb.length() == 0) {
            sb.append(second).append("秒");
        }
        return sb.toString();
    }
}
