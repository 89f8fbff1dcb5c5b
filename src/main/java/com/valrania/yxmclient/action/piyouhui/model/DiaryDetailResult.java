/*
 * Parsed reply for a diary's details: the diary with its linked product, hospital and doctor, the
 * author's profile, and a list of later entries. The three nested classes implement Serializable,
 * so they can be put into an Intent or Bundle. The outer class is serializable only if
 * ResponseResult is, since it does not declare the interface itself.
 */
package com.valrania.yxmclient.action.piyouhui.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 美丽日记详情
 */
public class DiaryDetailResult extends ResponseResult {

    public DiaryEntity diary;
    public UserEntity user;
    /**
     * totalNum is text like the other counters and must be parsed before it is used as a number.
     */
    public String totalNum;
    public List<String> tagIds;
    /**
     * Each DiaryaddEntity is one follow-up entry with its own images, tags and praise and comment
     * counters.
     */
    public List<DiaryaddEntity> diaryadd;

    public static class DiaryEntity implements Serializable{

        public String goodsName;
        public String lowPrice;
        public String operateTime;
        public String goodsIntro;
        public String doctorId;
        public String goodsImage;
        public String goodsId;
        public String safetyEffect;
        public String hospitalName;
        public String diaryId;
        public String hospitalId;
        public String infrastructure;
        public String service;
        public String mlowPrice;
        public String doctorName;
        public String reserveNum;
        public List<String> tag;
        /**
         * Both lists stay null unless the parsed reply fills them.
         */
        public List<String> preimage;


    }

    public static class UserEntity implements Serializable{

        public String nickName;
        public String headImage;
        public String attention;
        public String name;
        public String age;
        public String gender;
        public String userId;
        public String praise;
        public String userType;
        public String collect;

    }

    public static class DiaryaddEntity implements Serializable{

        public String browserNum;
        public String commentNum;
        public String content;
        public String diaryaddId;
        public String moodTime;
        public String createtime;
        public List<String> images;
        public List<String> tags;
        public String praiseNum;
        public String praise;
    }
}
