/*
 * Response for the paged goods list, reusing GoodsBean from the home package for each entry.
 */
package com.valrania.yxmclient.action.shopping.model;

import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class GoodsListResult  extends ResponseResult {
    public List<GoodsBean> goods;
}
