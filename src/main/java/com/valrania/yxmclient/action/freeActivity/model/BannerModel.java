/*
 * Serializable holder that wraps one goods bean from a free-goods detail result in a public field,
 * for use as banner data.
 */
package com.valrania.yxmclient.action.freeActivity.model;

import com.valrania.yxmclient.action.freeActivity.bean.FreeGoodsDetailResult;

import java.io.Serializable;

public class BannerModel implements Serializable{
    public FreeGoodsDetailResult.GoodsBean goodsbean;

    public BannerModel(FreeGoodsDetailResult.GoodsBean bannerData) {
        goodsbean = bannerData ;
    }
}
