/*
 * Response giving, as an int, how many more purchases remain allowed.
 */
package com.valrania.yxmclient.action.shopping.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class LimitBuyResult extends ResponseResult {
    public int mayBuy;//-1时为不限制
}
