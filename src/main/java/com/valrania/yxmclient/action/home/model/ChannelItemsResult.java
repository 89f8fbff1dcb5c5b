/*
 * Extends ResponseResult with two lists of ChannelItemBean, split into defaultItems and
 * otherItems.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.greendao.ChannelItemBean;
import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class ChannelItemsResult extends ResponseResult {

	public List<ChannelItemBean> defaultItems;

	/**
	 * Either list stays null when it is not set, so check both before iterating.
	 */
	public List<ChannelItemBean> otherItems;

}
