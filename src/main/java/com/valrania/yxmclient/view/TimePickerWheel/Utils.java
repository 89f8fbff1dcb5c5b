/*
 * Helpers for the picker: comparing a WheelCalendar's leading fields with given values, and hiding
 * a set of views.
 */
package com.valrania.yxmclient.view.TimePickerWheel;

import android.view.View;

/**
 * Utility methods
 */
public class Utils {

    /**
     * Judge a calendar's time is the same as given years, until hour.
     */
    public static boolean isTimeEquals(WheelCalendar calendar, int... times) {
        boolean isEquals;
        // The number of values decides how many leading fields are compared, year first; e.g.
        // (2020, 3) checks only year and month, so day and hour may differ.
        switch (times.length) {
            case 1:
                isEquals = calendar.year == times[0];
                break;
            case 2:
                isEquals = calendar.year == times[0] && calendar.month == times[1];
                break;
            case 3:
                isEquals = calendar.year == times[0]
                        && calendar.month == times[1]
                        && calendar.day == times[2];
                break;
            case 4:
                isEquals = calendar.year == times[0]
                        && calendar.month == times[1]
                        && calendar.day == times[2]
                        && calendar.hour == times[3];
                break;
            // Zero values, or more than four, compare nothing and return false.
            default:
                isEquals = false;
        }

        return isEquals;
    }

    /**
     * Hide given views
     */
    public static void hideViews(View... views) {
        // Each view is set to GONE, so it also takes no layout space; every element must be
        // non-null.
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            view.setVisibility(View.GONE);
        }
    }

}
