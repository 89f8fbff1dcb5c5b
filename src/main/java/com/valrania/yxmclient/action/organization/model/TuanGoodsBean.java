/*
 * Serializable group-buy item. The price is kept as a string.
 */
package com.valrania.yxmclient.action.organization.model;

import java.io.Serializable;

public class TuanGoodsBean implements Serializable {
    public String goodsId;
    public String goodsIntro;
    public String goodsPrice;
    public String goodsName;
    public String goodsImage;
}
