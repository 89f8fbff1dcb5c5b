/*
 * Shows one information article: a WebView loading the article URL sits in the header of the
 * comment ListView, with author, counts, praise state and a paged comment list below it.
 * OnActCreate reads the intent extras, builds the URL, wires the views and fires the detail,
 * collect-state and first comment page requests. Those results come back through onResponsed,
 * which switches on the ApiType and updates the shared fields information, commentsBeanList, page
 * and isCollect, while praise and follow use their own inline callbacks. The comment box posts
 * either a top-level comment or a reply, depending on the target fields set by showReplyLayout or
 * resetCommentTarget.
 */
package com.valrania.yxmclient.action.home.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.valrania.greendao.BehaviorBean;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.logic.BehaviorControler;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.CollectInformationResult;
import com.valrania.yxmclient.action.home.model.InformationDetailResult;
import com.valrania.yxmclient.action.piyouhui.adapter.CommentListAdapter;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.AddDiaryCommentResult;
import com.valrania.yxmclient.action.piyouhui.model.CommentResult;
import com.valrania.yxmclient.action.piyouhui.model.WriteBackResult;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ShareUtils;
import com.valrania.yxmclient.utils.TimeUtil;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯详情：文章页面（clickUrl，appendType 不为 "1" 时拼上 id）放在评论列表的头部，
 * 下面是作者、浏览/评论/点赞数（INFORMATION_DETAILS）和分页的评论列表（INFORMATION_COMMENTLIST）。
 * 可以评论、回复评论、点赞、收藏（类型 "2"）和分享。
 */
