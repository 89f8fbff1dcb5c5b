/*
 * Holds a user's profile values, every field a public String, and is Serializable so instances can
 * go through Java serialization.
 */
package com.hyphenate.easeui.model;

import java.io.Serializable;

/**
 * Easemob用户信息
 */

public class UserBean implements Serializable {

    public String userId;
    public String userName;
    public String nickName;
    public String chatId;
    public String attention;
    public String headImage;
    public String gender;
    public String authKey;
    public String fansNum;
    public String attentionNum;

}
