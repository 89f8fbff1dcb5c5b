package com.valrania.yxmclient.view.wheel;

/**
 * Told when the current item of a {@link WheelView} changes, by a drag, a fling or
 * {@link WheelView#setCurrentItem(int)}.
 */
public interface OnWheelChangedListener {

    /**
     * @param wheel    the wheel whose item changed
     * @param oldValue the index it had
     * @param newValue the index it has now
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
