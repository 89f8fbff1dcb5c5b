/*
 * Adds one string field, allstring, to the shared ResponseResult fields.
 */
package com.valrania.yxmclient.action.shopping.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

/**
 *
 *  服务端签名后的支付宝订单串
 */
public class AliPayResult extends ResponseResult{
    public String allstring;

}
