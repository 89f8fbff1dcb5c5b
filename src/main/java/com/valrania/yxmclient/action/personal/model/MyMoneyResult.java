/*
 * Response model carrying a single balance value as a string.
 */
package com.valrania.yxmclient.action.personal.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class MyMoneyResult extends ResponseResult {

    public String balance;
}
