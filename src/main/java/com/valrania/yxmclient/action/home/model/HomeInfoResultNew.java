/*
 * Extends ResponseResult with a home response whose feeds, namely information, beautifuls, hots,
 * selecteds and informations, all use the nested InfoBean type.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class HomeInfoResultNew extends ResponseResult {

    public int localdata;

    public List<ItemsEntity> items;

    public List<InfoBean> information;

    public List<InfoBean> beautifuls;

    public List<CyclesBean> cycles;

    public List<Bigshots> bigshots;

    public List<BannerBean> topAds;

    public List<InfoBean> hots;

    public List<InfoBean> selecteds;

    /**
     * informations and information are two separate fields of the same type.
     */
    public List<InfoBean> informations;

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
         * userType exists only on this InfoBean and not on the one in HomeInfoResultMixNew.
         */
        public String userType;

        public String attention;//"0",状态（0：未关注；1：已关注）

        public String commentNum;//"150",//评论情况

        public String praise;//"0"状态 0：未点赞；1：已点赞

    }

    /**
     * These nested types match those in HomeInfoResultMixNew field for field but are distinct
     * classes.
     */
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
