/*
 * Converts between epoch milliseconds, Date values and text in the pattern "yyyy-MM-dd HH:mm", and
 * builds short labels for message times. The label methods parse the incoming text and compare its
 * calendar fields with the current time. They then pass the same text to formatTimeMonthAndDay or
 * formatTimeHourAndMinute, which parse it again. Each SimpleDateFormat is created inside the call
 * that uses it, with the default locale and time zone, so no formatter is shared between threads.
 * Only getZeroTime keeps state, in todayDateTime. Parse failures are caught and become null, false
 * or a fixed failure text.
 */
package com.dralenex.test.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Zero means nothing is cached yet. Any other value is the midnight last returned by
     * getZeroTime, in epoch milliseconds.
     */
    private static long todayDateTime = 0;

    /**
     * Reads text such as "yyyy-MM-dd HH:mm" to minute precision. Text that does not begin with
     * that pattern prints its stack trace, and the method returns null.
     */
    public static Date strParseDate(String stringTime) {
        Date date = null;
        try {
            SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            date = TIME_FORMAT.parse(stringTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Formats epoch milliseconds as the calendar date alone, in the default time zone, dropping
     * the time of day. The overload on the String version returns text rather than a Date.
     */
    public static String strParseDate(long stringTime) {
        Date date = new Date(stringTime);
        String str = null;
        try {
            SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
            str = TIME_FORMAT.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 将秒数转为时长字符串(mm:ss 或 HH:mm:ss)
     *
     * @param timeStamp 秒数
     */
    public static String timeStampParseStr(long timeStamp) {
        // For 3725 seconds, hour is 1, min is 125 % 60 = 2 and second is 5, giving "01:02:05". For
        // 125 seconds, hour is 0 and the result is "02:05".
        int hour = (int) (timeStamp / 3600);
        int min = (int) (timeStamp % 3600 / 60);
        int second = (int) (timeStamp % 60);
        // The hour field appears only once at least one full hour has passed. %02d sets a minimum
        // width, not a maximum, so 100 hours prints as "100:00:00".
        if (hour == 0) {
            return String.format(Locale.CHINA, "%02d:%02d", min, second);
        } else {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
        }
    }

    public static Date longTimeToDate(long longTime) {
        Date date = new Date(longTime);
        return date;
    }

    /**
     * The result is cached in todayDateTime after the first call. Later calls on the same day
     * return that value without recomputing it.
     */
    public static long getZeroTime() {
        // The cached value stays valid while less than 86,400,000 ms have passed since the cached
        // midnight, which is until the next 00:00 in UTC+8. A first call at 10:00 caches that
        // day's 00:00, not 10:00. Later calls up to 23:59:59.999 reuse it, and the first call at
        // or after the next 00:00 recomputes it.
        if (todayDateTime != 0 && System.currentTimeMillis() - todayDateTime < (1000 * 60 * 60 * 24)) {
            return todayDateTime;
        }
        Date date = new Date();
        // Shifting by 8 hours before taking the remainder gives the time since 00:00 in UTC+8.
        // Subtracting it gives today's 00:00 in UTC+8, which is 16:00 UTC on the previous day.
        long zeroTime = date.getTime() - (date.getTime() + (1000 * 60 * 60 * 8)) % ((1000 * 60 * 60 * 24));
        // Worked example: at 02:00 UTC, (2 h + 8 h) mod 24 h is 10 h. Subtracting 10 h gives 16:00
        // UTC of the day before, which is the value stored for the check above.
        todayDateTime = zeroTime;
        return zeroTime;
    }

    /**
     * Uses the same pattern as strParseDate(String) in the formatting direction, so formatting and
     * then parsing returns the instant truncated to the minute.
     */
    public static String dateParseStr(long longTime) {
        String str = null;
        Date data = longTimeToDate(longTime);
        try {
            SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            str = TIME_FORMAT.format(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Any exception from formatting, such as one caused by a null date, is caught and leaves the
     * result null.
     */
    public static String dateParseStr(Date data) {
        String str = null;
        try {
            SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            str = TIME_FORMAT.format(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Labels a message time relative to now: "HH:mm" for the current day and "MM-dd" for an
     * earlier one. On any exception it returns the fixed failure text at the end. The current-time
     * fields are read from the same Calendar that is later reset to the message time, so they must
     * be taken first.
     */
    public static String getTimeCurrentOrBefore(String mesTime) {
        try {
            // An empty mesTime is only logged here and does not return early. The parse below then
            // fails, and the catch returns the failure text.
            if (TextUtils.isEmpty(mesTime)) {
                Log.e("接受的消息时间为空", "接受的消息时间为空");
            }
            String str = "";
            long times = System.currentTimeMillis();
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(times);
            int curYear = mCalendar.get(Calendar.YEAR);
            int curMonth = mCalendar.get(Calendar.MONTH);
            int curDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            int curHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int curMinute = mCalendar.get(Calendar.MINUTE);

            SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date mesTimeDate = TIME_FORMAT.parse(mesTime);
            mCalendar.setTime(mesTimeDate);

            int mesYear = mCalendar.get(Calendar.YEAR);
            int mesMonth = mCalendar.get(Calendar.MONTH);
            int mesDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            int mesHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int mesMinute = mCalendar.get(Calendar.MINUTE);

            // The fields are tested from year down to day, and each branch checks only
            // greater-than. The hour-and-minute label is chosen only when the current year, month
            // and day are each no greater than the message's. Example: if now is the 10th at
            // 15:00, a message from 08:05 on the 9th of the same month gives the "MM-dd" label,
            // while one from 14:07 on the 10th gives "14:07".
            if (curYear > mesYear) {
                str = formatTimeMonthAndDay(mesTime);
            } else if (curMonth > mesMonth) {
                str = formatTimeMonthAndDay(mesTime);
            } else if (curDay > mesDay) {
                str = formatTimeMonthAndDay(mesTime);
            } else {
                str = formatTimeHourAndMinute(mesTime);
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("比较获取时间报错", e.getMessage());
        }
        return "解析时间失败";
    }


    /**
     * 判断传入的时间与当前时间是不是同一天
     *
     * @param mesTime 传过来的时间
     */
    public static boolean isEqualToday(String mesTime) {
        // Returns true only when the year, month and day of mesTime all equal those of the current
        // time in the default time zone. The time of day plays no part, and empty or unparseable
        // text gives false.
        try {
            if (TextUtils.isEmpty(mesTime)) {
                Log.e("接受的消息时间为空", "接受的消息时间为空");
            }
            String str = "";
            long times = System.currentTimeMillis();
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(times);
            int curYear = mCalendar.get(Calendar.YEAR);
            int curMonth = mCalendar.get(Calendar.MONTH);
            int curDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            int curHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int curMinute = mCalendar.get(Calendar.MINUTE);

            SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date mesTimeDate = TIME_FORMAT.parse(mesTime);
            mCalendar.setTime(mesTimeDate);

            int mesYear = mCalendar.get(Calendar.YEAR);
            int mesMonth = mCalendar.get(Calendar.MONTH);
            int mesDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            int mesHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int mesMinute = mCalendar.get(Calendar.MINUTE);

            if (curYear != mesYear) {
                return false;
            } else if (curMonth != mesMonth) {
                return false;
            } else if (curDay != mesDay) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("比较获取时间报错", e.getMessage());
        }
        return false;
    }

    /**
     * Follows the same steps and returns the same labels as getTimeCurrentOrBefore for the same
     * input.
     */
    public static String isYesterDayOrAgo(String sendTime) {
        try {
            if (TextUtils.isEmpty(sendTime)) {
                Log.e("接受的消息时间为空", "接受的消息时间为空");
            }
            String str = "";
            long times = System.currentTimeMillis();
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(times);
            int curYear = mCalendar.get(Calendar.YEAR);
            int curMonth = mCalendar.get(Calendar.MONTH);
            int curDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            int curHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int curMinute = mCalendar.get(Calendar.MINUTE);

            SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date mesTimeDate = TIME_FORMAT.parse(sendTime);
            mCalendar.setTime(mesTimeDate);

            int sendYear = mCalendar.get(Calendar.YEAR);
            int sendMonth = mCalendar.get(Calendar.MONTH);
            int sendDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            int sendHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int sendMinute = mCalendar.get(Calendar.MINUTE);
            if (curYear > sendYear) {
                str = formatTimeMonthAndDay(sendTime);
            } else if (curMonth > sendMonth) {
                str = formatTimeMonthAndDay(sendTime);
            } else if (curDay > sendDay) {
                str = formatTimeMonthAndDay(sendTime);
            } else {
                str = formatTimeHourAndMinute(sendTime);
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("比较获取时间报错", e.getMessage());
        }
        return "解析时间失败";
    }

    /**
     * Follows the same steps and returns the same labels as getTimeCurrentOrBefore for the same
     * input.
     */
    public static String getTimeCurrentOrBeforeByChat(String mesTime) {
        try {
            if (TextUtils.isEmpty(mesTime)) {
                Log.e("接受的消息时间为空", "接受的消息时间为空");
            }
            String str = "";
            long times = System.currentTimeMillis();
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(times);
            int curYear = mCalendar.get(Calendar.YEAR);
            int curMonth = mCalendar.get(Calendar.MONTH);
            int curDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            int curHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int curMinute = mCalendar.get(Calendar.MINUTE);

            SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date mesTimeDate = TIME_FORMAT.parse(mesTime);
            mCalendar.setTime(mesTimeDate);

            int mesYear = mCalendar.get(Calendar.YEAR);
            int mesMonth = mCalendar.get(Calendar.MONTH);
            int mesDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            int mesHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int mesMinute = mCalendar.get(Calendar.MINUTE);

            if (curYear > mesYear) {
                str = formatTimeMonthAndDay(mesTime);
            } else if (curMonth > mesMonth) {
                str = formatTimeMonthAndDay(mesTime);
            } else if (curDay > mesDay) {
                str = formatTimeMonthAndDay(mesTime);
            } else {
                str = formatTimeHourAndMinute(mesTime);
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("比较获取时间报错", e.getMessage());
        }
        return "解析时间失败";
    }

    /**
     * Re-parses full "yyyy-MM-dd HH:mm" text and keeps only month and day, each padded to two
     * digits. For month 3, day 7, this gives "03-07". Unparseable text returns the fixed failure
     * text instead of throwing.
     */
    public static String formatTimeMonthAndDay(String sendTime) {
        SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = TIME_FORMAT.parse(sendTime);
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            // Calendar.MONTH counts from 0, so one is added to get 1 to 12.
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);

            String hourMonth = month + "";
            String hourDay = day + "";

            // Values below 10 have one digit and get a leading zero. Values of 10 or more are left
            // as they are.
            if (hourMonth.length() < 2) {
                String temp = "0";
                hourMonth = temp + hourMonth;
            }

            if (hourDay.length() < 2) {
                String temp = "0";
                hourDay = temp + hourDay;
            }

            String resultTime = hourMonth + "-" + hourDay;
            return resultTime;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("转换时间报错", e.getMessage());
        }
        return "月日转换失败";
    }

    /**
     * Works like formatTimeMonthAndDay with the year added in front, unpadded. For year 2020,
     * month 3, day 7, it gives "2020-03-07". On failure it returns the same failure text as
     * formatTimeMonthAndDay.
     */
    public static String formatTimeYearMonthAndDay(String sendTime) {
        SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = TIME_FORMAT.parse(sendTime);
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            int year = mCalendar.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);

            String hourMonth = month + "";
            String hourDay = day + "";

            if (hourMonth.length() < 2) {
                String temp = "0";
                hourMonth = temp + hourMonth;
            }

            if (hourDay.length() < 2) {
                String temp = "0";
                hourDay = temp + hourDay;
            }

            String resultTime = year + "-" + hourMonth + "-" + hourDay;
            return resultTime;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("转换时间报错", e.getMessage());
        }
        return "月日转换失败";
    }


    /**
     * Gives "MM-dd HH:mm", with month, day, hour and minute each padded to two digits. For month
     * 3, day 7 at 9:05 this is "03-07 09:05".
     */
    public static String formatTimeMonthAndDayAndHourAndMinute(String sendTime) {
        SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = TIME_FORMAT.parse(sendTime);
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            // HOUR_OF_DAY is the 24-hour field, so an evening time keeps values from 12 to 23
            // rather than restarting at 1.
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = mCalendar.get(Calendar.MINUTE);

            String hourMonth = month + "";
            String hourDay = day + "";
            String hourString = hour + "";
            String hourMinute = minute + "";

            if (hourMonth.length() < 2) {
                String temp = "0";
                hourMonth = temp + hourMonth;
            }

            if (hourDay.length() < 2) {
                String temp = "0";
                hourDay = temp + hourDay;
            }

            if (hourString.length() < 2) {
                String temp = "0";
                hourString = temp + hourString;
            }

            if (hourMinute.length() < 2) {
                String temp = "0";
                hourMinute = temp + hourMinute;
            }

            String resultTime = hourMonth + "-" + hourDay + " " + hourString + ":" + hourMinute;
            return resultTime;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("转换时间报错", e.getMessage());
        }
        return "月日转换失败";
    }

    /**
     * Gives "HH:mm" on a 24-hour clock from the same full-pattern text. For example, 9:05 in the
     * morning becomes "09:05" and 9:05 in the evening becomes "21:05". Unparseable text returns
     * its own fixed failure text.
     */
    public static String formatTimeHourAndMinute(String sendTime) {
        SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = TIME_FORMAT.parse(sendTime);
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);

            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = mCalendar.get(Calendar.MINUTE);
            String hourString = hour + "";
            String hourMinute = minute + "";
            if (hourString.length() < 2) {
                String temp = "0";
                hourString = temp + hourString;
            }

            if (hourMinute.length() < 2) {
                String temp = "0";
                hourMinute = temp + hourMinute;
            }
            String resultTime = hourString + ":" + hourMinute;
            return resultTime;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("转换时间报错", e.getMessage());
        }
        return "时分转换失败";
    }
}
