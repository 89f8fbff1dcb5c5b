/*
 * Banner page holder that creates an ImageView and loads a BannerBean's image URL into it through
 * GlideUtils. createView must run before UpdateUI, because UpdateUI draws into the view createView
 * stored.
 */
package com.valrania.yxmclient.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valrania.yxmclient.action.home.model.BannerBean;
import com.valrania.yxmclient.utils.glide.GlideUtils;

public class HolderView implements Holder<BannerBean> {
    private ImageView imageView;
    private String sscaleType = "";

    public HolderView() {

    }

    public HolderView(String ScaleType) {
        sscaleType = ScaleType;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // Only emptiness is tested: the default empty string gives CENTER_CROP, and any other text
        // gives FIT_CENTER.
        if (sscaleType.equals("")) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        GlideUtils.showCommImage(context, data.imgUrl, imageView);
    }
}
