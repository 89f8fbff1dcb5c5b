/*
 * The user's diary list reply: each item gives a diary id, an operation time and tags.
 */
package com.valrania.yxmclient.action.piyouhui.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class MyDiaryResult extends ResponseResult {


    public List<DiaryItem> diary;


    public static class DiaryItem {

        public String diaryId;
        public String operateTime;
        public List<String> tag;

    }
}
