/*
 * Cosmetic product detail response. It holds a CosEntity with prices, text and limits, a list of
 * CosChildBean variants, and image lists for the carousel and detail sections. Every numeric value
 * arrives as a String and must be parsed by callers.
 */
package com.valrania.yxmclient.action.shopping.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.io.Serializable;
import java.util.List;

/***
 * 美妆详情
 */
public class CosmeticDetailResult extends ResponseResult {

   /**
    * Product-level record; the m-prefixed low and high prices form a second price range alongside
    * lowPrice and highPrice.
    */
   public CosEntity cosmatic;
    public List<CosChildBean> cosItems;//规格ITEM
    public List<String> carouselImage;
    public String chatId;
    public List<String> image;
    public List<String> image2;//需要配置数组
    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * CosmeticDetailResult.
     */
    public class CosChildBean implements Serializable {
        public String buyLimit;
        public String cosmeticId;
        public String cskuid;
        public String id;
        public String price;
        public String skuName;
        public String specification;
    }

    /**
     * Static and Serializable, so it can be passed on without its enclosing response.
     */
    public static class CosEntity implements Serializable{
        public String remarks;
        public String cId;
        public String mlowPrice;
        public String mhighPrice;
        public String lowPrice;
        public String highPrice;
        public String proImage;
        public String cName;
        public String intro;
        public String desc;
        public String desc2;
        public String enrollNum;//享受报名人数
        public String offshelfTime;//下架时间
        public String skuName;
        public String buyLimit;//限购次数,0 为不限制
    }
}
