package com.valrania.yxmclient.view.SwipeRefreshView;

/**
 * 加载更多监听接口
 */

public interface OnLoadMoreListener {
    /**
     * 加载更多
     */
    void onLoadMore();
}
