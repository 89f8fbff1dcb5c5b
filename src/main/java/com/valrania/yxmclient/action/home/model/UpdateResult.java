/*
 * Extends ResponseResult with one UpdateInfo entry describing an available update.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class UpdateResult extends ResponseResult {

    public UpdateInfo updateinfo;

    public static class UpdateInfo {

        public String id;

        public String desc;

        public String tag;

        /**
         * versionNumber is a String, so ordering versions needs parsing rather than string
         * comparison.
         */
        public String versionNumber;

        public String appType;

        public String url;

    }

}
