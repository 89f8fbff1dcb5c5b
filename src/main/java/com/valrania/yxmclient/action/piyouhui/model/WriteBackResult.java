/*
 * Reply to posting a reply to a comment; data gives the new reply's id, its comment id, its author
 * and its text.
 */
package com.valrania.yxmclient.action.piyouhui.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

/**
 * 描述: 美丽日记，回复被评论
 */
public class WriteBackResult extends ResponseResult {
    public Data data;

    public static class Data {

        public String id;
        public String commentId;
        public String userId;
        public String content;
    }
}
