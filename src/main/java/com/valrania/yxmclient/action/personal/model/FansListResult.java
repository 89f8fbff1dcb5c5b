/*
 * Response model whose attention field is an ArrayList of Fans, each with a string id, atten
 * value, nickname and head image.
 */
package com.valrania.yxmclient.action.personal.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.ArrayList;

public class FansListResult extends ResponseResult {

    public ArrayList<Fans> attention;

    public static class Fans {

        public String id;
        public String atten;
        public String nickName;
        public String headImage;
    }
}
