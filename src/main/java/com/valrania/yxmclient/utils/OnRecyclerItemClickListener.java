/*
 * Callback that receives a clicked item's view and its position.
 */
package com.valrania.yxmclient.utils;

import android.view.View;

/**
 * Recyclerview 条目点击监听接口
 */
public interface OnRecyclerItemClickListener {
	void OnItemClick(View view, int postion);
}
