/*
 * Serializable holder that pairs one goods bean from a free-goods detail result with an int type,
 * both stored in public fields by the constructor.
 */
package com.valrania.yxmclient.action.freeActivity.model;

import com.valrania.yxmclient.action.freeActivity.bean.FreeGoodsDetailResult;

import java.io.Serializable;

public class RuleModel implements Serializable{
    public FreeGoodsDetailResult.GoodsBean goodsbean;
    public int type ;

    public RuleModel(FreeGoodsDetailResult.GoodsBean bannerData , int type) {
        goodsbean = bannerData ;
        this.type = type ;
    }
}
