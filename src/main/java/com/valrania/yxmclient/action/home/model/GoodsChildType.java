/*
 * Serializable category entry that carries an id, a name and a selection flag.
 */
package com.valrania.yxmclient.action.home.model;

import java.io.Serializable;

public class GoodsChildType implements Serializable {

    //类目ID
    public String mbuyId;

    //类目名称,
    public String mName;

    //用于记录商品列表选择状态
    public boolean isSelect;

    /**
     * Only mName is set; mbuyId starts null and isSelect false, and no no-argument constructor
     * exists.
     */
    public GoodsChildType(String mName) {
        this.mName = mName;
    }
}
