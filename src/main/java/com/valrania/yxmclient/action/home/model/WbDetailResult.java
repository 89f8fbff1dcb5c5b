/*
 * Extends ResponseResult with comment and writeback lists, which share the CommentEntity type,
 * plus the detailId and writeId strings.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class WbDetailResult extends ResponseResult {

    public List<CommentEntity> comment;

    public String detailId;

    /**
     * Same element type as comment, so the two lists can be handled by shared code.
     */
    public List<CommentEntity> writeback;

    public String writeId;

    public static class CommentEntity {

        public String id;

        public String commemtTime;

        public String headImage;

        /**
         * Each entry has its own writeId in addition to the top-level writeId.
         */
        public String writeId;

        public String type;

        public String content;

        public String readed;

        public String nickName;

    }

}
