/*
 * Shows a promotion screen made of a web page header above a paged goods list, with a three-tab
 * drop-down filter for area, project type and sort order. OnActCreate reads the intent extras, and
 * initView builds the list and sends the first list request, plus a detail request when a usable
 * id is present. The first list response in onResponsed builds the web view and the filter tabs
 * once; later responses only merge pages of goods. Filter clicks and load-more change the shared
 * areaId, typeId, order and page fields, then call getPromotionData again. The page height reaches
 * the list header through a JavaScript bridge.
 */
package com.valrania.yxmclient.action.shopping.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.CommendProjectAdapter;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.action.home.model.NotifyActiveDetailResult;
import com.valrania.yxmclient.action.shopping.adapter.FiltChildCityAdapter;
import com.valrania.yxmclient.action.shopping.adapter.FiltChildMbuyAdapter;
import com.valrania.yxmclient.action.shopping.adapter.FiltCityBgAdapter;
import com.valrania.yxmclient.action.shopping.adapter.FiltMbuyBgAdapter;
import com.valrania.yxmclient.action.shopping.adapter.FilterContentAdapter;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.action.shopping.model.PromotionalActiveResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.ShareUtils;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.DropDownMenu;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PromotionalActiveDetailActivity extends BaseAppCompatActivity implements OnLoadMoreListener, AdapterView.OnItemClickListener {
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Promotion id from the intent. It is sent with every list request, and a detail request is
     * sent only when it is non-empty and not "no_id".
     */
    private String id;
    private String name;
    /**
     * The name, desc and imgUrl fields start from the intent and are replaced by the detail
     * response; the share button reads whatever values they hold at click time.
     */
    private String desc;
    private String clickUrl;
    private String imgUrl;

    private String needDetail;

    private WebView         wvAd;
    private ProgressBar     pb;
    private View            headView;
    private View            footView;
    private SwipeToLoadLayout stlRefresh;
    private ListView          lvActive;

    /**
     * Root of the list and load-more layout. It is given to the drop-down menu as its content once
     * the filters are built.
     */
    private View contentView;
    /**
     * Tab labels in tab order. Each index must match the popup view added at the same index in
     * initFiltTitle, and indexes 0 and 1 also restore a tab label when its "all" entry is picked.
     */
    private String[] headers = {"全部城市", "全部项目", "智能排序"};
    /**
     * position1 and position3 are the selected group rows in the area and project popups, and
     * position2 and position4 are the selected child rows inside them. The group indexes start at
     * 0 so the first group is selected at first.
     */
    private int position1 = 0, position2, position3 = 0, position4;
    private List<View> popupViews = new ArrayList<>();
    private ArrayList<PromotionalActiveResult.AreaEntity> cityList;
    private ArrayList<PromotionalActiveResult.MbuyEntity> projectList;

    /**
     * The areaId, typeId and order filters start as null and are sent on each request. Picking an
     * "all" entry sets a filter back to an empty string.
     */
    private String areaId;
    private String typeId;
    private String order;
    /**
     * Page number of the last list request, starting at 1. Load-more raises it first, and an empty
     * or failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Makes the first list response, and only that one, set up the filter lists, the share URL and
     * the web view.
     */
    private boolean isFirstLoadFilt = true;

    /** Video全屏参数 */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private FrameLayout decor;
    private FrameLayout fullscreenContainer;

    private String appendType;

    /**
     * The same list instance is given to the adapter and then cleared or extended in place, so
     * list positions minus one header match its indexes.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();
    private CommendProjectAdapter commProjectAdapter;

    private String totleUrl;
    /**
     * Activity URL from the first list response. It is used to load the header page and as the
     * share link, so sharing does nothing until that response has arrived.
     */
    private String trueUrl;


    @Override
    protected int getLayout() {
        return R.layout.activity_promotional_active_layout;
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
        if (TextUtils.isEmpty(appendType) || appendType.equals("1")) {
            totleUrl = clickUrl;
        } else {
            totleUrl = clickUrl + id;
        }
        initView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View decorView = getWindow().getDecorView();
                // Sticky immersive full screen: hide status bar and navigation bar.
                int uiOptions =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                decorView.setSystemUiVisibility(uiOptions);
                decorView.getBackground().setAlpha(0);
            }
        }

    }


    /**
     * Views are created in this order because initGoodsList uses stlRefresh, lvActive and
     * headView, and the web view lookups must come before any response can call initWebView.
     */
    private void initView() {
        tvTitle.setText(name);
        ivTitleRight.setImageResource(R.drawable.white_share);

        // Inflated without a parent, because the drop-down menu adopts it later in initFiltTitle.
        contentView = View.inflate(mContext, R.layout.promotion_active_content_lay, null);
        stlRefresh = (SwipeToLoadLayout) contentView.findViewById(R.id.stl_refresh);
        lvActive = (ListView) contentView.findViewById(R.id.lv_active);

        // headView,footView
        headView = View.inflate(mContext, R.layout.promotional_active_detail_head, null);
        wvAd = (WebView) headView.findViewById(R.id.wv_ad);
        pb = (ProgressBar) headView.findViewById(R.id.pb);

        footView = View.inflate(mContext, R.layout.info_list_foot, null);
        ((TextView) footView.findViewById(R.id.empty_view)).setText("暂无特惠");



        initGoodsList();
        // Both requests report back through onResponsed. The list request is sent first with every
        // filter still null and page set to 1.
        getPromotionData();
        if (!TextUtils.isEmpty(id) && !"no_id".equals(id)) {
            showLoadingDialog();
            HomeLogic.getInstance().notifyActiveDetail(this, id);
        }
    }

    /**
     * Shows the loading dialog and then sends the promotion id, the current filters and the page
     * number, with the page turned into a string, e.g. page 2 becomes "2". Every filter change and
     * load-more comes through here.
     */
    private void getPromotionData() {
        showLoadingDialog();
        ShoppingLogic.getInstance().promotionActive(this, id, areaId, typeId, order, page + "");
    }

    /**
     * Runs once, from the first list response. It turns on JavaScript and DOM storage, switches
     * off caching, and registers this activity as the "Resize" object so page script can call
     * fetchHeight. On Android 5.0 and later it also allows mixed content.
     */
    private void initWebView(final String url) {
        WebSettings setting = wvAd.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setUseWideViewPort(true); //自适应屏幕
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true); // 设置是否启用了 DOM 存储API。 默认值false。
        setting.setBlockNetworkImage(false); // 网页可以加载图片

        setting.setBlockNetworkLoads(false); // 网络可以加载
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        wvAd.setVerticalScrollBarEnabled(false);
        wvAd.setHorizontalScrollBarEnabled(false);
        wvAd.setVerticalScrollBarEnabled(false);
        setting.setPluginState(WebSettings.PluginState.ON);
        wvAd.addJavascriptInterface(this, "Resize");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上开启混合模式加载
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (!TextUtils.isEmpty(url)) {
            wvAd.loadUrl(url.startsWith("http") ? url : "http://" + url);
            wvAd.setWebChromeClient(new WebViewChromeClientVideo(pb));
            wvAd.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!TextUtils.isEmpty(url) && url.startsWith("weixin://wap/pay")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(url) && (url.startsWith("https://wap.shop.example/detail/index?id=") || url.startsWith("http://wap.shop.example/detail/index?id="))) {
                            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                            // The goods id is whatever CommonUtils.getNumbers pulls out of the
                            // link.
                            intent.putExtra("goodsId", CommonUtils.getNumbers(url));
                            startActivity(intent);
                        } else {
                            view.loadUrl(url);
                        }
                        computeHeight();
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // When a page finishes, the promotion name replaces the loading title set in
                    // onPageStarted, and the title stays one line of at most 200dp with an
                    // ellipsis at the end. The height is then measured again, because the page
                    // size is final by now.
                    tvTitle.setText(name);
                    tvTitle.setSingleLine(true);
                    tvTitle.setMaxWidth(CommonUtils.dip2px(mContext, 200f));
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                    computeHeight();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    tvTitle.setText("内容加载中...");
                    tvTitle.setSingleLine(true);
                    tvTitle.setMaxWidth(CommonUtils.dip2px(mContext, 200f));
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                }
            });
        }
    }

    /**
     * The list is set to load-more only, and pull-to-refresh is off. The web view header becomes
     * list position 0, so goods start at position 1.
     */
    private void initGoodsList(){
        stlRefresh.setOnLoadMoreListener(this);
        stlRefresh.setRefreshEnabled(false);

        lvActive.addHeaderView(headView);
        commProjectAdapter = new CommendProjectAdapter(mContext, goodsList);
        lvActive.setAdapter(commProjectAdapter);
        lvActive.setOnItemClickListener(this);
        lvActive.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Each scroll asks the page to report its height again. fetchHeight ignores values
                // that have not changed, so this costs one script call per scroll event.
                computeHeight();
            }
        });

    }


    @OnClick({R.id.lay_title_left, R.id.iv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                if (trueUrl != null) {
                    ShareUtils.initShareData(this, name, desc, imgUrl, trueUrl.startsWith("http") ? trueUrl : ("http://" + trueUrl));
                }
                break;
            case R.id.lay_title_left:
                // Back moves through the web page's history first and leaves the screen only when
                // there is no history left.
                if (wvAd.canGoBack()) {
                    wvAd.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // Sends the page-end event with the promotion id before the superclass pause.
        BehaviorStatsUtil.onPageEnd(this.getClass().getSimpleName(), id, "", true);
        super.onPause();
    }

    /**
     * Builds the three filter popups and hands them to the drop-down menu with contentView. It
     * needs cityList and projectList to each hold at least one entry, because the first entry of
     * each supplies the starting child list.
     */
    private void initFiltTitle(){
        View cityView = View.inflate(mContext, R.layout.project_fenlei,null);
        RecyclerView city = (RecyclerView) cityView.findViewById(R.id.rv_title_list);
        RecyclerView childCity = (RecyclerView) cityView.findViewById(R.id.rv_content_list);


        final FiltCityBgAdapter cityBgAdapter = new FiltCityBgAdapter(mContext, cityList, R.layout.item_red_line);
        final FiltChildCityAdapter childCityAdapter = new FiltChildCityAdapter(mContext, cityList.get(0).city, R.layout.filter_content_item);
        cityBgAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Choosing the same group again does nothing. Choosing a new group clears the last
                // checked child row and shows that group's child list, without sending a request.
                if (position1 != position) {
                    position1 = position;
                    cityBgAdapter.setItemChecked(position);
                    childCityAdapter.removeLastItem(position2);
                    childCityAdapter.refreshData(cityList.get(position).city);
                }

            }
        });
        childCityAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection 1 scrolls the list to the first goods row, just past the web header,
                // so the filtered results start at the top.
                lvActive.setSelection(1);
                position2 = position;
                childCityAdapter.setItemChecked(position);
                // Only the first child of the first group means all areas: the tab label goes back
                // to headers[0] and the area filter is cleared. Any other choice takes the child's
                // name and id. Both branches restart at page 1 and send a new request.
                if (position1 == 0 && position == 0) {
                    dropDownMenu.setTabText(headers[0]);
                    dropDownMenu.closeMenu();
                    page = 1;
                    areaId = "";
                    getPromotionData();
                } else {
                    dropDownMenu.setTabText(cityList.get(position1).city.get(position).name);
                    dropDownMenu.closeMenu();
                    page = 1;
                    areaId = cityList.get(position1).city.get(position).id;
                    getPromotionData();
                }

            }
        });

        city.setLayoutManager(new LinearLayoutManager(mContext));
        childCity.setLayoutManager(new LinearLayoutManager(mContext));

        city.setAdapter(cityBgAdapter);
        childCity.setAdapter(childCityAdapter);



        View projectView = View.inflate(mContext, R.layout.project_fenlei,null);
        final RecyclerView project = (RecyclerView) projectView.findViewById(R.id.rv_title_list);
        final RecyclerView childProject = (RecyclerView) projectView.findViewById(R.id.rv_content_list);
        final FiltMbuyBgAdapter mbuyBgAdapter = new FiltMbuyBgAdapter(mContext,projectList, R.layout.item_red_line);
        final FiltChildMbuyAdapter childMbuyAdapter = new FiltChildMbuyAdapter(mContext,projectList.get(0).chirdmbuy, R.layout.filter_content_item);
        mbuyBgAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Works like the area popup: choosing the same project group does nothing, and a
                // new group changes the child list without sending a request.
                if (position3 != position) {
                    position3 = position;
                    mbuyBgAdapter.setItemChecked(position);
                    childMbuyAdapter.removeLastItem(position4);
                    childMbuyAdapter.refreshData(projectList.get(position).chirdmbuy);
                }

            }
        });
        childMbuyAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                position4 = position;
                lvActive.setSelection(1);
                childMbuyAdapter.setItemChecked(position);
                // The first child of the first project group clears typeId and brings back the
                // headers[1] label. Any other child sets typeId from its entry in chirdmbuy and
                // shows its mName.
                if (position3 == 0 && position == 0) {
                    dropDownMenu.setTabText(headers[1]);
                    dropDownMenu.closeMenu();
                    page = 1;
                    typeId = "";
                    getPromotionData();
                } else {
                    dropDownMenu.setTabText(projectList.get(position3).chirdmbuy.get(position).mName);
                    dropDownMenu.closeMenu();
                    page = 1;
                    typeId = projectList.get(position3).chirdmbuy.get(position).id;
                    getPromotionData();
                }

            }
        });
        project.setLayoutManager(new LinearLayoutManager(mContext));
        childProject.setLayoutManager(new LinearLayoutManager(mContext));
        project.setAdapter(mbuyBgAdapter);
        childProject.setAdapter(childMbuyAdapter);

        RecyclerView cleversView = new RecyclerView(mContext);
        final FilterContentAdapter cleversAdapter = new FilterContentAdapter(mContext, Arrays.asList(clevers), R.layout.city_content_item);
        cleversAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                lvActive.setSelection(1);
                cleversAdapter.setItemChecked(position);
                dropDownMenu.setTabText(clevers[position]);
                dropDownMenu.closeMenu();
                page = 1;
                // The order sent to the server is the option index plus one, e.g. the third
                // option, index 2, sends "3".
                order = position + 1 + "";
                getPromotionData();
            }
        });
        cleversView.setLayoutManager(new LinearLayoutManager(mContext));
        cleversView.setAdapter(cleversAdapter);

        //init popupViews
        popupViews.add(cityView);
        popupViews.add(projectView);
        popupViews.add(cleversView);

        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    /**
     * Sort options, shown in this order. Each option's index plus one is the order value sent to
     * the server.
     */
    private String[] clevers = {"最新", "销量", "价格最低"};

    @Override
    protected void onResponsed(GoRequest req) {
        // The load-more spinner is stopped before the response type is checked, so it stops after
        // either kind of response.
        refreshCompet();
        if (req.getApi() == ApiType.NOTIFY_ACTIVITYS) {
            PromotionalActiveResult activeResult = (PromotionalActiveResult) req.getData();
            if (isFirstLoadFilt){
                cityList = activeResult.area;
                projectList = activeResult.mbuy;
                trueUrl = activeResult.activitys.url;
                initWebView(trueUrl);
                initFiltTitle();
                isFirstLoadFilt = false;
            }
            // A non-empty page 1 replaces the list, and a non-empty later page is added to the end
            // of it. An empty later page lowers the page number and shows a toast, e.g. an empty
            // page 3 sets page back to 2, so the next load-more asks for page 3 again. An empty
            // page 1 clears the list.
            if (activeResult.goods != null && activeResult.goods.size() > 0) {
                if (page == 1) {
                    goodsList.clear();
                }
                goodsList.addAll(activeResult.goods);
                commProjectAdapter.refreshData(goodsList);
            } else {
                if (page != 1) {
                    page--;
                    ToastUtil.show("没有更多特惠活动了~");
                } else {
                    goodsList.clear();
                    commProjectAdapter.refreshData(goodsList);
                }
            }

        }else if(req.getApi() == ApiType.NOTIFY_DETAIL){
            // Overwrites the share text and image with the server's title, small title and image.
            // The screen title stays as it is until the next page load finishes.
            NotifyActiveDetailResult notifyActiveDetailResult = (NotifyActiveDetailResult) req.getData();
            name = notifyActiveDetailResult.content.name;
            desc = notifyActiveDetailResult.content.smallTitle;
            imgUrl = notifyActiveDetailResult.content.image;
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        // A failed load-more steps the page back, so the next one asks for the same page again.
        if (req.getApi() == ApiType.NOTIFY_ACTIVITYS && page > 1) page--;
    }

    /**
     * stlRefresh can be null here when a response comes before initView has run.
     */
    private void refreshCompet() {
        if (stlRefresh != null) {
            stlRefresh.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        getPromotionData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the web view header, so goods entries start at index position minus 1.
        if (position < 1) {
            return;
        }
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsList.get(position - 1).id);
        startActivity(intent);
    }


    /**
     * Shows loading progress in the header bar and handles fullscreen video. While a video is
     * fullscreen, xCustomView and xCustomViewCallback hold the active view and the callback used
     * to dismiss it.
     */
    public class WebViewChromeClientVideo extends WebChromeClient
    {
        private View xCustomView;
        private CustomViewCallback xCustomViewCallback;
        private ProgressBar pb;

        public WebViewChromeClientVideo(ProgressBar pb){
            this.pb = pb;
        }

        // 播放时进度条进度改变
        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            // The bar is hidden when progress first reaches 100.
            pb.setProgress(newProgress);
            if(newProgress == 100)
            {
                pb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }

        // 播放时开始播放，全屏
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback)
        {
            // The screen turns to landscape even when a custom view is already showing. In that
            // case the new view is turned down at once through its own callback.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (xCustomView != null)
            {
                callback.onCustomViewHidden();
            }
            else
            {
                xCustomView = view;
                xCustomViewCallback = callback;
                // The video view is wrapped in a holder and laid over the whole window decor, and
                // the fullscreen window flag is then set.
                decor = (FrameLayout) getWindow().getDecorView();
                // Add the custom view to the view hierarchy
                fullscreenContainer = new FullscreenHolder(PromotionalActiveDetailActivity.this);
                fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
                decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
                // Change the state of the window
                setStatusBarVisibility(false);
            }
        }

        // 播放时全屏结束
        @Override
        public void onHideCustomView()
        {
            // Hiding does nothing unless a custom view is showing. Otherwise it returns to
            // portrait, hides and forgets the view, tells the web view, clears the fullscreen flag
            // and removes the holder from the decor.
            if (xCustomView != null)
            {// 全屏播放状态

                // 退出播放状态
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                xCustomView.setVisibility(View.GONE);
                xCustomView = null;

                xCustomViewCallback.onCustomViewHidden();
                // Restore the decor's content
                setStatusBarVisibility(true);
                if (fullscreenContainer != null) {
                    ViewGroup parent = (ViewGroup) fullscreenContainer.getParent();
                    if (parent != null) {
                        parent.removeView(fullscreenContainer);
                    }
                }

            }
        }



    }

    /**
     * 全屏容器界面
     */
    static class FullscreenHolder extends FrameLayout
    {

        /**
         * A black backing behind the video. onTouchEvent returns true so touches that the video
         * does not use stop here and do not reach the activity underneath.
         */
        public FullscreenHolder(Context ctx)
        {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt)
        {
            return true;
        }

    }

    /**
     * Called from page script through the "Resize" bridge with the body height in CSS pixels,
     * which is scaled by screen density into device pixels, e.g. 600 at density 3.0 gives 1800. A
     * height that has not changed is skipped. A new one is applied after 50 ms through the handler
     * created with the activity, and only while wvAd still exists and uses FrameLayout layout
     * params.
     */
    @JavascriptInterface
    public void fetchHeight(float height) {
        int newHeight = (int) (height * getResources().getDisplayMetrics().density);
        if (lastHeight != newHeight) {
        lastHeight = newHeight;
        runnable = new Runnable() {
            @Override
            public void run() {
                if (wvAd != null && wvAd.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams linearParams =(FrameLayout.LayoutParams) wvAd.getLayoutParams();
                    linearParams.height = newHeight;
                    wvAd.setLayoutParams(linearParams);
                }
            }
        };
            if (handler != null) {
                handler.postDelayed(runnable, 50);
            }
        }
    }

    /**
     * Created when the activity is created, so the posted runnables run on the main thread and not
     * on the thread that runs bridge calls.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    private int lastHeight;
    public void computeHeight() {
        // Runs a script in the current page that calls fetchHeight with the measured body height.
        wvAd.loadUrl("javascript:Resize.fetchHeight(document.body.getBoundingClientRect().height)");
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with a FLAG_FULLSCREEN mask changes only that bit: false sets it, and true
        // clears it by passing 0.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is set to null after it is destroyed, so a resize runnable that runs later
        // finds null and skips the layout change.
        if (wvAd != null) {
            wvAd.destroy();
            wvAd = null;
        }
        ButterKnife.unbind(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the UMeng share SDK so it can finish share flows started
        // from the share button.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
