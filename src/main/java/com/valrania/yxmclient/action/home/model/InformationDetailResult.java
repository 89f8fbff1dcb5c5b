/*
 * Extends ResponseResult with one detail entry in Data, plus a tagId kept outside it.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class InformationDetailResult extends ResponseResult {

    public Data information;

    /**
     * tagId sits beside information rather than inside Data, so it remains readable even when
     * information is null.
     */
    public String tagId;

    public static class Data {

        public String headImage;

        public String attention;

        public String informationId;

        public String nickName;

        public String smallTitle;

        public String userId;

        public String bigImage;

        public String name;

        public String createtime;

        /**
         * praise is a state flag and praiseNum a count, and both are Strings.
         */
        public String praise;

        public String praiseNum;

        public String browseNum;

        public String commentNum;

    }

}
