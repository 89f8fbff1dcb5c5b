/*
 * Holds a parsed server reply for diary comments: the posting user, the diary entry's details and
 * the comment thread. Every field is a public String or a list, so counts, prices and flags arrive
 * as text and must be parsed before any arithmetic. The nested classes are plain holders with no
 * behavior.
 */
package com.valrania.yxmclient.action.piyouhui.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

/**
 * 描述: 日记评论
 */
public class AddDiaryCommentResult extends ResponseResult {

    public UserEntity user;
    public DairydetailsEntity dairydetails;
    /**
     * Each comment carries its own list of replies, so the thread is two levels deep: comments,
     * then writebacks under each comment.
     */
    public List<CommentsBean> comments;

    public static class UserEntity {

        public String nickName;
        public String headImage;
        public String attention;
        public String gender;
        public String age;
        public String praise;
        public String userId;
    }

    public static class DairydetailsEntity {

        public String doctorName;
        public String hospitalId;
        public String commentNum;
        public String reserveNum;
        public String mlowPrice;
        public String goodsId;
        public String browserNum;
        public String praiseNum;
        public String content;
        public String operateTime;
        public String diaryMoodTime;
        public String hospitalName;
        public String doctorId;
        public String goodsName;
        public String proIntro;
        public String lowPrice;
        public String proImage;
        public String createtime;
        public String diaryaddMoodTime;

        /**
         * Both lists stay null unless the parsed reply fills them, so check them before iterating.
         */
        public List<String> tag;
        public List<String> image;
    }

    public static class CommentsBean {

        public String cnickName;
        public String headImage;
        public String commentContent;
        public String cuserId;
        public String commemtTime;
        public String supportNum;
        public String support;
        public String commentId;
        public String cuserType;
        /**
         * CardDetailResult reuses this class for its own comments, so a field change here affects
         * both replies.
         */
        public List<WriteBackBean> writebacks;
    }

    public static class WriteBackBean {

        public String writebackTime;
        public String wbuserId;
        public String wbcontent;
        public String wbNickname;
        public String wbuserType;
        public String writebackId;
    }
}
