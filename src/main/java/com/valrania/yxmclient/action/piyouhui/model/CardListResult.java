/*
 * A group's post list reply: the group header in cycle, the user's own posts in myMood and the
 * general post list in moodList.
 */
package com.valrania.yxmclient.action.piyouhui.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class CardListResult extends ResponseResult {

    public GroupData cycle;
    public List<CardBean> myMood;
    public List<CardBean> moodList;

    public class GroupData {

        public String image;
        public String id;
        public String moodNum;
        public String attention;
        public String name;
    }

}
