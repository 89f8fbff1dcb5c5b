/*
 * Response model for balance records: the balance list holds BalanceBean entries whose amount,
 * time, description, transaction and type are all strings.
 */
package com.valrania.yxmclient.action.personal.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class BalanceDetailResult extends ResponseResult {

    public List<BalanceBean> balance;

    public static class BalanceBean {

        public String balance;
        public String createtime;
        public String desc;
        public String transaction;
        public String type;


    }
}
