package com.valrania.yxmclient.view.TimePickerWheel;

/**
 * What a TimeWheel shows: which wheels (mType), the earliest and latest moment that can be picked
 * (a WheelCalendar of 0 means no limit: years then run from PickerContants.DEFAULT_MIN_YEAR for
 * PickerContants.YEAR_COUNT years) and the moment picked at first (now by default).
 */
public class PickerConfig {

    public Type mType = Type.ALL;

    public WheelCalendar mMinCalendar = new WheelCalendar(0);
    public WheelCalendar mMaxCalendar = new WheelCalendar(0);
    public WheelCalendar mCurrentCalendar = new WheelCalendar(System.currentTimeMillis());
}
