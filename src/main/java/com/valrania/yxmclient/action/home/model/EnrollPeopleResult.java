/*
 * Extends ResponseResult with an activety list of Enroll entries and two String flags, ifend and
 * ifenroll.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class EnrollPeopleResult extends ResponseResult {

    public List<Enroll> activety;

    public String ifend;

    public String ifenroll;

    /**
     * Declaring this constructor removes the implicit no-argument constructor, and ifend is left
     * null here.
     */
    public EnrollPeopleResult(List<Enroll> activety, String ifenroll) {
        this.activety = activety;
        this.ifenroll = ifenroll;
    }

    public static class Enroll {

        public String id;

        public String headImage;

        public String nickName;

        /**
         * Only headImage is set here; id and nickName stay null unless assigned afterwards.
         */
        public Enroll(String headImage) {
            this.headImage = headImage;
        }

    }

}
