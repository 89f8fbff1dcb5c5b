/*
 * Checks the date picker that the surgery-time field opens: the year, month and day wheels are set
 * directly, the day wheel is expected to shrink into the picked month, and confirming writes the
 * date as year-month-day.
 */
package com.valrania.yxmclient.view.TimePickerWheel;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.activity.WriteDiaryActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.view.wheel.WheelView;

import org.junit.Test;

/**
 * The surgery-date picker of WriteDiaryActivity: the day wheel follows the month and year picked.
 */
public class TimeWheelTest extends AppTestBase {

    @Test
    public void dayIsClampedToTheLengthOfTheMonthPicked() {
        WriteDiaryActivity activity = launch(WriteDiaryActivity.class, null);
        click(activity, R.id.choice_surgery_time);
        WheelView year = (WheelView) activity.findViewById(R.id.year);
        WheelView month = (WheelView) activity.findViewById(R.id.month);
        WheelView day = (WheelView) activity.findViewById(R.id.day);
        // Only the date wheels apply here, so the hour wheel must stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.hour).getVisibility());

        // Year items are counted from PickerContants.DEFAULT_MIN_YEAR, so 2016 is index 2016 minus
        // that minimum.
        year.setCurrentItem(2016 - PickerContants.DEFAULT_MIN_YEAR);
        month.setCurrentItem(0);
        // Index 30 is the 31st, reachable only in a 31-day month like January.
        day.setCurrentItem(30);
        month.setCurrentItem(1);
        // 31 Jan -> Feb of a leap year: the 29th
        assertEquals(28, day.getCurrentItem());
        // 2017 is not a leap year, so the 29th (index 28) drops to the 28th (index 27), as the
        // text confirms.
        year.setCurrentItem(2017 - PickerContants.DEFAULT_MIN_YEAR);
        click(activity, R.id.time_wheel_sure);
        assertEquals("2017-02-28", ((TextView) activity.findViewById(R.id.diary_surgery_time)).getText().toString());
    }
}
