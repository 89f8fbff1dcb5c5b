/*
 * Banner image loader that casts each item to NewtopAdsBean and loads its imgUrl through
 * GlideUtils.showCommImage, which gives the iv_defult_project placeholder and no fade.
 */
package com.valrania.yxmclient.view;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.valrania.yxmclient.action.home.model.NewHomeInfoRresult;
import com.valrania.yxmclient.utils.glide.GlideUtils;

/**
 * 类说明    轮播图的ImageLoader
 */

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any other item type throws ClassCastException here, and a null item fails when imgUrl is
        // read.
        NewHomeInfoRresult.NewtopAdsBean url = (NewHomeInfoRresult.NewtopAdsBean) path;
        GlideUtils.showCommImage(context, url.imgUrl, imageView);
    }
}
