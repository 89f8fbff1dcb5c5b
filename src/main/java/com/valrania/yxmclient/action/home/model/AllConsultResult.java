/*
 * Extends ResponseResult with an informations list of ConsultBean, each holding one item's id,
 * images, titles and counters.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class AllConsultResult extends ResponseResult {

    public List<ConsultBean> informations;

    public static class ConsultBean {

        public String id;

        public String icon;

        public String title;

        /**
         * The three counters are Strings rather than numbers, so parse them before comparing or
         * adding.
         */
        public String commentNum;

        public String browseNum;

        public String praiseNum;

        public String smallTitle;

    }

}
