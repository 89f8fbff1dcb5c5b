/*
 * Shared bounds for the picker wheels: a default first year of 2015 spanning 50 years, months
 * 1–12, hours 0–23 and minutes 0–59.
 */
package com.valrania.yxmclient.view.TimePickerWheel;

/**
 * 日期选择相关常量
 */

public class PickerContants {

    public static final int DEFAULT_MIN_YEAR = 2015;
    public static final int YEAR_COUNT = 50;
    public static final int MIN_MONTH = 1;
    public static final int MAX_MONTH = 12;
    public static final int MIN_DAY = 1;
    public static final int MIN_HOUR = 0;
    public static final int MAX_HOUR = 23;
    public static final int MIN_MINUTE = 0;
    public static final int MAX_MINUTE = 59;

    /**
     * Pads single digits to two characters, e.g. 5 becomes "05".
     */
    public static final String FORMAT = "%02d";
}
