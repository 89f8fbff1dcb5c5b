/*
 * Extends ResponseResult with a home response made of top ads, two cosmetic blocks, information
 * and beautifuls feeds, a recommend feed, two time strings and an int localdata. Each block has
 * its own nested static type, and most fields are Strings, so counts and flags arrive as text.
 * Reference fields that are never set remain null, so each list and block needs a null check
 * before use.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class NewHomeInfoRresult extends ResponseResult {

    /**
     * NewtopAdsBean has the same eight field names as BannerBean, but it is a separate type and
     * does not implement Serializable.
     */
    public List<NewtopAdsBean> newtopAds;

    /**
     * Cosmetic2 and Cosmetic have identical fields yet are different classes, so neither can be
     * assigned to the other.
     */
    public Cosmetic2 cosmetic2;

    public Cosmetic cosmetic;

    public List<InformationBean> information;

    /**
     * The recommend list below reuses BeautifulsBean, so both feeds share a single shape.
     */
    public List<BeautifulsBean> beautifuls;

    /**
     * 推荐，request = recommend
     */
    public List<BeautifulsBean> recommend;

    /**
     * 时间
     */
    public String rTime;

    /**
     * 更新时间
     */
    public String refreshTime;

    /**
     * int field, so it is 0 when not set.
     */
    public int localdata;

    public static class NewtopAdsBean {
        public String cycleId;
        public String imgUrl;
        public String remarks;
        public String adId;
        public String type;
        public String clickUrl;
        public String objectId;
        public String adName;
    }

    public static class Cosmetic2 {
        public String imgUrl;
        public String type;
        public String source;
        public String objectId;
        public String title;
        public String days;
    }

    public static class Cosmetic {
        public String imgUrl;
        public String type;
        public String source;
        public String objectId;
        public String title;
        public String days;
    }

    public static class InformationBean {
        public String objectId;
        public String type;
        public String image2;
        public String image3;
        public String createtime;
        public String bigImage;
        public String name;
        public String tag1;
        public String praiseNum;
        public String browseNum;
        public String tag2;
        public String tag3;
        public String headImage;
        public String attention;
        public String commentNum;
        public String content;
        /**
         * inforpraise and diarypraise sit side by side in one entry.
         */
        public String inforpraise;
        public String nickName;
        public String diarypraise;
        public String userId;
        public String userType;
        public String cyclename;
    }

    public static class BeautifulsBean {
        public String objectId;
        public String type;
        public String image3;
        public String createtime;
        public String cyclename;
        public String attention;
        public String tag1;
        public String tag2;
        public String tag3;
        public String diarypraise;
        public String headImage;
        /**
         * The counters are split into infor-prefixed and diary-prefixed sets beside a single type
         * field, and nothing in this class links type to which set is filled.
         */
        public String inforcommentNum;
        public String nickName;
        /**
         * Image fields named with Or each hold one of two images in a single slot.
         */
        public String postImageOrImage2;
        public String inforpraise;
        public String inforbrowseNum;
        public String diaryContent;
        public String diaryPraiseNum;
        public String inforpraiseNum;
        public String diaryCommentNum;
        public String preImageOrImage1;
        public String diaryBrowserNum;
        public String inforName;
        public String userId;
        public String userType;
    }

}
