/*
 * Response whose single data string carries the lowest price result.
 */
package com.valrania.yxmclient.action.shopping.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class LowestPayResult extends ResponseResult {
    public String data;
}
