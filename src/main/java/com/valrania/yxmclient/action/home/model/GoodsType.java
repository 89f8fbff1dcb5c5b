/*
 * Parent category that holds its child categories in data, with an int pid.
 */
package com.valrania.yxmclient.action.home.model;

import java.io.Serializable;
import java.util.List;

public class GoodsType implements Serializable {

    public List<GoodsChildType> data;

    //父类目id
    public int pid;

    //父类目名称
    public String pName;

}
