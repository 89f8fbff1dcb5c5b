/*
 * Response model wrapping one Fansnum object that carries fan count, attention count and
 * newNotify, all as strings.
 */
package com.valrania.yxmclient.action.personal.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class FansnumResult extends ResponseResult {

    public Fansnum fans;

    public static class Fansnum {

        public String fansNum;
        public String attentionNum;
        public String newNotify;

    }
}
