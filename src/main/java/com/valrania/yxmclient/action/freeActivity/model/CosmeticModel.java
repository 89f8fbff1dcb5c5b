/*
 * Serializable holder for one goods bean from a free-goods detail result; the constructor only
 * stores the bean in the public goodsbean field.
 */
package com.valrania.yxmclient.action.freeActivity.model;

import com.valrania.yxmclient.action.freeActivity.bean.FreeGoodsDetailResult;

import java.io.Serializable;

public class CosmeticModel implements Serializable {
    public FreeGoodsDetailResult.GoodsBean goodsbean;

    public CosmeticModel(FreeGoodsDetailResult.GoodsBean bannerData) {
        goodsbean = bannerData ;
    }
}
