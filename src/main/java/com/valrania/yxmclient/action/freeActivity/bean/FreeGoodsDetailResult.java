/*
 * Holds the detail response for one free-trial goods item: the goods record, an enrolment flag
 * kept as text, and lists of comments, winners and related goods. Within the nested beans every
 * value is a String, counts, prices and times included, apart from the image list and the reply
 * list.
 */
package com.valrania.yxmclient.action.freeActivity.bean;

import com.valrania.yxmclient.action.piyouhui.model.AddDiaryCommentResult;
import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class FreeGoodsDetailResult extends ResponseResult {

    public GoodsBean goods;
    public String ifenroll;

    public List<CommentsBean> comments;

    public List<WinnersBean> winners;

    public List<ReletivegoodsBean> reletivegoods;

    public static class GoodsBean {
        public String id;
        public String proName;
        public String hospitalName;
        public String hospitalId;
        public String browseNum;
        public String score;
        public String lowPrice;
        public String highPrice;
        public String reserveNum;
        public String buyLimit;
        public String proIntro;
        public String mbuyType;
        public String remainTime;
        /**
         * Shelf times stay as text here. The list adapter parses its own beans' times as
         * "yyyy-MM-dd HH:mm:ss", but this class does no parsing.
         */
        public String onshelfTime;
        public String offshelfTime;
        public List<String> image;
        public String status;
    }

    public static class CommentsBean {
        public String commentId;
        public String cnickName;
        public String cuserId;
        public String cuserType;
        public String commentContent;
        public String commemtTime;
        public String headImage;
        public String support;
        public String supportNum;
        /**
         * Replies to a comment reuse the write-back bean type from the diary comment result rather
         * than a type of their own.
         */
        public List<AddDiaryCommentResult.WriteBackBean> writebacks;
    }

    public static class WinnersBean {
        public String attention;
        public String headImage;
        public String userType;
        public String id;
        public String nickName;
    }

    public static class ReletivegoodsBean {
        public String docId;
        public String docName;
        public String hospitalName;
        public String proId;
        public String proName;
        public String proIntro;
        public String proImage;
        public String mlowPrice;
        public String lowPrice;
        public String reserveNum;
    }
}
