/*
 * Serializable entry in the activity list, holding display name, text, image, sign-up count,
 * status and ids as strings.
 */
package com.valrania.yxmclient.action.shopping.model;

import java.io.Serializable;

/**
 *
 *  活动列表bean
 */
public class ActiveBean implements Serializable {
    public String name;
    public String smallTitle;//活动描述
    public String image;//图片
    public String applyNum;//报名人数
    public String activityStatus;//活动状态
    public String id;
    public String cycleId;//医生周期id
}
