/*
 * One row of subject usage time with an id, subject name, day-start date in seconds and used time,
 * plus helpers that turn the date into a day string or a today check.
 */
package com.dralenex.test.utils.subjectdb;

import com.dralenex.test.utils.TimeUtils;

/**
 * 学科使用时间记录, info 表的一行; 上传时按字段名 id, name, date, usetime 序列化
 */
public class SubjectInfo {
    private int id;
    /**
     * 学科名
     */
    private String name;
    /**
     * 当天零点, 单位秒
     */
    private long date;
    /**
     * 使用时间
     */
    private long usetime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getUsetime() {
        return usetime;
    }

    public void setUsetime(long usetime) {
        this.usetime = usetime;
    }

    /**
     * 是否是今天的记录
     */
    public boolean isTodayData() {
        // date is stored in seconds, so it is multiplied by 1000L to get long milliseconds before
        // TimeUtils formats it.
        return TimeUtils.isEqualToday(TimeUtils.dateParseStr(date * 1000L));
    }

    /**
     * 记录的日期 yyyy-MM-dd
     */
    public String convertDate() {
        // Uses the same seconds-to-milliseconds conversion as isTodayData.
        return TimeUtils.strParseDate(date * 1000L);
    }
}
