package com.valrania.yxmclient.view.TimePickerWheel;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A moment split into the fields the picker's wheels show (month and day start at 1). Built from 0
 * it stands for "no limit": its fields stay 0 and isNoRange() is true.
 */
public class WheelCalendar implements Serializable {

    public int year, month, day, hour, minute;

    private boolean noRange;

    public WheelCalendar(long millseconds) {
        if (millseconds == 0) {
            noRange = true;
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    public boolean isNoRange() {
        return noRange;
    }
}
