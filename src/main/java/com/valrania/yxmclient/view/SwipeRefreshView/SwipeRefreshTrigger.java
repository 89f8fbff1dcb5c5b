/*
 * Callback interface with one method, to start a refresh in the swipe refresh view.
 */
package com.valrania.yxmclient.view.SwipeRefreshView;

public interface SwipeRefreshTrigger {

    void onRefresh();
}
