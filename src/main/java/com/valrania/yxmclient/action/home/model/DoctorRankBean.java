/*
 * Serializable set of String fields for one ranked doctor, including a vote count and a vote
 * state.
 */
package com.valrania.yxmclient.action.home.model;

import java.io.Serializable;

public class DoctorRankBean implements Serializable {

    public String docName;

    public String headImage;

    /**
     * voteCount is a String, so rank ordering needs parsing first.
     */
    public String voteCount;

    public String voteState;

    public String docTitle;

}
