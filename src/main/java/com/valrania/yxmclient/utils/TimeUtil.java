package com.valrania.yxmclient.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts in the server's formats: times are "yyyy-MM-dd HH:mm:ss", diary dates
 * "yyyy-MM-dd", both in the device's time zone.
 */
public class TimeUtil {
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String currentLocalTimeString() {
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * Today, as "yyyy-MM-dd".
     */
    public static String currentLocalDateString() {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * A server time shown relative to now: 刚刚, N分钟前, N小时前, N天前 (under a week), else the
     * date "yyyy-MM-dd". Null gives ""; a text that is not a time is returned unchanged.
     */
    public static String dateStringFormat(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(date);
    }

    /**
     * Milliseconds of the date a text starts with ("yyyy-MM-dd", a time part after it is ignored),
     * at local midnight. Null or an unreadable text gives 0.
     */
    public static long dateToStamp(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A diary date, "yyyy-MM-dd", from milliseconds.
     */
    public static String dateToDiaryTime(long time) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(new Date(time));
    }

    /**
     * Calendar days from start to end: 0 for the same day, 3 when end is three days later.
     */
    public static int compareTimeDays(long start, long end) {
        return (int) Math.round((startOfDay(end) - startOfDay(start)) / (double) DAY);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
