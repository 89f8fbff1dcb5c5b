package com.valrania.yxmclient.view.TimePickerWheel;

/**
 * 定义可选日期范围的类型
 */
public enum Type {
    /**
     * Each constant names which wheels are shown, from largest unit down.
     */
    ALL,                    // 年月日时分
    YEAR_MONTH_DAY,         // 年月日
    HOURS_MINS,             // 时分
    MONTH_DAY_HOUR_MIN,     // 月日时分
    YEAR_MONTH,             // 年月
    YEAR                    // 年
}
