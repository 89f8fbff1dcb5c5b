/*
 * Reply to posting a comment: data holds the comment's id, text and author plus the ids that link
 * it to the item it was attached to.
 */
package com.valrania.yxmclient.action.piyouhui.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class CommentResult extends ResponseResult {
    public Data data;

    public static class Data {

        public String id;
        public String commentContent;
        public String informationId;

        public String objectId;

        public String moodId;
        public String userId;
    }
}
