package com.valrania.yxmclient.action.shopping.model;

import java.io.Serializable;

/**
 * 优惠券Bean
 */
public class CouponBean implements Serializable {

   public String id;
   /**
    * Amounts and dates are strings, so parse couponPrice before adding it to totals.
    */
   public String couponPrice;//优惠券价格
   public String indate;//使用期限
   public String couponName;//优惠券名称
   public String couponLimit;//使用限制
   public String remarks;//发放限制
   public String endTime;//使用截止时间
   public String validation;//是否失效
   public String areaId;
}
