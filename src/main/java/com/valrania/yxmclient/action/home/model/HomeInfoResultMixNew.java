/*
 * Extends ResponseResult with a home response that covers items, information, beautifuls, cycles,
 * bigshots, two ad lists and hot and selected lists. Its nested types share names with those in
 * HomeInfoResultNew but are distinct classes, so values cannot be assigned between the two without
 * copying field by field.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

/**
 * 综合了原有HomeInfoResult 与 HomeInfoResultNew的数据
 * */
public class HomeInfoResultMixNew extends ResponseResult {

    /**
     * int, so it defaults to 0 if not set.
     */
    public int localdata;

    public List<ItemsEntity> items;

    /**
     * information and beautifuls both use InfoMixDiaryBean, whereas HomeInfoResultNew uses
     * InfoBean for the same two fields.
     */
    public List<InfoMixDiaryBean> information;

    public List<InfoMixDiaryBean> beautifuls;

    public List<CyclesBean> cycles;

    public List<Bigshots> bigshots;

    /**
     * 时间
     */
    public String rTime;

    /**
     * topAds and newtopAds are separate lists of the same BannerBean type.
     */
    public List<BannerBean> topAds;

    public List<BannerBean> newtopAds;

    public List<InfoBean> hots;

    public List<InfoBean> selecteds;


    /**
     * This InfoBean has no userType field, unlike HomeInfoResultNew.InfoBean.
     */
    public static class InfoBean {

        public String cyclename;

        public String createtime;

        public String informationId;

        public String browser;

        public String name;

        public String headImage;

        public String nickName;

        public String bigImage;

        public String userId;

        public String attentionNum;

        public String mName;
        
        public String praiseNum;

        /**
         * Status flags such as this one are String values that need comparing as text.
         */
        public String attention;//"0",状态（0：未关注；1：已关注）

        public String commentNum;//"150",//评论数

        public String praise;//"0"状态 0：未点赞；1：已点赞

    }

    public static class InfoMixDiaryBean {
    	
    	public String cyclename;
    	
        public String objectId;
    	
        public String commentNum;
    	
        /**
         * Diary and information praise states are held in separate fields, diarypraise and
         * inforpraise.
         */
        public String diarypraise;//点赞
    	
        public String inforpraise;

        public String attention;

        public String headImage;

        public String nickName;

        public String userId;

        public String praiseNum;

        public String type;

        /**
         * Tags come as three fixed slots rather than a list, so any of them may be null.
         */
        public String tag1;

        public String tag2;

        public String tag3;

        public String browseNum;

        public String createtime;

        public String name;

        public String content;

        public String bigImage;

    }

    public static class ItemsEntity {

        public String name;

        public String id;

        public String imagUrl;

    }

    public static class CyclesBean {

        public String image;

        public String name;

        public String cycleId;

    }

    public static class Bigshots {

        public String headImage;

        public String nickName;

        public String userId;

        public String attentionNum;

        public String attention;

        public String informationNum;

    }

}
