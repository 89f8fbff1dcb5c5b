package com.valrania.yxmclient.view.SwipeRefreshView;

/**
 * 下拉刷新监听接口
 */

public interface OnRefreshListener {
    /**
     * 刷新
     */
    void onRefresh();
}
