/*
 * One group with its id, name, image, follow state, introduction and tags. It is Serializable, so
 * it can travel in an Intent.
 */
package com.valrania.yxmclient.action.piyouhui.model;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable{
    public String cycleId;
    public String cname;

    public String image;

    public String attention;
    public String introduce;
    public List<String> tags;
    public String type;

    /**
     * The constructor leaves type unset, so it stays null until assigned.
     */
    public GroupBean(String cycleId, String cname, String image, String attention, String introduce, List<String> tags) {
        this.cycleId = cycleId;
        this.cname = cname;
        this.image = image;
        this.attention = attention;
        this.introduce = introduce;
        this.tags = tags;
    }


}
