/*
 * Response to submitting an order; data holds the created order's ids, number, price, coupon,
 * status and time as strings.
 */
package com.valrania.yxmclient.action.shopping.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class MakeOrderResult extends ResponseResult {
    public String ifpay;//保留字段
    public OrderData data;

    public static class OrderData {
        public String id;
        public String couponId;
        public String userId;
        public String orderNo;
        public String orderPrice;
        public String phoneNo;//保留
        public String orderCoupon;
        public String orderStatus;
        public String orderTime;
    }
}
