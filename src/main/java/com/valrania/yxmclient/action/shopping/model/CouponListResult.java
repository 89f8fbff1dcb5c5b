/*
 * Response whose myCoupon list holds the CouponBean entries returned by the coupon query.
 */
package com.valrania.yxmclient.action.shopping.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.ArrayList;

public class CouponListResult extends ResponseResult {

  public ArrayList<CouponBean> myCoupon;
}
