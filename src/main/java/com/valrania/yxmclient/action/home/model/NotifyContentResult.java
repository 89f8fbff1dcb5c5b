/*
 * Extends ResponseResult with a list of notification Content entries and an int num.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class NotifyContentResult extends ResponseResult {

    public List<Content> content;

    /**
     * num is separate from content; nothing here derives it from content.size(), so the two can
     * differ.
     */
    public int num;

    public static class Content {

        public String id;

        public String ntime;

        public String status;

        public String userId;

        public String remarks;

        public String headImage;

        /**
         * readed is a String, not a boolean, so compare it as text.
         */
        public String readed;

        public String objectId;

        public String type;

        public String nickName;

        public String content;

    }

}
