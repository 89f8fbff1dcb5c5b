package com.valrania.yxmclient.view.TimePickerWheel;

import android.view.View;

/**
 * Listener to be notified on date/time updated to picker
 */
public interface OnDateSetListener {

    /**
     * Called when date time is set
     *
     * @param view          PickerWheel which this listener is set upon.
     * @param millisSeconds in million
     */
    void onDateSet(View view, long millisSeconds);

}
