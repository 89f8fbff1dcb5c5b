package com.valrania.yxmclient.base;

/**
 * The extras of a JPush notification (EXTRA_EXTRA, a JSON object with these keys). The first
 * non-empty id among proId, actId, infoId, activityId and communityId picks the screen that
 * opening the notification starts.
 */
public class JPushBean {
    /** 商品id */
    public String proId;
    /** 特惠活动id */
    public String actId;
    /** 资讯id */
    public String infoId;
    /** 免费试用id */
    public String activityId;
    /** 社区活动id */
    public String communityId;
    /** 社区活动所在圈子id */
    public String cycleId;
    /** "goods" for a free-trial goods item */
    public String type;
    public String pushName;
    public String pushImage;
    public String pushRemark;
    /** 资讯的链接, optional */
    public String clickUrl;
}
