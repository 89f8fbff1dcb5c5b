/*
 * Extends ResponseResult with a single UserBean from the personal model package.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.action.personal.model.UserBean;
import com.valrania.yxmclient.okhttp.ResponseResult;

public class RedPacketResult extends ResponseResult {

    public UserBean user;

}
