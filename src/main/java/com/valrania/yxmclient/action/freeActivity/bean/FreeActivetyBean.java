/*
 * Holds the free-activity list response; each DataBean feeds one FreeTryAdapter row.
 */
package com.valrania.yxmclient.action.freeActivity.bean;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class FreeActivetyBean extends ResponseResult {

    public List<DataBean> data;

    public static class DataBean {

        public String objectId;
        public String title;
        public String browseNum;
        public String buyLimit;
        public String proImage;
        /**
         * The adapter compares this with "未开始", "进行中" and "已结束" and rewrites it as countdowns end.
         */
        public String status;
        public String type;
        public String remainTime;
        public String offshelfTime;
        public String onshelfTime;

    }
}
