/*
 * Response for a doctor detail screen. It carries the doctor's profile, their diary entries and
 * goods, tag strings, the hospital's chat id and follow and fan counts. Every value except the
 * lists is a string, scores and years of practice included. Gson-style field filling is implied by
 * the public fields and the absence of constructors.
 */
package com.valrania.yxmclient.action.organization.model;

import com.valrania.yxmclient.action.home.model.DiaryBean;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class DoctorDetailResult extends ResponseResult {
    public List<DiaryBean> diary;
    public List<GoodsBean> goods;
    public DoctorinfoBean doctorinfo;
    public List<String> tags;
    public String hospitalChatId;
    public String attentioninfo;
    public AttentionBean attentionFanNum;

    /**
     * Static, so it can be created without an enclosing result.
     */
    public static class DoctorinfoBean {
        public String docIcon;
        public String docName;
        public String docId;
        public String chatId;
        public String docDesc;
        public String docUserId;
        public String hospitalId;//医院id
        public String hospitalName;//医院名称
        public String logo;
        public String score;//评分
        public String title;
        public String wYear;//执业年限
        public String telphone;

    }

    /**
     * Not static, so each instance belongs to an enclosing DoctorDetailResult. All of its counts
     * are strings.
     */
    public class AttentionBean {
        public String attentionNum;
        public String fanNum;
        public String diaryNum;
        public String moodNum;
        public String inforNum;
    }
}
