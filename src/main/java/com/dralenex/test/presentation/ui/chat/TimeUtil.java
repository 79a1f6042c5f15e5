/*
 * Formats message timestamps, given in seconds, as display strings for the conversation list
 * (getTimeStr) and the chat screen (getChatTimeStr). Each method converts the timestamp to
 * milliseconds, then moves a "now" Calendar back through boundaries: start of today, start of
 * yesterday, then January 1 of this year. The closer the message is, the shorter the format it
 * gets. Year, month, day and yesterday labels come from the app's string resources, and a zero
 * timestamp yields an empty string.
 */
package com.dralenex.test.presentation.ui.chat;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 会话日期显示相关操作类
 */
public class TimeUtil {
    private TimeUtil(){}

    /**
     *  按照会话列表时间显示规则获取日期
     */
    public static  String getTimeStr(long timestamp){
        // Zero means no time is available, so the caller gets an empty label.
        if(timestamp == 0) return "";
        Calendar msgCalendar = Calendar.getInstance();
        // Timestamps are in seconds; for example 1,700,000,000 becomes 1,700,000,000,000 ms.
        msgCalendar.setTimeInMillis(timestamp*1000);
        Date currenTimeZone = msgCalendar.getTime();
        Calendar nowCalendar = Calendar.getInstance();
        SimpleDateFormat sf;
        // Moves "now" to 23:59 today, keeping the current seconds; a message after that lies in
        // the future and gets the full year-month-day format.
        nowCalendar.set(Calendar.HOUR_OF_DAY, 23);
        nowCalendar.set(Calendar.MINUTE, 59);
        // 消息时间晚于今天
        if(nowCalendar.before(msgCalendar)){
            sf = new SimpleDateFormat("yyyy"+ SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_year)+"MM"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_month)+"dd"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_day));
            return sf.format(currenTimeZone);
        }
        // Start of today, midnight exactly; later messages show only HH:mm.
        nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
        nowCalendar.set(Calendar.MINUTE, 0);
        nowCalendar.set(Calendar.SECOND, 0);
        nowCalendar.set(Calendar.MILLISECOND, 0);
        // 消息时间在今天
        if(nowCalendar.before(msgCalendar)){
            sf = new SimpleDateFormat("HH:mm");
            return sf.format(currenTimeZone);
        }
        // Back one day to yesterday's midnight, so anything between then and today's midnight is
        // labelled yesterday.
        nowCalendar.add(Calendar.DAY_OF_MONTH, -1);
        // 消息时间在昨天
        if(nowCalendar.before(msgCalendar)){
            return SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_yesterday);
        }
        // Month and day are reset from today's date, so this boundary is the start of the
        // current year.
        nowCalendar.add(Calendar.DAY_OF_MONTH, 1);
        nowCalendar.set(Calendar.DAY_OF_MONTH, 1);
        nowCalendar.set(Calendar.MONTH, 0);
        // 消息时间在今年
        if(nowCalendar.before(msgCalendar)){
            // M and d give unpadded numbers, so March 5 prints 3 and 5, each followed by its
            // resource suffix.
            sf = new SimpleDateFormat("M"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_month)+"d"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_day));
            return sf.format(currenTimeZone);
        }
        // 消息时间在今年之前
        sf = new SimpleDateFormat("yyyy"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_year)+"MM"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_month)+"dd"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_day));
        // Messages before January 1 of this year fall through to the padded full-date format.
        return sf.format(currenTimeZone);
    }

    /**
     * 按照聊会天面时间显示规则获取日期
     */
    public static String getChatTimeStr(long timestamp){
        // A zero timestamp gives an empty label, the same rule as getTimeStr.
        if(timestamp == 0) return "";
        Calendar msgCalendar = Calendar.getInstance();
        msgCalendar.setTimeInMillis(timestamp*1000);
        Date currenTimeZone = msgCalendar.getTime();
        SimpleDateFormat dateformat;
        StringBuilder sb = new StringBuilder();
        Calendar nowCalendar = Calendar.getInstance();
        // Only messages strictly before now go through the day boundaries; one at or after now
        // gets the full date without a time.
        if(nowCalendar.after(msgCalendar)){
            nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
            nowCalendar.set(Calendar.MINUTE, 0);
            nowCalendar.set(Calendar.SECOND, 0);
            nowCalendar.set(Calendar.MILLISECOND, 0);
            // After midnight today the label is just the time, e.g. 14:05.
            if(nowCalendar.before(msgCalendar)){
                dateformat = new SimpleDateFormat("HH:mm");
                return dateformat.format(currenTimeZone);
            }else{
                nowCalendar.add(Calendar.DAY_OF_MONTH, -1);
                if(nowCalendar.before(msgCalendar)){
                    dateformat = new SimpleDateFormat("HH:mm");
                    // Yesterday's messages combine the resource word and the time, separated by
                    // one space.
                    sb.append(SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_yesterday)).append(" ").append(dateformat.format(currenTimeZone));
                    return sb.toString();
                }else{
                    // Jan 1 of the current year, as in getTimeStr.
                    nowCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    nowCalendar.set(Calendar.DAY_OF_MONTH, 1);
                    nowCalendar.set(Calendar.MONTH, 0);
                    if(nowCalendar.before(msgCalendar)){
                        // Within this year the label shows unpadded month and day plus the time;
                        // earlier years add the padded year.
                        dateformat = new SimpleDateFormat("M"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_month)+"d"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_day)+" HH:mm");
                        return dateformat.format(currenTimeZone);
                    }else{
                        dateformat = new SimpleDateFormat("yyyy"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_year)+"MM"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_month)+"dd"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_day)+" HH:mm");
                        return dateformat.format(currenTimeZone);
                    }
                }
            }
        }else{
            // This branch uses getString directly on the application for the month label, while
            // the other labels go through getResources.
            dateformat = new SimpleDateFormat("yyyy"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_year)+"MM"+ SampleApplicationLike.getInstance().getApplication().getString(R.string.time_month)+"dd"+SampleApplicationLike.getInstance().getApplication().getResources().getString(R.string.time_day));
            return dateformat.format(currenTimeZone);
        }
    }

}
