/*
 * Reply to posting a diary entry; diaryadd.diaryId carries the resulting diary id.
 */
package com.valrania.yxmclient.action.piyouhui.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

/**
 * 描述: 发表日记返回值
 */
public class WriteDiaryResult extends ResponseResult {

    public DiaryId diaryadd;

    public class DiaryId{
        public String diaryId;
    }
}
