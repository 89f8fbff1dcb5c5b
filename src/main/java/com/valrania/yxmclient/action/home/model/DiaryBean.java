/*
 * Diary entry shared by AllDiaryResult and HomeInfoResult.HomeDiarys; every field is a String or a
 * list of Strings.
 */
package com.valrania.yxmclient.action.home.model;

import java.util.List;

public class DiaryBean {

    public String diaryId;

    public String postimage1;

    public String content;

    public List<String> tag;

    public String commentNum;

    public String preimage1;

    public String attention;

    public String browserNum;

    /**
     * The counters and the attention and praise flags are text, so parse them before doing any
     * arithmetic.
     */
    public String praiseNum;

    public String headImage;

    public String nickName;

    public String praise;

    public String userId;

    public String userType;

}
