/*
 * Extends ResponseResult with a bulletins list of BBSBean entries, each holding an id, icon and
 * title.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class BBSResult extends ResponseResult {

    public List<BBSBean> bulletins;

    /**
     * BBSBean is a non-static inner class, so building one by hand needs an enclosing BBSResult
     * instance.
     */
    public class BBSBean {

        public String id;

        public String icon;

        public String title;

    }

}
