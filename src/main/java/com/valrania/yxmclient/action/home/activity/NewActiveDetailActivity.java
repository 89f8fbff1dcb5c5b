/*
 * Shows an activity detail page: a WebView header above a comment ListView, plus an enrollment
 * strip and a comment/enroll bar. OnActCreate reads the intent extras and builds totleUrl, then
 * calls initView, initHeadView and initCommList in that order, because the WebView needs totleUrl
 * and the list header is inflated before it is attached. Requests go out through HomeLogic and
 * return to onResponsed or onResponsedError, which branch on ApiType and update shared state: the
 * comment list and page, the enrollment result, and the reply target. The page reports its content
 * height through the Resize JavaScript bridge so the header WebView can grow to fit.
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
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.EnrollPeopleResult;
import com.valrania.yxmclient.action.home.model.NotifyActiveDetailResult;
import com.valrania.yxmclient.action.piyouhui.adapter.CommentListAdapter;
import com.valrania.yxmclient.action.piyouhui.model.AddDiaryCommentResult;
import com.valrania.yxmclient.action.piyouhui.model.CommentResult;
import com.valrania.yxmclient.action.piyouhui.model.WriteBackResult;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ShareUtils;
import com.valrania.yxmclient.utils.TimeUtil;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.CommentView;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnLoadMoreListener so a pull-up on the swipe layout calls onLoadMore, which advances
 * page.
 */
public class NewActiveDetailActivity extends BaseAppCompatActivity implements OnLoadMoreListener {

