/*
 * Daily check-in result whose two fields are both strings and are read through getters only.
 */
package com.dralenex.test.domain.model;

/**
 * 每日签到的结果: 累计签到天数, 以及这次是不是今天第一次签到("1"是, "0"今天已签过)
 */
public class DayToSign {
    private String attendDays;
    private String isFirstSign;

    public String getAttendDays() {
        return attendDays;
    }

    public String getIsFirstSign() {
        return isFirstSign;
    }
}
