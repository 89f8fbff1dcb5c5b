/*
 * Response model whose data field carries the logged-in UserBean.
 */
package com.valrania.yxmclient.action.personal.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class LoginResult extends ResponseResult {

    public UserBean data;
}
