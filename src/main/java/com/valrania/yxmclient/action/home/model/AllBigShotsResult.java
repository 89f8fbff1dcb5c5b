/*
 * Extends ResponseResult with a bigshots list; each BigShotBean is a flat set of public String
 * fields describing one user.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class AllBigShotsResult extends ResponseResult {

    public List<BigShotBean> bigshots;

    public static class BigShotBean {

        public String attention;

        public String headImage;

        public String nickName;

        /**
         * attentionNum and informationNum are Strings, so they must be parsed before any
         * arithmetic or sorting.
         */
        public String attentionNum;

        public String userId;

        public String informationNum;

        public String userType;

    }

}
