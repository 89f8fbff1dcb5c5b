/*
 * Serializable doctor list entry. goodsNum is the only numeric field, while the score, follow and
 * diary counts are strings. goods holds group-buy items.
 */
package com.valrania.yxmclient.action.organization.model;

import java.io.Serializable;
import java.util.List;

public class DoctorsBean implements Serializable {
    public String doctorId;
    public String docIcon;
    public String docName;
    public String attention;
    public String diaryNum;
    public String doctorScore;
    public String title;//职称
    public String hospitalId;
    public String hospitalName;
    public String wYear;//执业时间
    public int goodsNum;
    public List<String> tags;
    public List<TuanGoodsBean> goods;
}
