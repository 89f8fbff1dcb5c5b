/*
 * A single post's detail reply: the post itself, its comments (shaped like diary comments) and the
 * users who praised it.
 */
package com.valrania.yxmclient.action.piyouhui.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class CardDetailResult extends ResponseResult {

    public CardBean mood;
    public String Collect;
    public String selfPraise;
    public List<AddDiaryCommentResult.CommentsBean> comments;
    public List<PraisesEntity> praises;


    public static class PraisesEntity {

        public String nickName;
        public String userId;
        public String headImage;
    }
}
