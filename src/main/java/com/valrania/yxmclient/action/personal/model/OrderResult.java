/*
 * Response model for orders, exposing two OrderBean lists, orders3 and data, which are filled by
 * field name from the response. OrderBean is Serializable and keeps prices, statuses and times as
 * strings, so callers must parse them before doing any arithmetic or comparison.
 */
package com.valrania.yxmclient.action.personal.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.io.Serializable;
import java.util.List;

public class OrderResult extends ResponseResult {

    public List<OrderBean> orders3;
    public List<OrderBean> data;

    public static class OrderBean implements Serializable{
        public String evaluate;
        public String validateTime;
        public String diary;
        public String remarks;
        public String childname;
        public String bank;
        public String singleSetPrice;
        public String setPrice;
        public String orderNum;
        public String orderPrice;
        public String proId;
        public String proName;
        public String proImage;
        public String couponId;
        public String orderCoupon;
        /**
         * Only numeric field of the bean; as a primitive int it cannot be null and stays 0 when no
         * value is set.
         */
        public int goodsNumber;
        public String proIntro;
        public String orderStatus;
        public String orderType;
        public String setStatus;
        public String phoneNum;
        public String balance;
        public String lastPayMoney;
        public String payTime;
        public String orderId;

    }
}
