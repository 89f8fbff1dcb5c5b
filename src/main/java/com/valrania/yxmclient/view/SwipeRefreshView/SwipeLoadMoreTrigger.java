/*
 * Callback interface with one method, to start loading more content in the swipe refresh view.
 */
package com.valrania.yxmclient.view.SwipeRefreshView;

public interface SwipeLoadMoreTrigger {

    void onLoadMore();
}
