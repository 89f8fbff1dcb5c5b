/*
 * Serializable user profile returned in LoginResult.data. Identity, contact details, chat id and
 * even the attentionNum and fansNum counts are all kept as strings.
 */
package com.valrania.yxmclient.action.personal.model;

import java.io.Serializable;

public class UserBean  implements Serializable {

    public String type;
    public String userId;
    public String userName;
    public String nickName;
    public String headImage;//用户头像
    public String phoneNum;//用户电话号码
    public String gender;
    public String authKey;
    public String attentionNum;//关注人数
    public String fansNum;//用户粉丝数
    public String chatId;
    public String blacklist;
    public String attention;


    /**
     * newuser is a String, not a boolean, so callers must compare its text.
     */
    public String newuser;
}
