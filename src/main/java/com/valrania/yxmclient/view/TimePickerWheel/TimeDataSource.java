/*
 * Supplies the selectable range for each picker field, where each range may depend on the fields
 * above it: months on the year, days on year and month, hours on the date, and minutes on the date
 * and hour. It also gives the calendar selected by default.
 */
package com.valrania.yxmclient.view.TimePickerWheel;

/**
 * 可见时间数据源接口
 * 外部可实现接口定制自己的业务逻辑
 */
public interface TimeDataSource {

    /**
     * 获取可选取的年份最小值
     */
    int getMinYear();

    /**
     * 获取可选取的年份最大值
     */
    int getMaxYear();

    /**
     * 获取最小的月份
     */
    int getMinMonth(int year);

    /**
     * 获取最大的月份
     */
    int getMaxMonth(int year);

    /**
     * 获取最小的日子
     */
    int getMinDay(int year, int month);


    /**
     * 获取某年某月最大的日子
     */
    int getMaxDay(int year, int month);

    /**
     * 获取最小的小时
     */
    int getMinHour(int year, int month, int day);

    /**
     * 获取最大的小时
     */
    int getMaxHour(int year, int month, int day);

    /**
     * 获取最小的分钟
     */
    int getMinMinute(int year, int month, int day, int hour);

    /**
     * 获取最大的分钟
     */
    int getMaxMinute(int year, int month, int day, int hour);

    /**
     * 获取默认选择的日期时间
     */
    WheelCalendar getDefaultCalendar();

    /**
     * Each isMin check is given the fields above its level and asks whether the value sits at the
     * lower bound there.
     */
    boolean isMinYear(int year);

    boolean isMinMonth(int year, int month);

    boolean isMinDay(int year, int month, int day);

    boolean isMinHour(int year, int month, int day, int hour);
}
