/*
 * Response model for a third-party login that carries one ThirdUser in the user field. ThirdUser
 * is Serializable and holds identity, profile, chat, key and status values, every one of them as a
 * string.
 */
package com.valrania.yxmclient.action.personal.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.io.Serializable;

public class ThirdLoginResult extends ResponseResult {

    public ThirdUser user;

    public static class ThirdUser implements Serializable{

        public String id;
        public String username;
        public String password;
        public String type;
        public String remarks;
        public String nickName;
        public String headImage;
        public String phoneNum;
        public String gender;
        public String attentionNum;
        /**
         * authKey and accessToken sit in the same Serializable object as the profile fields, so
         * they travel wherever a ThirdUser is passed.
         */
        public String authKey;
        public String accessToken;
        public String chatId;
        public String regisCode;
        public String blacklist;
        public String status;
        public String backend;


    }
}
