/*
 * One post with its author's profile and counters, all as text; CardListResult and
 * CardDetailResult both carry it.
 */
package com.valrania.yxmclient.action.piyouhui.model;

import java.util.List;

public class CardBean {

    public String praise;
    public String viewsNum;
    public String moodId;
    public String gender;
    public String createTime;
    public String nickName;
    public String commentNum;
    public String userType;
    public String userId;
    public String moodContent;
    public String headImage;
    public String chatId;
    public String praiseNum;
    public String attention;

    /**
     * Both lists stay null unless the parsed reply fills them.
     */
    public List<String> image;
    public List<String> tags;

}
