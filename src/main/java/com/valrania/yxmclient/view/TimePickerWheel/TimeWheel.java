package com.valrania.yxmclient.view.TimePickerWheel;

import android.content.Context;
import android.view.View;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.wheel.OnWheelChangedListener;
import com.valrania.yxmclient.view.wheel.WheelView;
import com.valrania.yxmclient.view.wheel.adapter.ArrayWheelAdapter;

import java.util.Calendar;

/**
 * A date/time picker made of the five WheelViews (ids year, month, day, hour, minute) of a layout
 * the caller inflates; the wheels the PickerConfig's Type does not use are hidden. Each wheel holds
 * the values allowed by the config's range for the units picked above it (a month has as many days
 * as it really has), and the getCurrentXxx methods give the picked values (month starts at 1).
 */
public class TimeWheel {

    private static final int TEXT_COLOR = 0xff585858;
    private static final int TEXT_SIZE = 16;

    private Context mContext;
    private TimeDataSource mRepository;
    private WheelView year, month, day, hour, minute;
    /**
     * The value shown by the first item of each wheel.
     */
    private int minYear, minMonth, minDay, minHour, minMinute;
    /**
     * True while a wheel is being refilled, so that the listener does not refill the wheels below
     * it a second time.
     */
    private boolean filling;

    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (filling) {
                return;
            }
            // A wheel sets the range of every smaller unit, so those are refilled, keeping their
            // values where the new range allows.
            int level = wheel == year ? 0 : wheel == month ? 1 : wheel == day ? 2 : wheel == hour ? 3 : 4;
            if (level < 1) {
                updateMonths(getCurrentMonth());
            }
            if (level < 2) {
                updateDays(getCurrentDay());
            }
            if (level < 3) {
                updateHours(getCurrentHour());
            }
            if (level < 4) {
                updateMinutes(getCurrentMinute());
            }
        }
    };

    public TimeWheel(View view, PickerConfig pickerConfig) {
        mContext = view.getContext();
        mRepository = new ConfigDataSource(pickerConfig);
        year = (WheelView) view.findViewById(R.id.year);
        month = (WheelView) view.findViewById(R.id.month);
        day = (WheelView) view.findViewById(R.id.day);
        hour = (WheelView) view.findViewById(R.id.hour);
        minute = (WheelView) view.findViewById(R.id.minute);
        switch (pickerConfig.mType) {
            case YEAR_MONTH_DAY:
                Utils.hideViews(hour, minute);
                break;
            case HOURS_MINS:
                Utils.hideViews(year, month, day);
                break;
            case MONTH_DAY_HOUR_MIN:
                Utils.hideViews(year);
                break;
            case YEAR_MONTH:
                Utils.hideViews(day, hour, minute);
                break;
            case YEAR:
                Utils.hideViews(month, day, hour, minute);
                break;
            default:
                break;
        }
        year.addChangingListener(changedListener);
        month.addChangingListener(changedListener);
        day.addChangingListener(changedListener);
        hour.addChangingListener(changedListener);
        minute.addChangingListener(changedListener);

        WheelCalendar calendar = mRepository.getDefaultCalendar();
        minYear = mRepository.getMinYear();
        fill(year, minYear, mRepository.getMaxYear(), calendar.year, "年");
        updateMonths(calendar.month);
        updateDays(calendar.day);
        updateHours(calendar.hour);
        updateMinutes(calendar.minute);
    }

    private void updateMonths(int keep) {
        int curYear = getCurrentYear();
        minMonth = mRepository.getMinMonth(curYear);
        fill(month, minMonth, mRepository.getMaxMonth(curYear), keep, "月");
    }

    private void updateDays(int keep) {
        int curYear = getCurrentYear();
        int curMonth = getCurrentMonth();
        minDay = mRepository.getMinDay(curYear, curMonth);
        fill(day, minDay, mRepository.getMaxDay(curYear, curMonth), keep, "日");
    }

    private void updateHours(int keep) {
        int curYear = getCurrentYear();
        int curMonth = getCurrentMonth();
        int curDay = getCurrentDay();
        minHour = mRepository.getMinHour(curYear, curMonth, curDay);
        fill(hour, minHour, mRepository.getMaxHour(curYear, curMonth, curDay), keep, "时");
    }

    private void updateMinutes(int keep) {
        int curYear = getCurrentYear();
        int curMonth = getCurrentMonth();
        int curDay = getCurrentDay();
        int curHour = getCurrentHour();
        minMinute = mRepository.getMinMinute(curYear, curMonth, curDay, curHour);
        fill(minute, minMinute, mRepository.getMaxMinute(curYear, curMonth, curDay, curHour), keep, "分");
    }

    /**
     * Gives the wheel the values min..max (two digits and the unit, e.g. "03月") and selects keep,
     * or the nearest end of the range when keep is outside it.
     */
    private void fill(WheelView wheel, int min, int max, int keep, String unit) {
        String[] items = new String[max - min + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.format(PickerContants.FORMAT, min + i) + unit;
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(mContext, items);
        adapter.setTextColor(TEXT_COLOR);
        adapter.setTextSize(TEXT_SIZE);
        filling = true;
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(Math.max(min, Math.min(keep, max)) - min);
        filling = false;
    }

    public int getCurrentYear() {
        return year.getCurrentItem() + minYear;
    }

    public int getCurrentMonth() {
        return month.getCurrentItem() + minMonth;
    }

    public int getCurrentDay() {
        return day.getCurrentItem() + minDay;
    }

    public int getCurrentHour() {
        return hour.getCurrentItem() + minHour;
    }

    public int getCurrentMinute() {
        return minute.getCurrentItem() + minMinute;
    }

    /**
     * The ranges a PickerConfig allows: its min and max calendars where they are set, the
     * PickerContants bounds and the real length of each month elsewhere.
     */
    private static class ConfigDataSource implements TimeDataSource {
        private WheelCalendar mCalendarMin;
        private WheelCalendar mCalendarMax;
        private WheelCalendar mCalendarDefault;

        ConfigDataSource(PickerConfig pickerConfig) {
            mCalendarMin = pickerConfig.mMinCalendar;
            mCalendarMax = pickerConfig.mMaxCalendar;
            mCalendarDefault = pickerConfig.mCurrentCalendar;
        }

        @Override
        public int getMinYear() {
            return mCalendarMin.isNoRange() ? PickerContants.DEFAULT_MIN_YEAR : mCalendarMin.year;
        }

        @Override
        public int getMaxYear() {
            return mCalendarMax.isNoRange() ? getMinYear() + PickerContants.YEAR_COUNT - 1 : mCalendarMax.year;
        }

        @Override
        public int getMinMonth(int year) {
            return isMinYear(year) ? mCalendarMin.month : PickerContants.MIN_MONTH;
        }

        @Override
        public int getMaxMonth(int year) {
            return isMaxTime(year) ? mCalendarMax.month : PickerContants.MAX_MONTH;
        }

        @Override
        public int getMinDay(int year, int month) {
            return isMinMonth(year, month) ? mCalendarMin.day : PickerContants.MIN_DAY;
        }

        @Override
        public int getMaxDay(int year, int month) {
            if (isMaxTime(year, month)) {
                return mCalendarMax.day;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        @Override
        public int getMinHour(int year, int month, int day) {
            return isMinDay(year, month, day) ? mCalendarMin.hour : PickerContants.MIN_HOUR;
        }

        @Override
        public int getMaxHour(int year, int month, int day) {
            return isMaxTime(year, month, day) ? mCalendarMax.hour : PickerContants.MAX_HOUR;
        }

        @Override
        public int getMinMinute(int year, int month, int day, int hour) {
            return isMinHour(year, month, day, hour) ? mCalendarMin.minute : PickerContants.MIN_MINUTE;
        }

        @Override
        public int getMaxMinute(int year, int month, int day, int hour) {
            return isMaxTime(year, month, day, hour) ? mCalendarMax.minute : PickerContants.MAX_MINUTE;
        }

        @Override
        public WheelCalendar getDefaultCalendar() {
            return mCalendarDefault;
        }

        @Override
        public boolean isMinYear(int year) {
            return !mCalendarMin.isNoRange() && Utils.isTimeEquals(mCalendarMin, year);
        }

        @Override
        public boolean isMinMonth(int year, int month) {
            return !mCalendarMin.isNoRange() && Utils.isTimeEquals(mCalendarMin, year, month);
        }

        @Override
        public boolean isMinDay(int year, int month, int day) {
            return !mCalendarMin.isNoRange() && Utils.isTimeEquals(mCalendarMin, year, month, day);
        }

        @Override
        public boolean isMinHour(int year, int month, int day, int hour) {
            return !mCalendarMin.isNoRange() && Utils.isTimeEquals(mCalendarMin, year, month, day, hour);
        }

        /**
         * Whether the given higher units are those of the max calendar, so the next unit stops at
         * its value.
         */
        private boolean isMaxTime(int... times) {
            return !mCalendarMax.isNoRange() && Utils.isTimeEquals(mCalendarMax, times);
        }
    }
}
