package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

/**
 * Two lists share the DoctorsBean type: doctors and f3.
 */
public class HomeDoctorBean extends ResponseResult {

    public List<DoctorsBean> doctors;

    // field name matches the JSON key
    public List<DoctorsBean> f3;

    /**
     * Every field is a String, rank and voteNum included, so ordering by rank needs parsing first.
     */
    public static class DoctorsBean {

        //vote:投票状态
        public String vote;

        //title:医生职称
        public String title;

        //docIcon:医生头像地址
        public String docIcon;

        //rank:排名
        public String rank;

        //voteNum:投票数量
        public String voteNum;

        //docName:医生昵称
        public String docName;

        //doctorId:医生Id
        public String doctorId;

        //userId:医生用户Id
        public String userId;

    }

}
