/*
 * Extends ResponseResult with a single DataBean holding a vote's id, docId and userId.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class VoteResultBean extends ResponseResult {

    public DataBean data;

    public static class DataBean {

        /**
         * id is an int and defaults to 0, while docId and userId are Strings.
         */
        public int id;

        public String docId;

        public String userId;

    }

}
