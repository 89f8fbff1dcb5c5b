/*
 * Shows an activity's web page in a WebView together with the people who have enrolled, an enroll
 * button, a share button and a way into the activity's circle. OnActCreate reads the intent
 * extras, builds totleUrl, sets up the views and the WebView, and then, only when there is a real
 * id, asks HomeLogic for the enrolled people and, when needDetail is "1", the detail. Replies come
 * back through onResponsed, where ApiType picks the branch. The detail reply replaces the name,
 * desc and imgUrl that the share button uses. The enrolment list, ifend and isApplySuccess decide
 * what the enroll click does, and a successful enrolment is added to the kept list in place.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.EnrollPeopleResult;
import com.valrania.yxmclient.action.home.model.NotifyActiveDetailResult;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ShareUtils;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;

import java.util.ArrayList;

/**
 * 社区活动详情: the activity's web page (clickUrl, with the id appended when appendType is "0"),
 * who has enrolled and an enroll button, sharing, and the way into the activity's circle.
 */
public class NewCircleActiveDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private TextView tvTitle;
    private ImageView ivTitleRight;
    private WebView wvActive;
    private ProgressBar pb;
    private LinearLayout enrollLay;
    private TextView enrollCount;
    private BGAFlowLayout enrollFl;
    private TextView tvEnroll;
    private TextView tvToCircle;

    /**
     * Read once from the intent; name, desc and imgUrl may later be replaced by the NOTIFY_DETAIL
     * reply, so sharing uses whichever values arrived last.
     */
    private String id, name, desc, clickUrl, imgUrl, appendType, needDetail, cycleId, activityStatus;
    private String totleUrl;
    /**
     * "1" once the server says the activity has ended.
     */
    private String ifend;
    /**
     * Set only in showEnrollLay when ifenroll is "1" and never cleared, so after that the enroll
     * click shows a toast instead of sending another request.
     */
    private boolean isApplySuccess;
    /**
     * The last enrolment list from ENROLL_PEOPLES; a successful enrolment appends the user to it,
     * so the count grows by one without asking the server again.
     */
    private EnrollPeopleResult enrollResult;

    @Override
    protected int getLayout() {
        return R.layout.activity_new_circle_active;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        desc = getIntent().getStringExtra("desc");
        clickUrl = getIntent().getStringExtra("clickUrl");
        imgUrl = getIntent().getStringExtra("imgUrl");
        appendType = getIntent().getStringExtra("appendType");
        needDetail = getIntent().getStringExtra("needDetail");
        cycleId = getIntent().getStringExtra("cycleId");
        activityStatus = getIntent().getStringExtra("activityStatus");
        // appendType "1" (or none) means clickUrl is the whole address; "0" means the id goes on
        // its end.
        if (TextUtils.isEmpty(appendType) || appendType.equals("1")) {
            totleUrl = clickUrl;
        } else {
            // Any non-empty appendType other than "1" takes this branch, e.g. clickUrl ending in
            // "?id=" and id "12" gives an address ending in "?id=12".
            totleUrl = clickUrl + id;
        }
        initView();
        initWebView();
        // With no usable id nothing is requested, and initView hides the share and enroll buttons.
        if (hasActiveId()) {
            // The push and notice callers bring only the id: the name, text and picture for
            // sharing come from the activity's detail.
            if ("1".equals(needDetail)) {
                HomeLogic.getInstance().notifyActiveDetail(this, id);
            }
            // Its reply sets ifend, the enrolled list and the "已报名" state.
            HomeLogic.getInstance().enrollPeoples(this, PDFConfig.getInstance().getUserId(), id);
        }
    }

    private boolean hasActiveId() {
        return !TextUtils.isEmpty(id) && !"no_id".equals(id);
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivTitleRight = (ImageView) findViewById(R.id.iv_title_right);
        wvActive = (WebView) findViewById(R.id.wv_active);
        pb = (ProgressBar) findViewById(R.id.pb);
        enrollLay = (LinearLayout) findViewById(R.id.enroll_lay);
        enrollCount = (TextView) findViewById(R.id.enroll_count);
        enrollFl = (BGAFlowLayout) findViewById(R.id.enroll_fl);
        tvEnroll = (TextView) findViewById(R.id.tv_enroll);
        tvToCircle = (TextView) findViewById(R.id.tv_to_circle);
        // The same fallback title is used again when a page finishes loading and when the detail
        // arrives.
        tvTitle.setText(TextUtils.isEmpty(name) ? "活动详情" : name);
        ivTitleRight.setImageResource(R.drawable.iv_share);
        findViewById(R.id.lay_title_left).setOnClickListener(this);
        ivTitleRight.setOnClickListener(this);
        tvEnroll.setOnClickListener(this);
        tvToCircle.setOnClickListener(this);
        // The circle button shows only when a cycleId came with the intent, so the click at
        // tv_to_circle always has one to pass.
        tvToCircle.setVisibility(TextUtils.isEmpty(cycleId) ? View.GONE : View.VISIBLE);
        if (!hasActiveId()) {
            ivTitleRight.setVisibility(View.GONE);
            tvEnroll.setVisibility(View.GONE);
        } else if ("已结束".equals(activityStatus)) {
            showActiveOver();
        }
    }

    private void initWebView() {
        WebSettings setting = wvActive.getSettings();
        // Page scripts need JavaScript and DOM storage; LOAD_NO_CACHE makes each load ignore the
        // cache.
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 a WebView blocks http content inside https pages by default; this
            // setting lets such pages load it.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wvActive.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                // The bar hides once loading reaches 100 and shows again for the next load.
                pb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        wvActive.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This scheme cannot load in a WebView, so it is handed to another app through
                // ACTION_VIEW; the caught exception keeps the screen open when no app takes it.
                if (!TextUtils.isEmpty(url) && url.startsWith("weixin://wap/pay")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app on the device handles this link.
                    }
                } else if (!TextUtils.isEmpty(url) && (url.startsWith("https://wap.mall.example/detail/index?id=") || url.startsWith("http://wap.mall.example/detail/index?id="))) {
                    // A goods link inside the page opens the goods screen.
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    // The goods id is taken from the whole link by CommonUtils.getNumbers.
                    intent.putExtra("goodsId", CommonUtils.getNumbers(url));
                    startActivity(intent);
                } else {
                    // Other links load in this same WebView, so the back button can walk through
                    // them; returning true stops the WebView from also handling the link itself.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The title shows a loading text while a page loads and is set back in
                // onPageFinished.
                tvTitle.setText("内容加载中...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                tvTitle.setText(TextUtils.isEmpty(name) ? "活动详情" : name);
            }
        });
        if (!TextUtils.isEmpty(totleUrl)) {
            wvActive.loadUrl(totleUrl.startsWith("http") ? totleUrl : "http://" + totleUrl);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                // Back goes through the WebView's history first and closes the screen only when
                // there is none.
                if (wvActive.canGoBack()) {
                    wvActive.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_title_right:
                if (!TextUtils.isEmpty(totleUrl)) {
                    // Shares the current name, desc and imgUrl, which may have come from the
                    // detail reply.
                    ShareUtils.initShareData(this, name, desc, imgUrl, totleUrl.startsWith("http") ? totleUrl : "http://" + totleUrl);
                }
                break;
            case R.id.tv_enroll:
                // The checks run in order: login, then already enrolled, then ended by intent
                // status or ifend; only when all pass is the enrolment request sent.
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else if (isApplySuccess) {
                    ToastUtil.show("您已报名成功啦~");
                } else if ("已结束".equals(activityStatus) || "1".equals(ifend)) {
                    ToastUtil.show("该活动已结束哦~");
                } else {
                    showLoadingDialog();
                    HomeLogic.getInstance().activeEnroll(this, PDFConfig.getInstance().getUserId(), id);
                }
                break;
            case R.id.tv_to_circle:
                // cycleId goes to the circle screen as "groupId".
                Intent intent = new Intent(mContext, GroupDetailActivity.class);
                intent.putExtra("groupId", cycleId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        if (req.getApi() == ApiType.NOTIFY_DETAIL) {
            NotifyActiveDetailResult detailResult = (NotifyActiveDetailResult) req.getData();
            // Without content the intent's name, desc and imgUrl stay in use.
            if (detailResult.content != null) {
                name = detailResult.content.name;
                desc = detailResult.content.smallTitle;
                imgUrl = detailResult.content.image;
                tvTitle.setText(TextUtils.isEmpty(name) ? "活动详情" : name);
            }
        } else if (req.getApi() == ApiType.ENROLL_PEOPLES) {
            enrollResult = (EnrollPeopleResult) req.getData();
            // Kept so the enroll click can refuse once the server says the activity has ended,
            // even if the intent said otherwise.
            ifend = enrollResult.ifend;
            if ("1".equals(ifend)) {
                showActiveOver();
            }
            showEnrollLay(enrollResult);
        } else if (req.getApi() == ApiType.ACTIVITYS_ENROLL) {
            ToastUtil.show("恭喜您报名成功");
            // The new enrolment is shown with the user's own picture, without a reload.
            EnrollPeopleResult.Enroll self = new EnrollPeopleResult.Enroll(PDFConfig.getInstance().getUserInfo().headImage);
            if (enrollResult != null && enrollResult.activety != null) {
                enrollResult.activety.add(self);
                enrollResult.ifenroll = "1";
            } else {
                ArrayList<EnrollPeopleResult.Enroll> enrolls = new ArrayList<>();
                enrolls.add(self);
                // With no list yet, a one-entry list is made, with "1" as the enrolled flag, the
                // same value set in the branch above.
                enrollResult = new EnrollPeopleResult(enrolls, "1");
            }
            // Redrawing also sets isApplySuccess and the "已报名" text, because ifenroll is now "1".
            showEnrollLay(enrollResult);
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // Only a failed enrolment is told; the detail and enrolment list are extras of the page.
        if (req.getApi() == ApiType.ACTIVITYS_ENROLL) {
            // The server's "have enroll" message gets its own toast; any other failure is left to
            // the base class.
            if (req.getData() != null && "have enroll".equals(req.getData().getMessage())) {
                ToastUtil.show("您已报过名啦！");
            } else {
                super.onResponsedError(req);
            }
        }
    }

    private void showActiveOver() {
        tvEnroll.setText("活动已结束");
        // The button stays clickable; the click then shows the ended toast.
        tvEnroll.setBackgroundColor(0xFFCCCCCC);
    }

    /**
     * The enrolled users' pictures and count; "1" in ifenroll means the user has enrolled.
     */
    private void showEnrollLay(EnrollPeopleResult result) {
        // Shows the layout only for a non-empty list; the count is the list size, e.g. 3 entries
        // give "报名人数已达3人".
        if (result.activety != null && result.activety.size() > 0) {
            enrollLay.setVisibility(View.VISIBLE);
            enrollCount.setText(String.format("报名人数已达%s人", result.activety.size()));
            // Clearing first keeps icons from doubling when this runs again after a successful
            // enrolment.
            enrollFl.removeAllViews();
            for (EnrollPeopleResult.Enroll enroll : result.activety) {
                ImageView icon = new ImageView(mContext);
                // Each icon is 35dp square, converted to pixels by CommonUtils.dip2px.
                icon.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.dip2px(mContext, 35), CommonUtils.dip2px(mContext, 35)));
                icon.setPadding(1, 1, 1, 1);
                icon.setBackgroundResource(R.drawable.info_title_icon_bg);
                GlideUtils.showIcon(mContext, enroll.headImage, icon);
                enrollFl.addView(icon);
            }
        } else {
            enrollLay.setVisibility(View.GONE);
        }
        // Only ever sets the enrolled state; a later list without "1" leaves it as it was.
        if ("1".equals(result.ifenroll)) {
            isApplySuccess = true;
            tvEnroll.setText("已报名");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so that share flows opened from this screen get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // Records the page end for behaviour stats with this activity's id.
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), id, "", true);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (wvActive != null) {
            // The WebView is destroyed before the base onDestroy, and the field is nulled so that
            // it is not used again.
            wvActive.destroy();
            wvActive = null;
        }
        super.onDestroy();
    }
}
