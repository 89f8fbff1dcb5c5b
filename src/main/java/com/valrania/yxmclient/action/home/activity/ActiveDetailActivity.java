/*
 * Shows an activity page in a WebView built from Intent extras, with a title bar for share,
 * collect and back. OnActCreate reads the extras and derives totleUrl, then initView may request
 * activity details and initData configures and loads the WebView. Network results come back
 * through onResponsed, which updates the collect icon and flag or replaces the share name,
 * description and image. The WebViewClient sends payment and goods-detail links out of the page.
 * WebViewChromeClientVideo drives the progress bar and moves HTML5 video into a full-screen
 * overlay on the decor view.
 */
package com.valrania.yxmclient.action.home.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.CollectInformationResult;
import com.valrania.yxmclient.action.home.model.NotifyActiveDetailResult;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ShareUtils;
import com.valrania.yxmclient.utils.ToastUtil;

public class ActiveDetailActivity extends BaseAppCompatActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.wv_ad)
    WebView wvAd;
    @Bind(R.id.pb)
    ProgressBar pb;
    /**
     * clickUrl is the base page URL from the extras, and appendType decides whether id is appended
     * to it.
     */
    private String clickUrl;
    private String id;
    private String desc;
    private String name;
    private String imgUrl;
    private String appendType;
    @Bind(R.id.iv_title_right1)
    ImageView ivTitleRight1;
    private String bbsTitle;
    /**
     * isCollect starts false, so the first tap requests an add unless a collect-status response
     * has set it first.
     */
    private boolean isCollect;

    @Override
    protected int getLayout() {
        return R.layout.activity_active_detail;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        desc = getIntent().getStringExtra("desc");
        clickUrl = getIntent().getStringExtra("clickUrl");
        imgUrl = getIntent().getStringExtra("imgUrl");
        appendType = getIntent().getStringExtra("appendType");
        needDetail = getIntent().getStringExtra("needDetail");
        bbsTitle = getIntent().getStringExtra("bbsTitle");
        // An empty appendType or "1" uses clickUrl as is, and any other value appends the id:
        // clickUrl "page?id=" with id "42" gives "page?id=42". totleUrl must be set before
        // initData, which loads it.
        if (!TextUtils.isEmpty(appendType) && !appendType.equals("1")) {
            totleUrl = clickUrl + id;
        } else {
            totleUrl = clickUrl;
        }
        initView();
        initData();
    }

    private String needDetail;

    private void initView() {
        // The literal "no_id" hides the share button; the share icon is still set on the hidden
        // view.
        if ("no_id".equals(id)) {
            ivTitleRight.setVisibility(View.GONE);
        }
        ivTitleRight.setImageResource(R.drawable.iv_share);
        // Only "1" requests details. The NOTIFY_DETAIL response fills name, desc and imgUrl, and
        // share does nothing while imgUrl is empty.
        if ("1".equals(needDetail)) {
            showLoadingDialog();
            HomeLogic.getInstance().notifyActiveDetail(this, id);
        }
    }

    private void initData() {
        // JavaScript, DOM storage and script-opened windows are enabled. Caching is off, so each
        // open fetches fresh content, and wide viewport with overview mode fits the page to the
        // screen width.
        WebSettings mWebSettings = wvAd.getSettings();
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setBlockNetworkLoads(false);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMixedContentMode exists only from API 21, so older versions skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // With an empty URL nothing loads and no clients are attached, so the title and progress
        // bar keep their initial state.
        if (!TextUtils.isEmpty(totleUrl)) {
            wvAd.loadUrl(totleUrl.startsWith("http") ? totleUrl : "http://" + totleUrl);
            wvAd.setWebChromeClient(new WebViewChromeClientVideo(pb));
            wvAd.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Payment-scheme links go through ACTION_VIEW to whatever app handles them; if
                    // none exists the exception is printed and the page stays.
                    if (!TextUtils.isEmpty(url) && url.startsWith("weixin://wap/pay")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(url) && (url.startsWith("https://wap.valrania.com/detail/index?id=") || url.startsWith("http://wap.valrania.com/detail/index?id="))) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        // The goods id is everything after the last "=", so a link ending in
                        // "index?id=123" opens goods 123 in the native detail screen.
                        intent.putExtra("goodsId", url.substring(url.lastIndexOf("=") + 1));
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Without a bbsTitle extra the title falls back to the fixed activity-detail
                    // text, shown on one line at most 200 dp wide and ellipsized at the end.
                    tvTitle.setText(TextUtils.isEmpty(bbsTitle) ? "活动详情" : bbsTitle);
                    tvTitle.setSingleLine(true);
                    tvTitle.setMaxWidth(CommonUtils.dip2px(mContext, 200));
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // While a page loads the title shows a loading text until onPageFinished
                    // replaces it.
                    tvTitle.setText("内容加载中...");
                    tvTitle.setSingleLine(true);
                    tvTitle.setMaxWidth(CommonUtils.dip2px(mContext, 200));
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                }
            });
        }
    }

    @OnClick({R.id.iv_title_right, R.id.iv_title_right1, R.id.lay_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                // Sharing needs both an image and a URL. A missing name or desc gets a default,
                // with a single space for desc so it is never empty.
                if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(totleUrl)) {
                    if (TextUtils.isEmpty(name)) {
                        name = "小美活动";
                    }
                    if (TextUtils.isEmpty(desc)) {
                        desc = " ";
                    }
                    ShareUtils.initShareData(this, name, desc, imgUrl, totleUrl.startsWith("http") ? totleUrl : "http://" + totleUrl);
                }
                break;
            case R.id.iv_title_right1:
                // Collecting needs a logged-in user; otherwise the login screen opens and no
                // request or loading dialog starts.
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                showLoadingDialog();
                // isCollect picks add or cancel, and the icon and flag change only when the
                // response reaches onResponsed.
                if (!isCollect) {
                    ShoppingLogic.getInstance().addCollect(this, PDFConfig.getInstance().getUserId(), "2", id);
                } else {
                    ShoppingLogic.getInstance().cancelCollect(this, PDFConfig.getInstance().getUserId(), "2", id);
                }
                break;
            case R.id.lay_title_left:
                // Like onBackPressed, the title-bar back button steps back through WebView history
                // before closing the activity.
                if (wvAd.canGoBack())
                    wvAd.goBack();
                else finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (wvAd.canGoBack())
            wvAd.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Responses are dispatched by api type. A collect status equal to the not-collected text
        // marks the page uncollected, and any other value marks it collected.
        if (req.getApi() == ApiType.INFORMATION_ISCOLLECT) {
            if ("未收藏".equals(((CollectInformationResult) req.getData()).collect)) {
                collectFail();
            } else {
                collectSuccess();
            }

        } else if (req.getApi() == ApiType.COLLECT_ADD) {
            collectSuccess();
            ToastUtil.show("收藏成功");
        } else if (req.getApi() == ApiType.COLLECT_CANCEL) {
            collectFail();
            ToastUtil.show("取消收藏成功");
        } else if (req.getApi() == ApiType.NOTIFY_DETAIL) {
            // The detail result overwrites the share fields even when the extras supplied them.
            NotifyActiveDetailResult notifyActiveDetailResult = (NotifyActiveDetailResult) req.getData();
            name = notifyActiveDetailResult.content.name;
            desc = notifyActiveDetailResult.content.smallTitle;
            imgUrl = notifyActiveDetailResult.content.image;
        }
    }

    /**
     * collectSuccess and collectFail keep the icon and isCollect in step, and the flag decides
     * what the next tap requests.
     */
    public void collectSuccess() {
        ivTitleRight1.setImageResource(R.drawable.iv_shoucang);
        isCollect = true;
    }

    public void collectFail() {
        ivTitleRight1.setImageResource(R.drawable.iv_notshoucang);
        isCollect = false;
    }

    @Override
    protected void onPause() {
        // Each pause records a page end under this class name, with bbsTitle.
        BehaviorStatsUtil.onPageEnd(this.getClass().getSimpleName(), "", bbsTitle, true);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding results to the share SDK lets it finish share flows that return to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /***** 视频全屏参数 ******/
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * fullscreenContainer and decor are set while a video is full screen, and the container is
     * detached from its parent on hide.
     */
    private FrameLayout fullscreenContainer;
    private FrameLayout decor;

    /**
     * Holds at most one custom video view and its callback, so a second show request while one is
     * displayed is declined.
     */
    public class WebViewChromeClientVideo extends WebChromeClient {

        private ProgressBar pb;

        public WebViewChromeClientVideo(ProgressBar pb) {
            this.pb = pb;
        }

        private View xCustomView;
        private CustomViewCallback xCustomViewCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setProgress(newProgress);
            // At 100 percent the bar is hidden; nothing here shows it again for later loads.
            if (newProgress == 100) pb.setVisibility(View.GONE);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            ActiveDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // An already shown custom view causes the new one to be declined at once, by telling
            // its callback it is hidden.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
            } else {
                xCustomView = view;
                xCustomViewCallback = callback;
                // The video is wrapped in a black FullscreenHolder added to the window decor view
                // at match-parent size, so it covers the whole activity.
                decor = (FrameLayout) ActiveDetailActivity.this.getWindow().getDecorView();
                fullscreenContainer = new ActiveDetailActivity.FullscreenHolder(ActiveDetailActivity.this);
                fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
                decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
                setStatusBarVisibility(false);
            }
        }

        @Override
        public void onHideCustomView() {
            // With no shown custom view there is nothing to undo.
            if (xCustomView == null)
                return;
            // Hiding reverses show: it restores portrait, notifies the stored callback, shows the
            // status bar and detaches the container. Clearing xCustomView makes a repeated call
            // return early.
            ActiveDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            xCustomView = null;
            xCustomViewCallback.onCustomViewHidden();
            setStatusBarVisibility(true);
            if (fullscreenContainer != null) {
                ViewParent parent = fullscreenContainer.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(fullscreenContainer);
                }
            }
        }
    }

    /**
     * Black backdrop for full-screen video; onTouchEvent returns true to consume touches so they
     * do not reach views beneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // The mask limits setFlags to FLAG_FULLSCREEN: 0 clears it and shows the status bar, while
        // FLAG_FULLSCREEN sets it and hides the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and nulled after super.onDestroy, and then ButterKnife.unbind
        // clears the remaining bound views.
        if (wvAd != null) {
            wvAd.destroy();
            wvAd = null;
        }
        ButterKnife.unbind(this);
    }

    /**
     * Page URL derived in OnActCreate from clickUrl, appendType and id, used both for loading and
     * for sharing.
     */
    private String totleUrl;

}
