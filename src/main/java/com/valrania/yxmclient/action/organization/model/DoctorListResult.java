/*
 * Response that wraps one page of doctors for a list.
 */
package com.valrania.yxmclient.action.organization.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class DoctorListResult extends ResponseResult {
    public List<DoctorsBean> doctors;

}
