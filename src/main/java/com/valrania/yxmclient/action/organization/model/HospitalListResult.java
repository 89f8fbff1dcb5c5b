/*
 * Response that wraps one page of hospitals for a list.
 */
package com.valrania.yxmclient.action.organization.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class HospitalListResult extends ResponseResult {
    public List<HospitalsBean> hospital;

}
