/*
 * Serializable ad entry made of public String fields, so it can be passed whole in serialized
 * form.
 */
package com.valrania.yxmclient.action.home.model;

import java.io.Serializable;

public class BannerBean implements Serializable {

    //图片链接
    public String imgUrl;

    public String cycleId;

    public String adName;

    public String remarks;

    public String clickUrl;

    public String objectId;

    /**
     * type is free text; nothing in this class restricts its values.
     */
    public String type;

    public String adId;

}