public class InformationDetailActivity extends BaseAppCompatActivity implements OnRefreshListener,
        OnLoadMoreListener, View.OnClickListener {

    private TextView tvTitle;
    private ImageView ivTitleRight;
    private ImageView ivTitleRight1;
    private ListView lvComment;
    private SwipeToLoadLayout stlRefresh;
    private EditText etComment;

    private View headView;
    private WebView wvInfo;
    private ProgressBar pb;
    private ImageView infoIcon;
    private TextView infoName;
    private TextView infoTime;
    private TextView infoAtten;
    private TextView lookCount;
    private TextView commentCount;
    private TextView praiseCount;
    private ImageView praiseStatus;

    private CommentListAdapter commentListAdapter;
    /**
     * Same list instance the adapter holds: page 1 results replace its contents, later pages
     * append, and a comment the user just posted is inserted at index 0.
     */
    private List<AddDiaryCommentResult.CommentsBean> commentsBeanList = new ArrayList<>();
    /**
     * Null until the INFORMATION_DETAILS response arrives; praise, follow and the counters read
     * it, so praiseInformation checks it first.
     */
    private InformationDetailResult.Data information;

    private String id, name, desc, clickUrl, imgUrl, appendType;
    /**
     * Full article URL, computed once in OnActCreate and used both for loading the WebView and for
     * sharing.
     */
    private String totleUrl;
    /**
     * 1-based comment page; it is raised before a load-more request and stepped back on an empty
     * or failed page, so the next load-more asks for the same number again.
     */
    private int page = 1;
    /**
     * Decides whether the collect button adds or cancels; only collectSuccess and collectFail
     * change it.
     */
    private boolean isCollect;

    /**
     * Reply target: commentId starts as the article id, showReplyLayout points it at a comment,
     * and resetCommentTarget points it back.
     */
    private String commentName;
    private String commentId;
    private String receiverId;
    private String commentType = "1"; //1=评论资讯 2=回复评论

    @Override
    protected int getLayout() {
        return R.layout.activity_information_detail;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        desc = getIntent().getStringExtra("desc");
        clickUrl = getIntent().getStringExtra("clickUrl");
        imgUrl = getIntent().getStringExtra("imgUrl");
        appendType = getIntent().getStringExtra("appendType");
        // 调用方给的 clickUrl 以 "id=" 结尾时 appendType 为 "0"，需要拼上 id；为 "1" 时是完整地址
        if (!TextUtils.isEmpty(appendType) && !appendType.equals("1")) {
            // A null or empty appendType falls to the else branch and uses clickUrl unchanged, the
            // same as "1"; with clickUrl "host/detail?id=" and id "7" this branch gives
            // "host/detail?id=7".
            totleUrl = clickUrl + id;
        } else {
            totleUrl = clickUrl;
        }
        // The default reply target is the article itself, matching commentType "1".
        commentId = id;
        // Order matters: initView and initHeadView find the views that initCommentList attaches,
        // and initWebView needs both wvInfo from the header and totleUrl computed above.
        initView();
        initHeadView();
        initCommentList();
        initWebView();
        getDetail();
        getCommentList();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivTitleRight = (ImageView) findViewById(R.id.iv_title_right);
        ivTitleRight1 = (ImageView) findViewById(R.id.iv_title_right1);
        lvComment = (ListView) findViewById(R.id.lv_comment);
        stlRefresh = (SwipeToLoadLayout) findViewById(R.id.stl_refresh);
        etComment = (EditText) findViewById(R.id.et_comment);
        findViewById(R.id.lay_title_left).setOnClickListener(this);
        findViewById(R.id.tv_comment_submit).setOnClickListener(this);
        ivTitleRight.setOnClickListener(this);
        ivTitleRight1.setOnClickListener(this);
        tvTitle.setText("资讯详情");
        ivTitleRight.setImageResource(R.drawable.iv_share);
        ivTitleRight1.setImageResource(R.drawable.iv_notshoucang);
    }

    private void initHeadView() {
        // Inflated with no parent because the ListView adds it as a header; the WebView and count
        // views live inside it, so they are looked up through headView.
        headView = View.inflate(mContext, R.layout.information_detail_head, null);
        wvInfo = (WebView) headView.findViewById(R.id.wv_info);
        pb = (ProgressBar) headView.findViewById(R.id.pb);
        infoIcon = (ImageView) headView.findViewById(R.id.info_icon);
        infoName = (TextView) headView.findViewById(R.id.info_name);
        infoTime = (TextView) headView.findViewById(R.id.info_time);
        infoAtten = (TextView) headView.findViewById(R.id.info_atten);
        lookCount = (TextView) headView.findViewById(R.id.info_look_count);
        commentCount = (TextView) headView.findViewById(R.id.comment_count);
        praiseCount = (TextView) headView.findViewById(R.id.info_praise_count);
        praiseStatus = (ImageView) headView.findViewById(R.id.praise_status);
        headView.findViewById(R.id.praise_layout).setOnClickListener(this);
        headView.findViewById(R.id.comment_to_info).setOnClickListener(this);
        infoAtten.setOnClickListener(this);
    }

    private void initCommentList() {
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        // 头部要在 setAdapter 之前加上
        lvComment.addHeaderView(headView);
        // The adapter is given commentsBeanList itself, so inserting into the list and calling
        // notifyDataSetChanged is enough to show a new item.
        commentListAdapter = new CommentListAdapter(mContext, commentsBeanList, "3");
        lvComment.setAdapter(commentListAdapter);
    }

    private void initWebView() {
        WebSettings settings = wvInfo.getSettings();
        // JavaScript and DOM storage are enabled so script-driven article pages render; the wide
        // viewport with overview mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every open fetch the article from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMixedContentMode exists from API 21 on; it lets an https page load http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wvInfo.setVerticalScrollBarEnabled(false);
        wvInfo.setHorizontalScrollBarEnabled(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        wvInfo.setWebViewClient(new WebViewClient());
        wvInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                // The bar is hidden once loading reaches 100 and is never shown again for later
                // navigations.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        if (!TextUtils.isEmpty(totleUrl)) {
            wvInfo.loadUrl(totleUrl.startsWith("http") ? totleUrl : "http://" + totleUrl);
        }
    }

    /**
     * 资讯详情（作者、点赞状态、各项计数）和当前用户是否已收藏
     */
    private void getDetail() {
        // The detail is requested even when logged out; the collect state needs a logged-in user,
        // so otherwise the icon keeps the not-collected image set in initView.
        HomeLogic.getInstance().informationDetail(this, PDFConfig.getInstance().getUserId(), id);
        if (PDFConfig.getInstance().isLogin()) {
            HomeLogic.getInstance().isCollectInformation(this, PDFConfig.getInstance().getUserId(), id);
        }
    }

    private void getCommentList() {
        showLoadingDialog();
        // The page is sent as a string; onResponsed uses the same field to decide whether to
        // replace or append.
        HomeLogic.getInstance().informationCommList(this, PDFConfig.getInstance().getUserId(), id, page + "");
    }

    /**
     * CommentListAdapter 点"回复"时调用：记下回复对象，输入框提示"回复 xxx"
     */
    public void showReplyLayout(String name, String id, String type, String receiverid) {
        // The stored type decides in onClick whether submit posts a reply through
        // addInformationWriteBack, using this commentId and receiverid.
        this.commentName = name;
        this.commentId = id;
        this.commentType = type;
        this.receiverId = receiverid;
        etComment.setHint("回复" + name);
        CommonUtils.showSoftInput(this, etComment);
    }

    /**
     * 回到评论资讯本身
     */
    private void resetCommentTarget() {
        // Runs after a reply response and when the user taps the comment-to-article button, so the
        // next submit goes to the article again.
        commentType = "1";
        commentId = id;
        etComment.setHint("写评论...");
    }

    private void fillDetailView() {
        // Intent extras take priority and detail fields only fill the gaps; these values are what
        // the share button uses.
        if (TextUtils.isEmpty(name)) {
            name = information.name;
        }
        if (TextUtils.isEmpty(desc)) {
            desc = information.smallTitle;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = information.bigImage;
        }
        GlideUtils.showIcon(mContext, information.headImage, infoIcon);
        infoName.setText(information.nickName);
        infoTime.setText(TimeUtil.dateStringFormat(information.createtime));
        // The follow button is hidden for an article with no author id or one written by the
        // current user.
        if (TextUtils.isEmpty(information.userId) || information.userId.equals(PDFConfig.getInstance().getUserId())) {
            infoAtten.setVisibility(View.GONE);
        } else {
            infoAtten.setVisibility(View.VISIBLE);
            infoAtten.setText(isAttention() ? "已关注" : "+ 关注");
        }
        lookCount.setText(CommonUtils.getCountText(information.browseNum));
        commentCount.setText(CommonUtils.getCountText(information.commentNum));
        praiseCount.setText(CommonUtils.getCountText(information.praiseNum));
        praiseStatus.setImageResource(isPraise() ? R.drawable.iv_show_praise : R.drawable.iv_show_unpraise);
    }

    private boolean isAttention() {
        // An article counts as followed unless attention is empty, "0" or "未关注"; attenAuthor
        // writes "0" or "1" back after a change.
        return !TextUtils.isEmpty(information.attention) && !"0".equals(information.attention)
                && !"未关注".equals(information.attention);
    }

    private boolean isPraise() {
        // Any non-empty value other than "0" counts as praised.
        return !TextUtils.isEmpty(information.praise) && !"0".equals(information.praise);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                // Sharing is ignored until a URL exists; an empty name falls back to a default
                // title and an empty desc to a single space.
                if (TextUtils.isEmpty(totleUrl)) {
                    return;
                }
                ShareUtils.initShareData(this, TextUtils.isEmpty(name) ? "资讯详情" : name,
                        TextUtils.isEmpty(desc) ? " " : desc, imgUrl,
                        totleUrl.startsWith("http") ? totleUrl : "http://" + totleUrl);
                break;
            case R.id.iv_title_right1:
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                showLoadingDialog();
                // Type "2" is sent as the collect type; the icon and isCollect change only when
                // the COLLECT_ADD or COLLECT_CANCEL response comes back.
                if (!isCollect) {
                    ShoppingLogic.getInstance().addCollect(this, PDFConfig.getInstance().getUserId(), "2", id);
                } else {
                    ShoppingLogic.getInstance().cancelCollect(this, PDFConfig.getInstance().getUserId(), "2", id);
                }
                break;
            case R.id.praise_layout:
                praiseInformation();
                break;
            case R.id.info_atten:
                attenAuthor();
                break;
            case R.id.comment_to_info:
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    resetCommentTarget();
                    CommonUtils.showSoftInput(this, etComment);
                }
                break;
            case R.id.tv_comment_submit:
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Input that is only whitespace trims to empty and is rejected.
                String comment = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.show("评论不能为空哦");
                    return;
                }
                showLoadingDialog();
                // commentType "1" posts to the article id; any other value posts a reply to
                // commentId with a prefix, so replying "ok" to X sends "回复 X：ok".
                if ("1".equals(commentType)) {
                    HomeLogic.getInstance().addInformationComment(this, PDFConfig.getInstance().getUserId(), id, comment);
                } else {
                    HomeLogic.getInstance().addInformationWriteBack(this, PDFConfig.getInstance().getUserId(), commentId,
                            "回复 " + commentName + "：" + comment, receiverId);
                }
                break;
        }
    }

    /**
     * 点赞资讯，只能赞一次
     */
    private void praiseInformation() {
        if (!PDFConfig.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // Without the detail there is no praise state to check and no count to raise.
        if (information == null) {
            return;
        }
        // Praise only goes one way: no cancel request exists here.
        if (isPraise()) {
            ToastUtil.show("已经赞过啦");
            return;
        }
        showLoadingDialog();
        HomeLogic.getInstance().informationPraise(new ApiCallBack() {
            @Override
            public void onApiCallBack(GoRequest req) {
                dismissLoadingDialog();
                if (req != null && req.isSuccess()) {
                    ToastUtil.show("点赞成功啦");
                    // On success the local model is updated instead of refetching, so praiseNum
                    // "12" becomes "13" and the icon switches to praised.
                    information.praise = "1";
                    information.praiseNum = (CommonUtils.parseInt(information.praiseNum) + 1) + "";
                    praiseStatus.setImageResource(R.drawable.iv_show_praise);
                    praiseCount.setText(CommonUtils.getCountText(information.praiseNum));
                } else {
                    // Any failure, including a null request, shows the already-praised message.
                    ToastUtil.show("已经赞过啦");
                }
            }
        }, PDFConfig.getInstance().getUserId(), id);
    }

    /**
     * 关注 / 取消关注资讯作者（状态 "0" 关注，"1" 取消，类型 "0"，同 ConsultAdapter2）
     */
    private void attenAuthor() {
        if (!PDFConfig.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        showLoadingDialog();
        // The choice is fixed at tap time: cancel sends status "1", otherwise "0", and the
        // callback writes the opposite state into information.attention and the button text.
        final boolean cancel = isAttention();
        CycleLogic.getInstance().attenModify(new ApiCallBack() {
            @Override
            public void onApiCallBack(GoRequest req) {
                dismissLoadingDialog();
                if (req != null && req.isSuccess()) {
                    ToastUtil.show(cancel ? "取消关注成功" : "关注成功");
                    information.attention = cancel ? "0" : "1";
                    infoAtten.setText(cancel ? "+ 关注" : "已关注");
                }
            }
        }, PDFConfig.getInstance().getUserId(), cancel ? "1" : "0", "0", information.userId);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Both the refresh and load-more indicators are stopped, whichever request answered.
        refreshCompet();
        if (req.getApi() == ApiType.INFORMATION_DETAILS) {
            InformationDetailResult detailResult = (InformationDetailResult) req.getData();
            // A null information leaves the previous detail on screen.
            if (detailResult.information != null) {
                information = detailResult.information;
                fillDetailView();
            }
            // 看过的资讯标签（类型 "1" 资讯）记一次，首页推荐频道请求时作为 tagRecord 上传
            if (!TextUtils.isEmpty(detailResult.tagId)) {
                BehaviorControler behaviorControler = BehaviorControler.getInstance(mContext);
                int tagId = Integer.parseInt(detailResult.tagId);
                // A tag is stored only when no record for it with type "1" exists yet, so each tag
                // is kept once.
                if (behaviorControler.getAssignData(tagId, "1") == null) {
                    behaviorControler.addData(new BehaviorBean(null, tagId, "1"));
                }
            }
        } else if (req.getApi() == ApiType.INFORMATION_ISCOLLECT) {
            String collect = ((CollectInformationResult) req.getData()).collect;
            // An empty value or "未收藏" means not collected; any other value means collected.
            if (TextUtils.isEmpty(collect) || "未收藏".equals(collect)) {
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
        } else if (req.getApi() == ApiType.INFORMATION_COMMENTLIST) {
            AddDiaryCommentResult commentResult = (AddDiaryCommentResult) req.getData();
            // Page 1 replaces the list and later pages append. An empty later page steps page
            // back, e.g. an empty page 3 returns page to 2, while an empty page 1 leaves the old
            // list in place.
            if (commentResult.comments != null && commentResult.comments.size() > 0) {
                if (page == 1) {
                    commentsBeanList.clear();
                }
                commentsBeanList.addAll(commentResult.comments);
                commentListAdapter.refreshData(commentsBeanList);
            } else if (page != 1) {
                page--;
                ToastUtil.show("没有更多评论了");
            }
        } else if (req.getApi() == ApiType.INFORMATION_ADDCOMMENT) {
            // The input is cleared and the keyboard hidden even when the response carries no data.
            etComment.setText("");
            CommonUtils.hideSoftInput(this, etComment);
            CommentResult commentResult = (CommentResult) req.getData();
            if (commentResult != null && commentResult.data != null) {
                // The new comment is built locally from the returned content and id plus the
                // user's profile and shown at the top instead of reloading the list; the header
                // comment count goes up by one.
                AddDiaryCommentResult.CommentsBean comments = new AddDiaryCommentResult.CommentsBean();
                comments.commentContent = commentResult.data.commentContent;
                comments.cnickName = PDFConfig.getInstance().getUserInfo().nickName;
                comments.headImage = PDFConfig.getInstance().getUserInfo().headImage;
                comments.commemtTime = TimeUtil.currentLocalTimeString();
                comments.cuserId = PDFConfig.getInstance().getUserId();
                comments.commentId = commentResult.data.id;
                commentsBeanList.add(0, comments);
                commentListAdapter.notifyDataSetChanged();
                if (information != null) {
                    information.commentNum = (CommonUtils.parseInt(information.commentNum) + 1) + "";
                    commentCount.setText(CommonUtils.getCountText(information.commentNum));
                }
            }
        } else if (req.getApi() == ApiType.INFORMATION_WRITEBACK) {
            etComment.setText("");
            CommonUtils.hideSoftInput(this, etComment);
            WriteBackResult writeBackResult = (WriteBackResult) req.getData();
            if (writeBackResult != null && writeBackResult.data != null) {
                // A local reply record is built from the returned content and id plus the user's
                // profile and handed to the adapter instead of reloading the list.
                AddDiaryCommentResult.WriteBackBean backBean = new AddDiaryCommentResult.WriteBackBean();
                backBean.wbcontent = writeBackResult.data.content;
                backBean.wbNickname = PDFConfig.getInstance().getUserInfo().nickName;
                backBean.writebackTime = TimeUtil.currentLocalTimeString();
                backBean.wbuserId = PDFConfig.getInstance().getUserId();
                backBean.writebackId = writeBackResult.data.id;
                commentListAdapter.addWriteBack(backBean);
            }
            // The target is reset after every write-back response, so the next submit goes to the
            // article.
            resetCommentTarget();
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        refreshCompet();
        // Only a failed load-more undoes the increment from onLoadMore; page never drops below 1.
        if (req.getApi() == ApiType.INFORMATION_COMMENTLIST && page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }

    private void collectSuccess() {
        ivTitleRight1.setImageResource(R.drawable.iv_shoucang);
        isCollect = true;
    }

    private void collectFail() {
        ivTitleRight1.setImageResource(R.drawable.iv_notshoucang);
        isCollect = false;
    }

    private void refreshCompet() {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Refresh re-requests the detail counts and comment page 1, but not the collect state.
        page = 1;
        HomeLogic.getInstance().informationDetail(this, PDFConfig.getInstance().getUserId(), id);
        getCommentList();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; onResponsed and onResponsedError step it back on
        // an empty page or a failure.
        ++page;
        getCommentList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so callbacks from shares started through ShareUtils
        // reach the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // Ends page tracking for this screen, keyed by the article id.
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), id, "", true);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and the field cleared when the activity goes away.
        if (wvInfo != null) {
            wvInfo.destroy();
            wvInfo = null;
        }
    }
}
