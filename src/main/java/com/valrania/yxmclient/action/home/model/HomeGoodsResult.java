/*
 * Extends ResponseResult with two GoodsBean lists, goods and collect, plus an int localdata.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class HomeGoodsResult extends ResponseResult {

    public List<GoodsBean> goods;

    public List<GoodsBean> collect;

    /**
     * int field, so it defaults to 0 if never assigned.
     */
    public int localdata;

}
