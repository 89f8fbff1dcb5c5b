/*
 * Response for hospital qualification details: business hours, two certificate images and the
 * qualification text. The nested HospitalBean shadows the top-level class of the same name, so the
 * hospital field uses this shape.
 */
package com.valrania.yxmclient.action.organization.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class HospitalZizhiResult extends ResponseResult {
    public HospitalBean hospital;

    public static class HospitalBean {
        public String hospitalId;
        public String hospitalName;
        public String businessHours;
        public String address;
        public String introduce;
        public String certificate1;
        public String certificate2;
        public String areaName;
        public String qualification;
        public String image1;
    }

}
