/*
 * Shows the feed of one home channel in a RecyclerView and merges server responses into a single
 * mixed list that MultiTypeAdapter renders by item class. The first load is lazy: it runs once
 * both the view is created and the tab becomes visible, then requests go through HomeLogic, which
 * reports back through onResponsed or onResponsedError. The fields page, loadMorePage, rTime,
 * refreshTime, first, hasRecommend and recommendCount are shared between the request and response
 * sides and decide whether a response replaces, prepends to or appends to the list. The fragment
 * also tells its host about banners, cosmetics, scrolling and refreshes through reFereshListener.
 * It further runs the one-time update check, with APK download and signature check, and the red
 * packet dialog.
 */
package com.valrania.yxmclient.action.home.fragment.newHomeFragment;

import android.animation.ObjectAnimator;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.greendao.ChannelItemBean;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.DrawCouponActivity;
import com.valrania.yxmclient.action.home.adapter.MultiTypeAdapter;
import com.valrania.yxmclient.action.home.homeChannelType.HotItemType;
import com.valrania.yxmclient.action.home.homeChannelType.LastBrowseRecordItemType;
import com.valrania.yxmclient.action.home.homeChannelType.NewRecomItemType;
import com.valrania.yxmclient.action.home.homeChannelType.PreLoadItemType;
import com.valrania.yxmclient.action.home.logic.BehaviorControler;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.NewHomeInfoRresult;
import com.valrania.yxmclient.action.home.model.PreLoadBean;
import com.valrania.yxmclient.action.home.model.UpdateResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.okhttp.OkHttpManager;
import com.valrania.yxmclient.utils.AlertView;
import com.valrania.yxmclient.utils.AnimDialog.AnimDialogUtils;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.EventType;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.NotifyUpdateView;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeNewChannelFragment extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Channel name that selects the getNewHomeInfo request and the red packet check; other names
     * choose the hot request or getHomeOtherInfoNewMore.
     */
    private static final String RECOMM = "推荐";
    @Bind(R.id.rv_home_list)
    RecyclerView rvHomeList;

    /**
     * Raw list mixing PreLoadBean placeholders, recommend entries, BeautifulsBean, InformationBean
     * and the "BROWSERECORD" String marker; the adapter picks a row type from each element's
     * class, and the response code edits this same list in place.
     */
    private List homeChannelData = new ArrayList();
    private ChannelItemBean itemBean;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Cursor values the server returns with page 1; they are sent back on later requests and saved
     * per channel name.
     */
    private String rTime = "";
    private String refreshTime = "";

    private SwipeToLoadLayout stlRefresh;
    /**
     * Page 1 means a replace or prepend; higher values mean append. onLoadMore raises it before
     * requesting.
     */
    private int page = 1;
    /**
     * Page number sent on load more for non-hot channels; it starts at 2 and goes up only when a
     * load-more response brings beautifuls, so after one such response the next request asks for
     * 3.
     */
    private int loadMorePage = 2;
    private reFereshListener mreFereshListener;
    /**
     * Updated on scroll state changes and posted with every visibility change.
     */
    private int firstItemPosition = 0;
    private List<NewHomeInfoRresult.BeautifulsBean> beautifulsList = new ArrayList<>();
    /**
     * True until the first page-1 feed response replaces the placeholders; CHANGE_CITY sets it
     * again.
     */
    private boolean first = true;
    private boolean hasBeautifuls;
    /**
     * Whether the list head holds recommend rows, and how many, so the next refresh removes
     * exactly those before prepending new ones.
     */
    private boolean hasRecommend;
    private int recommendCount;
    /**
     * Ensures the host receives the banner list only once, from the first response that has a
     * non-empty one.
     */
    private boolean isLoadBanner;
    private AnimDialogUtils animDialogUtils;
    private NotifyUpdateView notifyUpdateView;
    /**
     * Pairs a page end reported in onPause with the page start in onResume.
     */
    private boolean isPausedWhileVisible;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_channel_layout, container, false);
    }

    /**
     * The bean is stored under "itemBean" and read back in onCreate; lazyLoad and getHomeInfoData
     * call methods on it, so fragments need to be built through this method.
     */
    public static HomeNewChannelFragment newInstance(ChannelItemBean name) {
        HomeNewChannelFragment homeHealthServiceFragment = new HomeNewChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemBean", name);
        homeHealthServiceFragment.setArguments(bundle);
        return homeHealthServiceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            itemBean = (ChannelItemBean) bundle.getSerializable("itemBean");
        }
    }

    @Override
    protected void createView() {
        // The first load runs from whichever of createView and setUserVisibleHint(true) comes
        // second, because lazyLoad needs both flags.
        isViewPrepare = true;
        lazyLoad();
    }

    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posted on every hint change, hiding as well as showing, carrying the last recorded first
        // visible position.
        EventBus.getDefault().post(new EventModel(this,firstItemPosition));
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
            if (itemBean != null) {
                BehaviorStatsUtil.onPageStart("首页", itemBean.getName());
            }
        } else {
            isVisible = false;
            if (itemBean != null) {
                // An empty channel id is reported as "0".
                BehaviorStatsUtil.onPageEnd("首页", itemBean.getName(), TextUtils.isEmpty(itemBean.getId()) ? "0" : itemBean.getId());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen while this tab is visible also counts as a page end, so onPause
        // reports it too, and onResume starts the page again.
        if (isVisible && itemBean != null) {
            isPausedWhileVisible = true;
            BehaviorStatsUtil.onPageEnd("首页", itemBean.getName(), TextUtils.isEmpty(itemBean.getId()) ? "0" : itemBean.getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPausedWhileVisible && itemBean != null) {
            isPausedWhileVisible = false;
            BehaviorStatsUtil.onPageStart("首页", itemBean.getName());
        }
    }

    protected boolean isViewPrepare, isAlrealyLoad;

    private void lazyLoad() {
        // isAlrealyLoad is set here and nowhere else, so initView, the first request and the red
        // packet check run once per fragment instance.
        if (isVisible && isViewPrepare && !isAlrealyLoad) {
            this.initView();
            this.isAlrealyLoad = true;
            getHomeInfoData(1);
            // A logged-in user whose red packet isn't drawn is offered it once per start.
            if (itemBean.getName().equals(RECOMM) && PDFConfig.getInstance().isLogin() && !PDFConfig.getInstance().isDrawRedPacket()) {
                HomeLogic.getInstance().isDrawRedPacket(this);
            }
        }
    }

    /**
     * The parameter hides the field of the same name; it is the page sent for the recommend and
     * other channels, while the hot channel sends the field page.
     */
    private void getHomeInfoData(int loadMorePage) {
        showLoadingDialog();
        // While neither refreshTime nor rTime is set, rTime comes from the value stored for
        // this channel name (index 1).
        if (TextUtils.isEmpty(refreshTime) && TextUtils.isEmpty(rTime)) {
            rTime = PDFConfig.getInstance().getRefreshTime(itemBean.getName())[1];
        }
        if (itemBean.getName().equals(RECOMM)) {
            HomeLogic.getInstance().getNewHomeInfo(this, PDFConfig.getInstance().getUserId(),
                    PDFConfig.getInstance().getLastLoca()[1], loadMorePage + "", rTime, refreshTime, BehaviorControler.getInstance(mContext).getAllJsonData());
        } else if (itemBean.getName().equals("热点")) {
            HomeLogic.getInstance().getHomeHotInfo(this, PDFConfig.getInstance().getUserId(), rTime, page + "");
        } else {
            HomeLogic.getInstance().getHomeOtherInfoNewMore(this, PDFConfig.getInstance().getUserId(),
                    PDFConfig.getInstance().getLastLoca()[1], itemBean.getId(), loadMorePage + "", rTime, refreshTime);
        }
    }

    private void initView() {
        // EventBus registration happens here, not in onCreate, and is matched by the unregister in
        // onDestroyView.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        stlRefresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off; only load more is active on this layout.
        stlRefresh.setRefreshEnabled(false);
        //初始化 显示预加载数据
        homeChannelData.add(new PreLoadBean());
        homeChannelData.add(new PreLoadBean());
        homeChannelData.add(new PreLoadBean());
        homeChannelData.add(new PreLoadBean());
        homeChannelData.add(new PreLoadBean());
        multiTypeAdapter = new MultiTypeAdapter(homeChannelData);
        multiTypeAdapter.addType(NewHomeInfoRresult.BeautifulsBean.class, new NewRecomItemType(mContext));
        multiTypeAdapter.addType(NewHomeInfoRresult.InformationBean.class, new HotItemType(mContext));
        multiTypeAdapter.addType(PreLoadBean.class, new PreLoadItemType(mContext));
        // String elements, which is only the "BROWSERECORD" marker, render as the last-browsed
        // row; tapping it scrolls to the top and requests page 1 again.
        multiTypeAdapter.addType(String.class, new LastBrowseRecordItemType(mContext).
                setOnBrowseRecordItemClick(new LastBrowseRecordItemType.BrowseRecordItemClick() {
                    @Override
                    public void onBrowseItemClick() {
                        rvHomeList.smoothScrollToPosition(0);
                        getHomeInfoData(1);
                    }
                }));

        rvHomeList.setLayoutManager(new LinearLayoutManager(mContext));
        rvHomeList.setHasFixedSize(true);
        rvHomeList.setAdapter(multiTypeAdapter);
        rvHomeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager ) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // Recorded only when the scroll state changes, not on each scrolled step, so
                    // it reflects where scrolling started or stopped.
                    firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    if (mreFereshListener != null) {
                        mreFereshListener.onScroll(firstItemPosition, newState);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ButterKnife unbind nulls rvHomeList.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    public void setOnReFereshListener(reFereshListener onreFereshListener) {
        mreFereshListener = onreFereshListener;
    }

    @Override
    protected void onResponsed(GoRequest req) {

        // Refresh and load-more spinners stop for every response type, including update and red
        // packet responses.
        refreshCompet();
        // The host is told of a refresh on any response while page is 1, not just for feed
        // responses.
        if (page == 1) {
            if (mreFereshListener != null) {
                mreFereshListener.onHomeRefresh();
            }
        }
        if (req.getApi() == ApiType.HOME_NEWINFOINDEX || req.getApi() == ApiType.HOME_ITEMDETAILSCUS) {
            NewHomeInfoRresult homeInfo = (NewHomeInfoRresult) req.getData();
            if (!isLoadBanner) {
                if (mreFereshListener != null) {
                    if (homeInfo.newtopAds != null) {
                        if (homeInfo.newtopAds.size() > 0) {
                            mreFereshListener.onLoadBanner(homeInfo.newtopAds);
                            isLoadBanner = true;
                        }
                    }
                }
            }
            if (req.getApi() == ApiType.HOME_NEWINFOINDEX && mreFereshListener != null) {
                mreFereshListener.onLoadCosmetic(homeInfo.cosmetic, homeInfo.cosmetic2);
            }
            // When the response has no beautifuls, beautifulsList still holds the previous
            // non-empty list, but hasBeautifuls being false keeps it from being added again.
            if (homeInfo.beautifuls != null && homeInfo.beautifuls.size() > 0) {
                hasBeautifuls = true;
                beautifulsList = homeInfo.beautifuls;
            } else {
                hasBeautifuls = false;
            }
            //第一次走这里者后之走else
            if (first && page == 1) {
                first = false;
                homeChannelData.clear();
                if (homeInfo.recommend != null && homeInfo.recommend.size() > 0) {
                    hasRecommend = true;
                    recommendCount = homeInfo.recommend.size();
                    homeChannelData.addAll(homeInfo.recommend);
                } else {
                    hasRecommend = false;
                }

                if (hasBeautifuls) {
                    homeChannelData.addAll(beautifulsList);
                }
            } else {
                if (page == 1) { //如果该条数据刷新来说就走下面否则走加载更多在else
                    // Refresh trace: with [R1,R2,R3,B1..B10] and a response of 2 recommend and 5
                    // beautifuls, the 3 old recommend rows go, the marker moves to the front, then
                    // beautifuls and recommend are prepended, giving
                    // [R'1,R'2,B'1..B'5,"BROWSERECORD",B1..B10] and recommendCount 2.
                    if (hasBeautifuls) {
                        // When the last response had recommend entries, those rows at the list head
                        // are dropped before new ones are prepended.
                        if (hasRecommend) {
                            for (int i = 0; i < recommendCount; i++) {
                                homeChannelData.remove(0);
                            }
                        }
                        // Removing the old marker first keeps a single "BROWSERECORD" in the list,
                        // always just after the newest batch.
                        if (homeChannelData.contains("BROWSERECORD")) {
                            homeChannelData.remove("BROWSERECORD");
                        }
                        homeChannelData.add(0, "BROWSERECORD");
                        homeChannelData.addAll(0, beautifulsList);
                        if (homeInfo.recommend != null && homeInfo.recommend.size() > 0) {
                            hasRecommend = true;
                            recommendCount = homeInfo.recommend.size();
                            homeChannelData.addAll(0, homeInfo.recommend);
                        } else {
                            hasRecommend = false;
                        }
                    } else {
                        // A refresh without beautifuls returns early, so the list, the cursors and
                        // the saved refresh time stay unchanged, and the old recommend rows stay
                        // too.
                        return;
                    }
                } else {
                    // Load more appends; loadMorePage advances only here, so an empty result asks
                    // for the same page next time.
                    if (hasBeautifuls) {
                        homeChannelData.addAll(beautifulsList);
                        loadMorePage++;
                    } else {
                        ToastUtil.show("已加载完全部资讯了");
                    }
                }
            }

            // Cursors change only on page 1; load-more responses keep the refresh cursors but
            // still save them below.
            if (page == 1) {
                rTime = homeInfo.rTime;
                refreshTime = homeInfo.refreshTime;
            }
            PDFConfig.getInstance().putRefreshTime(itemBean.getName(), rTime, refreshTime);
            multiTypeAdapter.refreshData(homeChannelData);
            if (PDFConfig.getInstance().isFirstLogin()) { //第一次如果进入app
                PDFConfig.getInstance().setLoginInfo(false);
            }
            // The first feed response after the update flag is set triggers one update check and
            // one app_open record, then clears the flag.
            if (PDFConfig.getInstance().isFirstUpdate()) { //第一次如果进入app
                checkUpdate();
                BehaviorStatsUtil.onPageEnd("app_open", "", CommonUtils.deviceBehavior(mContext), false);
                PDFConfig.getInstance().setUpdateInfo(false);
            }
        } else if (req.getApi() == ApiType.HOME_GETHOTINFO) {
            // The hot channel takes rTime from every response, including load more, and page 1
            // replaces the whole list, placeholders included.
            NewHomeInfoRresult homeInfo = (NewHomeInfoRresult) req.getData();
            rTime = homeInfo.rTime;
            if (page == 1) {
                homeChannelData.clear();
                homeChannelData.addAll(homeInfo.information);
            } else {
                if (homeInfo.information.size() > 0) {
                    homeChannelData.addAll(homeInfo.information);
                } else {
                    ToastUtil.show("已加载完全部资讯了");
                }
            }
            multiTypeAdapter.refreshData(homeChannelData);
        } else if (req.getApi() == ApiType.ACTIVITYS_IFDRAW) {
            showRedPacket();
        } else if (req.getApi() == ApiType.UPDATE_INDEX) { //更新
            UpdateResult updateResult = (UpdateResult) req.getData();
            if (updateResult != null) {
                String appVersionName = CommonUtils.getAppVersionName(mContext);
                // Any difference between the installed and the offered version name shows the
                // dialog; the strings are compared for equality, not ordered.
                if (!appVersionName.equals(updateResult.updateinfo.versionNumber)) {
                    showUpdateDialog(updateResult.updateinfo.versionNumber, updateResult.updateinfo.desc, updateResult.updateinfo.tag, updateResult.updateinfo.url);
                }
            }
        }
    }

    /**
     * A tag of "1" marks the update as forced; confirming starts the download and the dialog stays
     * open to show progress.
     */
    private void showUpdateDialog(String versionName, String desc, String tag, final String url) {
        notifyUpdateView = new NotifyUpdateView(mContext);
        animDialogUtils = AnimDialogUtils.getInstance((BaseAppCompatActivity) mContext).setAnimBackViewTransparent
                (false).setDialogCloseable(false).setOverScreen(true).initView(notifyUpdateView);
        notifyUpdateView.setVersionName(versionName).setUpdateContent(desc).setForceUpdate("1".equals(tag)).
                setUpdateClickListener(new NotifyUpdateView.UpdateClickListener() {
                    @Override
                    public void onCancleListener() {
                        animDialogUtils.dismiss(AnimDialogUtils.ANIM_STOP_TRANSPARENT);
                    }

                    @Override
                    public void onMakeSureListener() {
                        downloadApk(url);
                    }
                });
        animDialogUtils.show(AnimDialogUtils.ANIM_DOWN_TO_UP, 8d, 2d);
    }

    private void downloadApk(String url) {
        // The file is saved as yxm.apk in the public Downloads folder; success closes the dialog
        // and installs from the path the callback returns.
        OkHttpManager.downloadAsyn(url, "yxm.apk", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                , new OkHttpManager.StringCallback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("更新失败,请检查网络连接");
                        animDialogUtils.dismiss(AnimDialogUtils.ANIM_STOP_TRANSPARENT);
                    }

                    @Override
                    public void onResponse(String response) {
                        animDialogUtils.dismiss(AnimDialogUtils.ANIM_STOP_TRANSPARENT);
                        instalApk(response);
                    }
                }, new OkHttpManager.DownFileCallback() {
                    @Override
                    public void onProgress(float progress, long total) {
                        // Progress is scaled to percent and truncated, so 0.427 shows 42.
                        notifyUpdateView.updateNiceSeek((int) (progress * 100));
                    }
                });
    }

    //安装apk
    private void instalApk(String path) {
        File file = new File(path);
        // When the file is missing nothing happens and no message is shown.
        if (file.exists()) {
            // A package that fails the signature check is deleted so it can't be installed later
            // from Downloads.
            if (!isSignedLikeThisApp(file.getAbsolutePath())) {
                file.delete();
                ToastUtil.show("更新失败,安装包校验未通过");
                return;
            }
            CommonUtils.installApk(mContext, file);
        }
    }

    /**
     * Returns true only when the archive parses, has at least one signature, has this app's
     * package name, and its signature array equals the installed one element by element in order;
     * a lookup failure returns false.
     */
    private boolean isSignedLikeThisApp(String path) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo own = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        refreshCompet();
        // Only the hot channel rolls page back on error, so retrying load more asks for the same
        // page; other channels keep the raised page but reuse loadMorePage, which errors never
        // advance.
        if (req.getApi() == ApiType.HOME_GETHOTINFO && page > 1) {
            page--;
        }
        // The host is told of a refresh on every error, whatever the page.
        if (mreFereshListener != null) {
            mreFereshListener.onHomeRefresh();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        getHomeInfoData(1);
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore() {
        // Raising page before the request makes onResponsed treat the reply as an append.
        page++;
        getHomeInfoData(loadMorePage);
    }

    /**
     * The null check covers responses arriving before initView has set up the layout.
     */
    private void refreshCompet() {
        if (stlRefresh != null) {
            stlRefresh.setRefreshing(false);
            stlRefresh.setLoadingMore(false);
        }
    }

    /**
     * 接收事件
     */
    @Subscribe
    public void onEventMainThread(EventType eventType) {
        switch (eventType) {
            case CHANGE_CITY:
                // The new city's feed is loaded as on a first load, not as a refresh since the last one.
                first = true;
                refreshTime = "";
                // With first set and loadMorePage back at 2, the next page-1 response rebuilds the
                // list as on a first load.
                loadMorePage = 2;
                onHomeRefresh();
                break;
        }

    }

    private void checkUpdate() {
        HomeLogic.getInstance().update(this);
    }

    private void showGuide() {
        // The four guide layouts are shown in order in one AlertView; each click shows the next,
        // and the click on the last one dismisses it.
        final View[] guideLays = {View.inflate(mContext, R.layout.home_guide_lay, null)
                , View.inflate(mContext, R.layout.shopping_guide_lay, null), View.inflate(mContext, R.layout.cycle_guide_lay, null)
                , View.inflate(mContext, R.layout.me_guide_lay, null)};
        final AlertView alertView = new AlertView(mContext, Gravity.FILL, guideLays[0]);
        // A one-element array lets the click listener change the index; starting at 0, clicks 1 to
        // 3 show layouts 2 to 4 and click 4 dismisses.
        final int[] finalI = {0};
        alertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalI[0] == (guideLays.length - 1)) {
                    alertView.dismiss();
                } else {
                    alertView.showNextView(guideLays[++finalI[0]]);
                }
            }
        });
        ImageView hand = (ImageView) guideLays[0].findViewById(R.id.hand);
        View normal_bg = guideLays[0].findViewById(R.id.normal_bg);
        ImageView view = (ImageView) guideLays[0].findViewById(R.id.guide_1);
        // The hand moves between 120 and -120 pixels in 500 ms sweeps that reverse and repeat
        // without end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(hand, "TranslationX", 120, -120);
        animator.setDuration(500);
        animator.setRepeatCount(Integer.MAX_VALUE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
        alertView.setCancelable(false);
        alertView.setBackground(Color.TRANSPARENT);
        alertView.show();
    }

    private void showRedPacket() {
        View contentView = View.inflate(mContext, R.layout.show_red_packet_layout, null);
        final AnimDialogUtils animDialogUtils = AnimDialogUtils.getInstance((BaseAppCompatActivity) mContext).setAnimBackViewTransparent
                (false).setDialogCloseable(false).setOverScreen(true).initView(contentView);
        contentView.findViewById(R.id.remove_red_packet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animDialogUtils.dismiss(AnimDialogUtils.ANIM_STOP_TRANSPARENT);
            }
        });
        contentView.findViewById(R.id.get_red_packet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(DrawCouponActivity.class);
            }
        });

        // The dialog appears one second after the response through a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animDialogUtils.show(AnimDialogUtils.ANIM_DOWN_TO_UP, 8d, 2d);
            }
        }, 1000);
    }

    /**
     * Same as onRefresh; CHANGE_CITY uses it and the host can call it to reload page 1.
     */
    public void onHomeRefresh() {
        page = 1;
        getHomeInfoData(1);
    }

    /**
     * Callbacks to the host for refresh completion, cosmetic data, the one-time banner list and
     * scroll changes.
     */
    public interface reFereshListener {
        void onHomeRefresh();

        void onLoadCosmetic(NewHomeInfoRresult.Cosmetic cosmetic, NewHomeInfoRresult.Cosmetic2 cosmetic2);

        void onLoadBanner(List<NewHomeInfoRresult.NewtopAdsBean> topads);

        /**
         * The second argument carries the RecyclerView scroll state passed to
         * onScrollStateChanged.
         */
        void onScroll(int firstItemPosition,int eventType);
    }


}
