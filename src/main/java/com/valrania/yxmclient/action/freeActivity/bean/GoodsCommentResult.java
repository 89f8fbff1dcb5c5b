/*
 * Holds the response to posting a goods comment: one data object with ids, the comment text and
 * its type.
 */
package com.valrania.yxmclient.action.freeActivity.bean;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class GoodsCommentResult extends ResponseResult {

    public DataBean data;

    public static class DataBean {
        public int id;
        public String objectId;
        public String userId;
        public String commentContent;
        public String type;
    }
}
