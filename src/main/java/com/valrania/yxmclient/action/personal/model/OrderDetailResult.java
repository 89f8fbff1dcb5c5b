/*
 * Response model pairing one OrderResult.OrderBean order with its DoctorBean doctor record.
 */
package com.valrania.yxmclient.action.personal.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

public class OrderDetailResult extends ResponseResult {

    public OrderResult.OrderBean order;
    public DoctorBean doctor;

}
