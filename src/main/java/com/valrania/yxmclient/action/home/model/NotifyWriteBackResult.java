/*
 * Extends ResponseResult with two lists, writeback and comment, of different nested types, plus an
 * int num.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class NotifyWriteBackResult extends ResponseResult {

    /**
     * Kept apart from both lists and not computed from their sizes.
     */
    public int num;

    public List<Writeback> writeback;

    public List<Comment> comment;

    /**
     * Comment identifies its target with detailId, otherId and moodId and has no id of its own.
     */
    public static class Comment {

        public String detailId;

        public String type;

        public String headImage;

        public String otherId;

        public String commemtTime;

        public String moodId;

        public String commentContent;

        public String readed;

        public String nickName;

    }

    /**
     * Writeback carries its own id alongside commentId and writebackId, so three id fields have to
     * be kept apart.
     */
    public static class Writeback {

        public String headImage;

        public String objectId;

        public String id;

        public String content;

        public String readed;

        public String type;

        public String commemtTime;

        public String nickName;

        public String commentId;

        public String writebackId;

    }

}
