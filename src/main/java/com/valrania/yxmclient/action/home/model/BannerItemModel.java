/*
 * Serializable holder that wraps a list of BannerBean so the whole ad list travels as one object.
 */
package com.valrania.yxmclient.action.home.model;

import java.io.Serializable;
import java.util.List;

/**
 *  传递给三级页面的广告数据
 * */
public class BannerItemModel implements Serializable {

    public List<BannerBean> bannerData;

    public BannerItemModel(List<BannerBean> bannerData) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // here.
        this.bannerData = bannerData;
    }

}
