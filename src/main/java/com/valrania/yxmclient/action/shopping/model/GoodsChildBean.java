/*
 * Serializable purchasable variant of a goods item; price, setPrice and buyLimit are strings that
 * callers parse.
 */
package com.valrania.yxmclient.action.shopping.model;

import java.io.Serializable;

public class GoodsChildBean implements Serializable {
    public String id;
    public String skuid;
    public String goodsId;
    public String skuName;
    public String specification;//规格
    public String price;//单价
    public String setPrice;//套装价
    public String buyLimit;//限购次数
}
