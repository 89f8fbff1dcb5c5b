package com.valrania.yxmclient.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valrania.yxmclient.utils.glide.GlideUtils;

/**
 * Banner page showing one goods picture, given by its url, cropped to fill the page.
 */
public class GoodsHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        GlideUtils.showCommImage(context, data, imageView);
    }
}
