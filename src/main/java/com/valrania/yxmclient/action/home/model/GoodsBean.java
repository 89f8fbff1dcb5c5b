package com.valrania.yxmclient.action.home.model;

import java.io.Serializable;

/**
 * id and proId are separate fields. Prices, counts and status are all held as Strings.
 */
public class GoodsBean implements Serializable {

    //商品Id
    public String id;

    //商品图片URL地址
    public String proImage;

    //:商品名称
    public String proName;

    //商品预定数量
    public String reserveNum;

    //医生名称
    public String docName;

    public String mlowPrice;

    //医生Id
    public String docId;

    //商品简介
    public String proIntro;

    //：商品Id
    public String proId;

    //医院名称
    public String hospitalName;

    //商品状态:1 参与预定 ，2预约结束
    public String status;

    //最低价格
    public String lowPrice;

}
