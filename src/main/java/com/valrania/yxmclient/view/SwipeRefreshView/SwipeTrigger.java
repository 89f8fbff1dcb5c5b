/*
 * Declares callbacks for stages of a swipe: prepare, swipe with an offset and completion flag,
 * release, reset and complete.
 */
package com.valrania.yxmclient.view.SwipeRefreshView;

public interface SwipeTrigger {
    public void onPrepare();

    public void onSwipe(int y, boolean isComplete);

    public void onRelease();

    public void onReset();

    public void complete();
}
