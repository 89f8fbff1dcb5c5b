/*
 * Serializable hospital entry for lists and search. The fragment reads only its id, name and
 * image1. goodsNum is an int, while score and counts are strings.
 */
package com.valrania.yxmclient.action.organization.model;

import java.io.Serializable;
import java.util.List;

public class HospitalsBean implements Serializable {
    public String hospitalId;
    public String image1;
    public String hospitalName;
    public String qualification;
    public String address;
    public String areaName;
    public String score;
    public String attention;
    public String diaryNum;
    public int goodsNum;
    public List<String> tags;
    public List<TuanGoodsBean> goods;
}
