/*
 * Response for a hospital detail screen. It carries the hospital, its doctors, goods, diary
 * entries and follow counts. Its nested HospitalBean and DoctorsBean share names with top-level
 * classes in this package and shadow them inside this class, so the fields here use the nested,
 * smaller or different shapes.
 */
package com.valrania.yxmclient.action.organization.model;

import com.valrania.yxmclient.action.home.model.DiaryBean;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class HospitalDetailResult extends ResponseResult {
    public String attention;
    public String hospitalChatId;
    /**
     * Resolves to the nested HospitalBean below, not the top-level one, so it has hospitalUserId,
     * scores and five images.
     */
    public HospitalBean hospital;
    public int doctorNum;
    public List<GoodsBean> goods;
    /**
     * Resolves to the nested DoctorsBean, which has no hospital, score or goods fields.
     */
    public List<DoctorsBean> doctors;
    public List<DiaryBean> diary;
    public AttentionBean attentionFanNum;

    public class AttentionBean {
        public String attentionNum;
        public String fanNum;
        public String diaryNum;
        public String moodNum;
        public String inforNum;
    }

    /**
     * Holds only the fields a detail page lists per doctor, and is not Serializable.
     */
    public static class DoctorsBean {
        public String doctorId;
        public String docIcon;
        public String docName;
        public String title;//职称
        public String wYear;//执业时间
        public List<String> tags;
    }

    /**
     * Separate from the top-level HospitalBean. The score fields here are strings too.
     */
    public static class HospitalBean {
        public String hospitalUserId;
        public String hospitalId;
        public String hospitalName;
        public String score;//评分
        public String introduce;
        public String logo;
        public String image2;
        public String image3;
        public String image4;
        public String image5;
        public String address;//地址
        public String qualification;//资质
        public String diaryNum;
        public String areaName;
        public String serviceScore;//服务评分
        public String infraScore;//设施评分
        public String telphone;//医院电话
        public String image1;
    }
}