    @Bind(R.id.iv_title_left)
    ImageView tvLeft;
    @Bind(R.id.tv_title_left)
    TextView tvTitleLeft;
    @Bind(R.id.lay_title_left)
    RelativeLayout layTitleLeft;
    @Bind(R.id.tv_title_close)
    TextView tvClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.iv_title_right1)
    ImageView ivTitleRight1;
    @Bind(R.id.lay_title_right)
    RelativeLayout layTitleRight;
    @Bind(R.id.lv_comment)
    ListView lvComment;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.comment_view)
    CommentView commentView;
    /**
     * headView holds the WebView, progress bar and enrollment strip and becomes the list header;
     * footView is added only when the first comment page comes back empty.
     */
    private View headView, footView;
    private WebView wvAd;
    private ProgressBar pb;
    private String totleUrl;
    private String id, name, desc, clickUrl, imgUrl;
    /**
     * Target of the next comment: the activity id for a top-level comment, or the id passed to
     * showReplyLayout for a reply; reset to id after a reply succeeds.
     */
    private String commentId;
    private List<AddDiaryCommentResult.CommentsBean> commentsBeanList = new ArrayList<>();
    private CommentListAdapter commentListAdapter;
    /**
     * 1-based comment page; it is raised before each load-more request and stepped back when a
     * later page is empty or fails.
     */
    private int page = 1;
    private String commentName;
    /**
     * "1" sends a new comment via activityAddComments; any other value sends a reply via
     * activeWriteBack.
     */
    private String commentType = "1";
    private String receiverId;
    /**
     * Taken from the enrollment response; "1" ends the activity in the comment bar and blocks
     * OnApplyClick.
     */
    private String ifend;
    private LinearLayout enrollLay;
    private TextView enrollCount;
    private BGAFlowLayout enrollFl;
    private String activityStatus;
    /**
     * Set true by showEnrollLay when the enrollment result has ifenroll "1".
     */
    private boolean isApplySuccess;
    private EnrollPeopleResult enrollResult;
    private Runnable runnable;
    private Handler handler = new Handler();
    private String appendType;
    /**
     * Last height in pixels applied to the WebView, so fetchHeight posts a layout change only when
     * the height differs.
     */
    private int lastHeight;
    private String needDetail;

    @Override
    protected int getLayout() {
        return R.layout.activity_new_active_layout;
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
        activityStatus = getIntent().getStringExtra("activityStatus");
        // Top-level comments go to the activity itself until showReplyLayout retargets them.
        commentId = id;
        // For example, with appendType null or "1", clickUrl is used as is; with "2", clickUrl
        // "a/d?id=" and id "7", the result is "a/d?id=7".
        if (TextUtils.isEmpty(appendType) || appendType.equals("1")) {
            totleUrl = clickUrl;
        } else {
            totleUrl = clickUrl + id;
        }
        // Order matters: initHeadView creates wvAd and headView, and initCommList adds headView to
        // the list.
        initView();
        initHeadView();
        initCommList();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time the window gains focus so content stays drawn behind hidden system
        // bars; IMMERSIVE_STICKY needs API 19.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
            decorView.getBackground().setAlpha(0);
        }
    }

    private void initView() {
        // "no_id" hides the share button and skips the detail request, so the share metadata stays
        // as passed in the intent.
        if ("no_id".equals(id)) {
            ivTitleRight.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(id) && !"no_id".equals(id)) {
            showLoadingDialog();
            // The NOTIFY_DETAIL response overwrites name, desc and imgUrl used for sharing.
            HomeLogic.getInstance().notifyActiveDetail(this, id);
        }
        commentView.setOnCommentClick(new CommentView.onCommentClick() {
            @Override
            public void OnCommentClick(String content) {
                showLoadingDialog();
                // commentType chooses between a new top-level comment and a reply to the comment
                // picked in showReplyLayout.
                if ("1".equals(commentType)) {
                    HomeLogic.getInstance().activityAddComments(NewActiveDetailActivity.this, PDFConfig.getInstance().getUserId(), commentId, content);
                } else {
                    // The reply text is sent with the replied user's name prefixed, and receiverId
                    // identifies that user.
                    HomeLogic.getInstance().activeWriteBack(NewActiveDetailActivity.this, PDFConfig.getInstance().getUserId(), commentId, "回复 " + commentName + "：" + content, receiverId);
                }
            }

            @Override
            public void OnApplyClick() {
                // Checks run in order: login, already enrolled, status text says ended, ifend is
                // "1"; only then is the enroll request sent.
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    if (isApplySuccess) {
                        ToastUtil.show("您已报名成功啦~");
                    } else if ("已结束".equals(activityStatus)) {
                        ToastUtil.show("该活动已结束哦~");
                    } else if ("1".equals(ifend)) {
                        ToastUtil.show("该活动已结束哦~");
                    } else {
                        showLoadingDialog();
                        HomeLogic.getInstance().activeEnroll(NewActiveDetailActivity.this, PDFConfig.getInstance().getUserId(), id);
                    }
                }
            }
        });
    }

    /**
     * Switches the comment bar into reply mode; the stored name, id, type and receiver drive the
     * next OnCommentClick until a FREEACT_WRITEBACK response resets them.
     */
    public void showReplyLayout(String name, String id, String type, String receiverid) {
        commentName = name;
        commentId = id;
        commentType = type;
        receiverId = receiverid;
        commentView.showCommentLayout();
        commentView.showReplyLayout(name);
    }

    private void initHeadView() {
        ivTitleRight.setImageResource(R.drawable.iv_share);
        // Inflated with no parent because the view is attached later as the list header.
        headView = View.inflate(mContext, R.layout.new_active_detail_head, null);
        footView = View.inflate(mContext, R.layout.info_list_foot, null);
        wvAd = (WebView) headView.findViewById(R.id.wv_ad);
        pb = (ProgressBar) headView.findViewById(R.id.pb);
        enrollLay = (LinearLayout) headView.findViewById(R.id.enroll_lay);
        enrollCount = (TextView) headView.findViewById(R.id.enroll_count);
        enrollFl = (BGAFlowLayout) headView.findViewById(R.id.enroll_fl);
        initWebView();
    }

    private void initCommList() {
        stlRefresh.setOnLoadMoreListener(this);
        // Only pull-up loading is used; pull-down refresh is turned off.
        stlRefresh.setRefreshEnabled(false);
        // The header is added before setAdapter, which older ListView versions require.
        lvComment.addHeaderView(headView);
        // The adapter is given the same list that onResponsed fills, so changes show after
        // refreshData or notifyDataSetChanged.
        commentListAdapter = new CommentListAdapter(mContext, commentsBeanList, "5");
        lvComment.setAdapter(commentListAdapter);
        lvComment.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs on every scroll callback; fetchHeight ignores heights that have not
                // changed.
                computeHeight();
            }
        });
        // Both requests are sent together, and their responses may arrive in either order.
        getCommList();
        getEnrollPeoples();
    }

    /**
     * 获取评论列表
     */
    private void getCommList() {
        showLoadingDialog();
        // The page is sent as a decimal string, for example "2" after one load-more.
        HomeLogic.getInstance().activityComments(this, PDFConfig.getInstance().getUserId(), id, page + "");
    }

    /**
     * 获取报名人数
     */
    private void getEnrollPeoples() {
        HomeLogic.getInstance().enrollPeoples(this, PDFConfig.getInstance().getUserId(), id);
    }

    private void initWebView() {
        WebSettings setting = wvAd.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true);
        setting.setBlockNetworkImage(false);
        setting.setBlockNetworkLoads(false);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvAd.setVerticalScrollBarEnabled(false);
        wvAd.setHorizontalScrollBarEnabled(false);
        wvAd.setVerticalScrollBarEnabled(false);
        setting.setPluginState(WebSettings.PluginState.ON);
        // Exposes this activity to page scripts as "Resize"; only @JavascriptInterface methods
        // such as fetchHeight can be called.
        wvAd.addJavascriptInterface(this, "Resize");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // With an empty URL nothing is loaded and no WebView clients are set.
        if (!TextUtils.isEmpty(totleUrl)) {
            wvAd.loadUrl(totleUrl.startsWith("http") ? totleUrl : "http://" + totleUrl);
            // 设置setWebChromeClient对象
            wvAd.setWebChromeClient(new WebViewChromeClientVideo(pb));
            wvAd.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!TextUtils.isEmpty(url) && url.startsWith("weixin://wap/pay")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (!TextUtils.isEmpty(url) && (url.startsWith("https://wap.mall.example/detail/index?id=") || url.startsWith("http://wap.mall.example/detail/index?id="))) {
                            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                            // The goods id passed on is whatever CommonUtils.getNumbers returns
                            // for the full URL.
                            intent.putExtra("goodsId", CommonUtils.getNumbers(url));
                            startActivity(intent);
                        } else {
                            view.loadUrl(url);
                        }
                        // The new page may still be loading here; onPageFinished measures again
                        // once it has rendered.
                        computeHeight();
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Replaces the loading title set in onPageStarted once the page finishes.
                    tvTitle.setText("活动详情");
                    tvTitle.setSingleLine(true);
                    tvTitle.setMaxWidth(CommonUtils.dip2px(mContext, 200));
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                    computeHeight();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    tvTitle.setText("内容加载中...");
                    tvTitle.setSingleLine(true);
                    tvTitle.setMaxWidth(CommonUtils.dip2px(mContext, 200));
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                }
            });
        }
    }

    /**
     * Runs a script in the page that passes the body height, in CSS pixels, back to fetchHeight.
     */
    public void computeHeight() {
        wvAd.loadUrl("javascript:Resize.fetchHeight(document.body.getBoundingClientRect().height)");
    }

    @JavascriptInterface
    public void fetchHeight(final float height) {
        // JavaScript bridge calls arrive off the UI thread, so the layout change is posted to the
        // main-thread handler. For example, 600 CSS pixels at density 2.0 gives 1200 pixels.
        final int newHeight = (int) (height * getResources().getDisplayMetrics().density);
        if (lastHeight != newHeight) {
            lastHeight = newHeight;
            runnable = new Runnable() {
                @Override
                public void run() {
                    // wvAd is null after onDestroy, and the height is only changed when the
                    // WebView sits in a FrameLayout.
                    if (wvAd != null && wvAd.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) wvAd.getLayoutParams();
                        linearParams.height = newHeight;
                        wvAd.setLayoutParams(linearParams);
                    }
                }
            };
            if (handler != null) {
                // Waits 50 ms before resizing; each new height posts another runnable.
                handler.postDelayed(runnable, 50);
            }
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Stops both swipe spinners for every response type before branching.
        refreshCompet();
        if (req.getApi() == ApiType.FREEACT_COMMENTLIST) {
            AddDiaryCommentResult commentResult = (AddDiaryCommentResult) req.getData();
            // Page 1 replaces the list and later pages append. An empty later page moves page back
            // so the next load-more asks for it again; an empty first page shows the footer.
            if (commentResult.comments != null && commentResult.comments.size() > 0) {
                if (page == 1) {
                    commentsBeanList.clear();
                }
                commentsBeanList.addAll(commentResult.comments);
                commentListAdapter.refreshData(commentsBeanList);
            } else {
                if (page != 1) {
                    page--;
                    ToastUtil.show("没有更多评论了");
                } else {
                    lvComment.addFooterView(footView);
                }
            }
        } else if (req.getApi() == ApiType.FREEACT_ADDCOMMENT) {
            commentView.hideReplyLayout();
            CommentResult commentResult = (CommentResult) req.getData();
            if (commentResult != null) {
                // Builds the new comment locally from the server id and the user's profile and
                // puts it at the top, without reloading the list.
                AddDiaryCommentResult.CommentsBean comments = new AddDiaryCommentResult.CommentsBean();
                comments.commentContent = commentResult.data.commentContent;
                comments.cnickName = PDFConfig.getInstance().getUserInfo().nickName;
                comments.headImage = PDFConfig.getInstance().getUserInfo().headImage;
                comments.commemtTime = TimeUtil.currentLocalTimeString();
                comments.cuserId = PDFConfig.getInstance().getUserId();
                comments.commentId = commentResult.data.id;
                commentsBeanList.add(0, comments);
                commentListAdapter.notifyDataSetChanged();
                // The empty-list footer goes away once the first comment exists.
                if (lvComment.getFooterViewsCount() > 0) {
                    lvComment.removeFooterView(footView);
                }
            }
        } else if (req.getApi() == ApiType.FREEACT_WRITEBACK) {
            commentView.hideReplyLayout();
            WriteBackResult writeBackResult = (WriteBackResult) req.getData();
            if (writeBackResult != null) {
                AddDiaryCommentResult.WriteBackBean backBean = new AddDiaryCommentResult.WriteBackBean();
                backBean.wbcontent = writeBackResult.data.content;
                backBean.wbNickname = PDFConfig.getInstance().getUserInfo().nickName;
                backBean.writebackTime = TimeUtil.currentLocalTimeString();
                backBean.wbuserId = PDFConfig.getInstance().getUserId();
                backBean.writebackId = writeBackResult.data.id;
                commentListAdapter.addWriteBack(backBean);
            }
            // After a reply, the bar goes back to top-level comments on the activity.
            commentId = id;
            commentType = "1";
        } else if (req.getApi() == ApiType.ACTIVITYS_ENROLL) {
            ToastUtil.show("恭喜您报名成功");
            // Adds the user's head image to the loaded list and marks it enrolled; showEnrollLay
            // then sets isApplySuccess.
            if (enrollResult != null && enrollResult.activety != null) {
                enrollResult.activety.add(new EnrollPeopleResult.Enroll(PDFConfig.getInstance().getUserInfo().headImage));
                enrollResult.ifenroll = "1";
                showEnrollLay(enrollResult);
            } else {
                // When no enrollment list was loaded, a one-entry result with ifenroll "1" is
                // shown instead.
                showEnrollLay(new EnrollPeopleResult(new ArrayList<EnrollPeopleResult.Enroll>() {
                    {
                        add(new EnrollPeopleResult.Enroll(PDFConfig.getInstance().getUserInfo().headImage));
                    }
                }, "1"));
            }
        } else if (req.getApi() == ApiType.ENROLL_PEOPLES) {
            enrollResult = (EnrollPeopleResult) req.getData();
            ifend = enrollResult.ifend;
            // An ended activity switches the comment bar through activeOver.
            if ("1".equals(ifend)) {
                commentView.activeOver();
            }
            showEnrollLay(enrollResult);
        } else if (req.getApi() == ApiType.NOTIFY_DETAIL) {
            NotifyActiveDetailResult notifyActiveDetailResult = (NotifyActiveDetailResult) req.getData();
            // These values replace the intent extras used when sharing.
            name = notifyActiveDetailResult.content.name;
            desc = notifyActiveDetailResult.content.smallTitle;
            imgUrl = notifyActiveDetailResult.content.image;
        }
    }

    /**
     * 展示报名布局
     *
     * @param enrollResult
     */
    private void showEnrollLay(EnrollPeopleResult enrollResult) {
        // The avatar row is cleared and rebuilt on each call, so repeated calls do not duplicate
        // icons. The count text shows the list size, for example 3.
        if (enrollResult.activety != null && enrollResult.activety.size() > 0) {
            enrollLay.setVisibility(View.VISIBLE);
            enrollCount.setText(String.format("报名人数已达%s人", enrollResult.activety.size()));
            enrollFl.removeAllViews();
            for (EnrollPeopleResult.Enroll enroll : enrollResult.activety) {
                ImageView icon = new ImageView(mContext);
                // Each avatar is a 35dp square with a 1px padding inside the background frame.
                icon.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.dip2px(mContext, 35), CommonUtils.dip2px(mContext, 35)));
                icon.setPadding(1, 1, 1, 1);
                icon.setBackgroundResource(R.drawable.info_title_icon_bg);
                GlideUtils.showIcon(mContext, enroll.headImage, icon);
                enrollFl.addView(icon);
            }
            // Enrolled state is only applied when the list is non-empty.
            if ("1".equals(enrollResult.ifenroll)) {
                isApplySuccess = true;
                commentView.applySuccess();
            }
        } else {
            // An empty or null list hides the whole strip.
            enrollLay.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.lay_title_left, R.id.iv_title_right, R.id.tv_title_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                // Back first steps through the WebView history and shows the close button so the
                // user can leave directly; the activity finishes only when there is no history.
                if (wvAd.canGoBack()) {
                    tvLeft.setVisibility(View.VISIBLE);
                    tvClose.setVisibility(View.VISIBLE);
                    wvAd.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_title_right:
                if (!TextUtils.isEmpty(totleUrl)) {
                    ShareUtils.initShareData(this, name, desc, imgUrl, totleUrl.startsWith("http") ? totleUrl : "http://" + totleUrl);
                }
                break;
            case R.id.tv_title_close:
                finish();
                break;

        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        refreshCompet();
        // A failed load-more moves page back, so the same page is requested next time.
        if (req.getApi() == ApiType.FREEACT_COMMENTLIST && page > 1) {
            page--;
        }
        if (req.getApi() == ApiType.ACTIVITYS_ENROLL) {
            // Only the "have enroll" error message produces a toast here; other errors just stop
            // the spinners.
            if (req.getData() != null && !TextUtils.isEmpty(req.getData().getMessage()) && req.getData().getMessage().equals("have enroll")) {
                ToastUtil.show("您已报过名啦！");
            }
        }
    }

    private void refreshCompet() {
        // stlRefresh is cleared by unbind in onDestroy, so late responses must check for null.
        if (stlRefresh != null) {
            stlRefresh.setRefreshing(false);
            stlRefresh.setLoadingMore(false);
        }
    }

    @Override
    protected void onPause() {
        // Records the end of the page visit for this activity id before the base onPause runs.
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), id, "", true);
        super.onPause();
    }

    @Override
    public void onLoadMore() {
        // page rises before the request; onResponsed and onResponsedError roll it back on an empty
        // or failed page.
        ++page;
        getCommList();
    }

    /**
     * Shared full-window parameters for the video container and the custom view inside it.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private FrameLayout fullscreenContainer;
    private FrameLayout decor;

    private void setStatusBarVisibility(boolean visible) {
        // Visible passes 0 under the FLAG_FULLSCREEN mask, clearing it; hidden sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black full-window holder that consumes every touch, so views underneath get none while a
     * video is full screen.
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

    /**
     * Drives the header progress bar and shows page video full screen over the window's decor
     * view.
     */
    public class WebViewChromeClientVideo extends WebChromeClient {

        private View xCustomView;
        private CustomViewCallback xCustomViewCallback;
        private ProgressBar pb;

        public WebViewChromeClientVideo(ProgressBar pb) {
            this.pb = pb;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden at 100 and never shown again for later pages.
            pb.setProgress(newProgress);
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // If a custom view is already showing, the new one is refused at once through its
            // callback.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
            } else {
                xCustomView = view;
                xCustomViewCallback = callback;
                // Overlays the whole window by adding the holder directly to the decor view.
                decor = (FrameLayout) getWindow().getDecorView();
                fullscreenContainer = new FullscreenHolder(NewActiveDetailActivity.this);
                fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
                decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
                setStatusBarVisibility(false);
            }
        }

        @Override
        public void onHideCustomView() {
            // Reverses onShowCustomView: portrait again, the WebView is told the view is gone, the
            // status bar comes back, and the holder is detached.
            if (xCustomView != null) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                xCustomView.setVisibility(View.GONE);
                xCustomView = null;
                xCustomViewCallback.onCustomViewHidden();
                setStatusBarVisibility(true);
                if (fullscreenContainer != null) {
                    ViewGroup viewGroup = (ViewGroup) fullscreenContainer.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(fullscreenContainer);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and nulled so a pending resize runnable skips it; unbind then
        // clears the bound views.
        super.onDestroy();
        if (wvAd != null) {
            wvAd.destroy();
            wvAd = null;
        }
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
