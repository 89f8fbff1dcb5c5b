/*
 * Starts share flows from an Activity. shareMorePicsToWXCircle sends a list of local image files
 * with an explicit intent to the timeline screen of the com.tencent.mm app, after isInstallWeChart
 * confirms that package is present. initShareData and initShare4meibi both build a web-link card
 * with a title, a description and a thumbnail from imageUrl, then open a share board with four
 * SHARE_MEDIA targets. Their shorter overloads pass a null listener, so a default listener reports
 * each outcome by toast. The default listener in initShare4meibi also calls ShoppingLogic when a
 * share succeeds.
 */
package com.valrania.yxmclient.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.okhttp.ApiCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    /**
     * 分享到朋友圈
     *
     * @param context
     */
    public static void shareMorePicsToWXCircle(Activity context, String Kdescription, List<String> paths) {
        // An explicit intent to a component that is not installed would throw
        // ActivityNotFoundException, so the user is told instead and nothing is launched.
        if (!isInstallWeChart(context)) {
            Toast.makeText(context, "您没有安装微信", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            // The explicit component skips the system chooser and opens that screen directly;
            // SEND_MULTIPLE is the action for sending several images in one intent.
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            ArrayList<Uri> imageList = new ArrayList<Uri>();
            for (String picPath : paths) {
                File f = new File(picPath);
                // Missing paths are skipped without notice, so three paths with one missing still
                // share two images; only when none exist is the user told.
                if (f.exists()) {
                    Uri u = Uri.fromFile(f);
                    imageList.add(u);
                }
            }
            if (imageList.size() == 0) {
                Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
            } else {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, imageList);
                intent.putExtra("Kdescription", Kdescription);
                // Request code 100 identifies this launch in the calling Activity's
                // onActivityResult.
                context.startActivityForResult(intent, 100);
            }
        }
    }

    /**
     * 判断微信是否安装
     *
     * @param context
     * @return
     */
    public static boolean isInstallWeChart(Activity context) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is absent; the catch leaves packageInfo null,
            // so the method returns false then and on any other exception.
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
        e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static void initShareData(Activity mContext, String title, String content, String imageUrl, String url, UMShareListener umShareListener) {
        // A caller-supplied listener replaces these toasts entirely.
        if (umShareListener == null) {
            umShareListener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    ToastUtil.show("开始分享...");
                }
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastUtil.show("分享成功啦");
                }
                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastUtil.show("分享失败啦");
                }
                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastUtil.show("分享取消啦");
                }
            };
        }
        UMImage image = new UMImage(mContext, imageUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        // These two settings only hide the board's cancel button and page indicator; the share
        // targets come from setDisplayList below.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonVisibility(false);
        config.setIndicatorVisibility(false);

        // open shows the board and returns; the outcome arrives later through the listener
        // callbacks.
        new ShareAction(mContext)
                .withMedia(web)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .open(config);
    }

    public static void initShareData(Activity mContext, String title, String content, String imageUrl, String url) {
        ShareUtils.initShareData(mContext,title,content,imageUrl,url,null);
    }

    /**
     * Same card and board as initShareData; only the default listener differs. When
     * umShareListener is non-null, callBack is never used, so the getShare4Meibi request happens
     * only with the default listener.
     */
    public static void initShare4meibi(final ApiCallBack callBack,Activity mContext, String title, String content, String imageUrl, String url, UMShareListener umShareListener) {
        if (umShareListener == null) {
            umShareListener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    ToastUtil.show("开始分享...");
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    //调用api
                    ShoppingLogic.getInstance().getShare4Meibi(callBack, PDFConfig.getInstance().getUserId());
                    ToastUtil.show("分享成功啦");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastUtil.show("分享失败啦");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastUtil.show("分享取消啦");
                }
            };
        }
        UMImage image = new UMImage(mContext, imageUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonVisibility(false);
        config.setIndicatorVisibility(false);

        new ShareAction(mContext)
                .withMedia(web)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .open(config);
    }

    public static void initShare4meibi(final ApiCallBack callBack,Activity mContext, String title, String content, String imageUrl, String url) {
        ShareUtils.initShare4meibi(callBack,mContext,title,content,imageUrl,url,null);
    }
}
