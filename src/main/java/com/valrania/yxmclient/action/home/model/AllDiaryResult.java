/*
 * Extends ResponseResult with two lists of the shared DiaryBean type.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class AllDiaryResult extends ResponseResult {

    /**
     * diary and diarys are separate fields, so callers should check both for null.
     */
    public List<DiaryBean> diary;

    public List<DiaryBean> diarys;

}
