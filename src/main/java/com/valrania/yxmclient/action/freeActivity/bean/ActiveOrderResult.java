/*
 * Holds the response to placing an activity order: one data object with the order's id, number,
 * user, price, status, time, phone number and code.
 */
package com.valrania.yxmclient.action.freeActivity.bean;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class ActiveOrderResult extends ResponseResult {

    public DataBean data;

    public static class DataBean {
        public int id;
        public String orderNo;
        public String userId;
        public int orderPrice;
        public int orderStatus;
        public String orderTime;
        public String phoneNo;
        public String identifycode;
    }
}
