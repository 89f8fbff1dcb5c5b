/*
 * Extends ResponseResult with items, the top level of a two-level category tree.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class GoodsItemAllResult extends ResponseResult {

    public List<GoodsType> items;

}
