/*
 * Extends ResponseResult with one String field, collect.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class CollectInformationResult extends ResponseResult {

    //collectId:用户表示信息的收藏 collectId,没有则表示信息未被用户收藏
    public String collect;

}
