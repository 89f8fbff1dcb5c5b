/*
 * Group list reply split into followed groups, hot groups and a general list in cycles.
 */
package com.valrania.yxmclient.action.piyouhui.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class GroupListResult extends ResponseResult {
    public List<GroupBean> attented;//关注的圈子
    public List<GroupBean> hotCycle;//热门圈子
    public List<GroupBean> cycles;

}
