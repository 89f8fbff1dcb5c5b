/*
 * Static helpers that load an image into an ImageView through Glide request chains, each pairing a
 * source with a placeholder and, for some, a bitmap transform. Sources are URL strings, drawable
 * resource ids or a local file path; avatar and hospital-logo loads are cropped to a circle, and
 * other loads get rounded corners or blur. Every call builds a fresh request from Glide.with on
 * the given Context and ends in into on the target view.
 */
package com.valrania.yxmclient.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrania.yxmclient.R;

import java.io.File;

public class GlideUtils {


    // 头像的加载
    public static void showIcon(Context mContext, String avater_url, ImageView mAvater_imageview) {
        // comm_female shows until the URL loads, then the result is cropped to a circle and faded
        // in.
        Glide.with(mContext)
                .load(avater_url)
                .crossFade()
                .bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.drawable.comm_female)
                .into(mAvater_imageview);
    }

    // 医院logo的加载
    public static void showHosLogo(Context mContext, String hos_logo, ImageView mAvater_imageview) {
        Glide.with(mContext)
                .load(hos_logo)
                .crossFade()
                .bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.drawable.hos_default_logo)
                .into(mAvater_imageview);
    }

    // 加载本地资源的头像
    public static void showLocalIcon(Context mContext, int resId, ImageView mAvater_imageview) {
        // Same circle crop and placeholder as showIcon, but the source is a drawable resource id.
        Glide.with(mContext)
                .load(resId)
                .crossFade()
                .placeholder(R.drawable.comm_female)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(mAvater_imageview);
    }

    // 普通图片的加载
    public static void showCommImage(Context mContext, String url, ImageView mImageView) {
        // dontAnimate comes after crossFade and takes its place, so the image appears without a
        // fade.
        Glide.with(mContext)
                .load(url)
                .crossFade()
                .placeholder(R.drawable.iv_defult_project)
                .dontAnimate()
                .into(mImageView);
    }

    // 普通图片的加载  首页使用
    public static void showCommHomeImage(Context mContext, String url, ImageView mImageView) {
        // Same chain as showCommImage with the defaultih placeholder.
        Glide.with(mContext)
                .load(url)
                .crossFade()
                .placeholder(R.drawable.defaultih)
                .dontAnimate()
                .into(mImageView);
    }

    /**
     * Same chain as showCommImage with the big_shot_icon placeholder.
     */
    public static void showShotCommImage(Context mContext, String url, ImageView mImageView) {
        Glide.with(mContext)
                .load(url)
                .crossFade()
                .placeholder(R.drawable.big_shot_icon)
                .dontAnimate()
                .into(mImageView);
    }

    // 本地资源图片的加载
    public static void showLocaImage(Context mContext, int resId, ImageView mImageView) {
        // Loads a drawable resource id with a fade and no transform; comm_not_found is the
        // placeholder.
        Glide.with(mContext).load(resId)
                .crossFade()
                .placeholder(R.drawable.comm_not_found)
                .into(mImageView);
    }

    // 圆角图片的加载
    public static void showRoundCornerImage(Context mContext, String url, ImageView mImageView) {
        // Rounded corners with the values 10 and 10 and no fade; showBigRoundCornerImage passes 25
        // and 25 instead.
        Glide.with(mContext)
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.iv_defult_project)
                .bitmapTransform(new RoundedCornersTransformation(mContext, 10, 10))
                .into(mImageView);
    }

    // 大圆角图片的加载
    public static void showBigRoundCornerImage(Context mContext, String url, ImageView mImageView) {
        Glide.with(mContext)
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.iv_defult_project)
                .bitmapTransform(new RoundedCornersTransformation(mContext, 25, 25))
                .into(mImageView);
    }


    // 模糊图片的加载
    public static void showBlurImage(Context mContext, String url, ImageView mImageView) {
        // Blur with the value 25 and the iv_defult_project placeholder; the four-argument overload
        // takes its placeholder from the caller and passes 30.
        Glide.with(mContext)
                .load(url)
                .crossFade()
                .placeholder(R.drawable.iv_defult_project)
                .bitmapTransform(new BlurTransformation(mContext, 25))
                .into(mImageView);
    }

    // 模糊图片的加载
    public static void showBlurImage(Context mContext, String url, ImageView mImageView,int defultBg) {
        // defultBg must be a drawable resource id, since placeholder takes it in place of a fixed
        // drawable.
        Glide.with(mContext)
                .load(url)
                .crossFade()
                .centerCrop()
                .placeholder(defultBg)
                .bitmapTransform(new BlurTransformation(mContext, 30))
                .into(mImageView);
    }

    // 本地文件图片的加载
    public static void showLocaImage(Context mContext, String path, ImageView mImageView) {
        // The path is wrapped in a File, so it must be a filesystem path, not a URL; no
        // placeholder is set.
        Glide.with(mContext)
                .load(new File(path))
                .centerCrop()
                .crossFade()
                .into(mImageView);
    }

    /**
     * path here is an int resource id; asGif makes Glide decode it as an animated GIF.
     */
    public static void showGif(Context mContext, int path, ImageView mImageView) {
        Glide.with(mContext)
                .load(path)
                .asGif()
                .into(mImageView);
    }
}
