/*
 * Response wrapper whose activety list holds ActiveBean entries next to the ResponseResult fields.
 */
package com.valrania.yxmclient.action.shopping.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class ActiveListResult extends ResponseResult{
   public List<ActiveBean> activety;

}
