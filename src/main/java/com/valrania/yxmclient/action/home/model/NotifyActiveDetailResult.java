/*
 * Extends ResponseResult with a single Detail entry in content, holding an id, an image and two
 * text fields.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class NotifyActiveDetailResult extends ResponseResult {

    public Detail content;

    public static class Detail {

        public String id;

        public String image;

        public String smallTitle;

        public String name;

    }

}
