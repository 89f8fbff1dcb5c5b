/*
 * Shows one home-screen channel as a RecyclerView of mixed row types, loaded lazily once the page
 * is both visible and has its view. getHomeInfoData picks one of three HomeLogic requests by
 * channel name. onResponsed then rebuilds or extends the shared homeChannelData list and hands it
 * to the MultiTypeAdapter. page and rTime carry the paging state: refresh and a city change reset
 * them, load-more advances page, and a failed page request steps it back. The recommended
 * channel's response can also start the guide overlay and an update check, which may download,
 * verify and install a package.
 */
package com.valrania.yxmclient.action.home.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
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
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.greendao.ChannelItemBean;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.DrawCouponActivity;
import com.valrania.yxmclient.action.home.adapter.MultiTypeAdapter;
import com.valrania.yxmclient.action.home.homeChannelType.BannerItemType;
import com.valrania.yxmclient.action.home.homeChannelType.CircleItemType;
import com.valrania.yxmclient.action.home.homeChannelType.DivisionItemType;
import com.valrania.yxmclient.action.home.homeChannelType.DoctorHeaderType;
import com.valrania.yxmclient.action.home.homeChannelType.FamousDoctorItemType;
import com.valrania.yxmclient.action.home.homeChannelType.RecomAndDraryItemType;
import com.valrania.yxmclient.action.home.homeChannelType.RecomItemType;
import com.valrania.yxmclient.action.home.homeChannelType.UpsItemType;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.BannerItemModel;
import com.valrania.yxmclient.action.home.model.CircleBeanList;
import com.valrania.yxmclient.action.home.model.DivisionItemModel;
import com.valrania.yxmclient.action.home.model.DoctorRankBeanList;
import com.valrania.yxmclient.action.home.model.HomeDoctorBean;
import com.valrania.yxmclient.action.home.model.HomeInfoResultMixNew;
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

public class HomeChannelFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.rv_home_list)
    RecyclerView rvHomeList;
    private SwipeToLoadLayout stlRefresh;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Raw list shared with the adapter. It holds models of several classes, and the class of each
     * element picks its row type through the adapter's addType mapping.
     */
    private List homeChannelData = new ArrayList();

    /**
     * rTime from the previous response, sent back with the next channel request. Refresh and city
     * change reset it to an empty string.
     */
    private String rTime = "";
    /**
     * One-based page number. Page 1 makes onResponsed replace the list, and higher pages append to
     * it.
     */
    private int page = 1;
    private static final String RECOMM = "推荐";//推荐频道名
    /**
     * These three flags gate lazyLoad: isVisible follows setUserVisibleHint, isViewPrepare is set
     * in createView, and isAlrealyLoad blocks a second initial load.
     */
    protected boolean isVisible;
    protected boolean isViewPrepare;
    protected boolean isAlrealyLoad;
    private ChannelItemBean itemBean;
    private NotifyUpdateView notifyUpdateView;
    private AnimDialogUtils animDialogUtils;
    /**
     * Set only when paused while visible, so onResume restarts the page timer just for a page
     * whose timer onPause ended.
     */
    private boolean isPausedWhileVisible;
    /**
     * Kept so the guide's endlessly repeating hand animation can be cancelled when the last guide
     * page is dismissed.
     */
    private ObjectAnimator guideAnimator;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_channel_layout, container, false);
    }

    /**
     * The channel bean travels in the arguments Bundle, so onCreate can read it again when the
     * system recreates the fragment.
     */
    public static HomeChannelFragment newInstance(ChannelItemBean itemBean) {
        HomeChannelFragment channelFragment = new HomeChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemBean", itemBean);
        channelFragment.setArguments(bundle);
        return channelFragment;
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
        // Covers the case where the page became visible before its view existed; the load then
        // starts from here.
        isViewPrepare = true;
        lazyLoad();
    }

    /**
     * 只有当页面可见且UI初始化完成时才真正加载页面数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
            if (itemBean != null) {
                BehaviorStatsUtil.onPageStart("首页", itemBean.getName());
            }
        } else {
            isVisible = false;
            // The hide call pairs with onPageStart above to bracket the time the channel is on
            // screen. An empty id is reported as "0".
            if (itemBean != null) {
                BehaviorStatsUtil.onPageEnd("首页", itemBean.getName(), TextUtils.isEmpty(itemBean.getId()) ? "0" : itemBean.getId());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page timer when the app goes to the background while this channel is showing.
        // A hidden channel already closed its timer in setUserVisibleHint.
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

    /**
     * Loads only when all three conditions hold, which happens from whichever of createView or
     * setUserVisibleHint(true) comes second. For example, if the hint arrives first it returns
     * because isViewPrepare is false, and createView then loads. isAlrealyLoad makes later
     * visibility changes do nothing, so initView and its EventBus registration run once per
     * instance.
     */
    private void lazyLoad() {
        if (!isVisible || !isViewPrepare || isAlrealyLoad) {
            return;
        }
        initView();
        isAlrealyLoad = true;
        getHomeInfoData();
    }

    /**
     * Chooses the request by channel name: the RECOMM channel, a fixed doctor-ranking channel
     * name, and every other channel by its id. Each request passes the current page as a string,
     * and all except the doctor request also pass rTime and the second element of the last
     * location.
     */
    private void getHomeInfoData() {
        showLoadingDialog();
        if (itemBean.getName().equals(RECOMM)) {
            HomeLogic.getInstance().getHomeInfoNew(this, PDFConfig.getInstance().getUserId(),
                    PDFConfig.getInstance().getLastLoca()[1], page + "", rTime);
        } else if (itemBean.getName().equals("名医评选")) {
            HomeLogic.getInstance().getRecommInfoDoctorInfo(this, PDFConfig.getInstance().getUserId(), page + "");
        } else {
            HomeLogic.getInstance().getHomeOtherInfoNew(this, PDFConfig.getInstance().getUserId(),
                    PDFConfig.getInstance().getLastLoca()[1], itemBean.getId(), page + "", rTime);
        }
    }


    /**
     * Binds views, subscribes to EventBus and builds the adapter with one row type per model
     * class. These are the model classes that onResponsed puts into homeChannelData.
     */
    private void initView() {
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        stlRefresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);

        // The adapter is created around the same list object that onResponsed later clears and
        // appends to.
        multiTypeAdapter = new MultiTypeAdapter(homeChannelData);
        multiTypeAdapter.addType(BannerItemModel.class, new BannerItemType(mContext));
        multiTypeAdapter.addType(HomeInfoResultMixNew.InfoBean.class, new RecomItemType(mContext));
        multiTypeAdapter.addType(CircleBeanList.class, new CircleItemType(mContext));
        multiTypeAdapter.addType(HomeInfoResultMixNew.Bigshots.class, new UpsItemType(mContext));
        multiTypeAdapter.addType(DivisionItemModel.class, new DivisionItemType(mContext));
        multiTypeAdapter.addType(HomeInfoResultMixNew.InfoMixDiaryBean.class, new RecomAndDraryItemType(mContext));
        multiTypeAdapter.addType(DoctorRankBeanList.class, new DoctorHeaderType(mContext));
        multiTypeAdapter.addType(HomeDoctorBean.DoctorsBean.class, new FamousDoctorItemType(mContext));

        rvHomeList.setLayoutManager(new LinearLayoutManager(mContext));
        rvHomeList.setHasFixedSize(true);
        rvHomeList.setAdapter(multiTypeAdapter);
    }

    /**
     * Dispatches on the request's api type. refreshCompet runs first so both the refresh and
     * load-more spinners stop whatever came back.
     */
    @Override
    protected void onResponsed(GoRequest req) {
        refreshCompet();
        if (req.getApi() == ApiType.HOME_INDEXNEW) {
            HomeInfoResultMixNew homeInfo = (HomeInfoResultMixNew) req.getData();
            rTime = homeInfo.rTime;

            // Page 1 rebuilds the whole list in a fixed order: the banner, then for each section a
            // DivisionItemModel header followed by its items. Cycles are wrapped into a single
            // CircleBeanList row instead of being added item by item.
            if (page == 1) {
                homeChannelData.clear();
                homeChannelData.add(new BannerItemModel(homeInfo.newtopAds));

                homeChannelData.add(new DivisionItemModel("hots"));
                homeChannelData.addAll(homeInfo.hots);

                homeChannelData.add(new DivisionItemModel("cycles"));
                homeChannelData.add(new CircleBeanList(homeInfo.cycles));

                homeChannelData.add(new DivisionItemModel("selecteds"));
                homeChannelData.addAll(homeInfo.selecteds);

                homeChannelData.add(new DivisionItemModel("bigshots"));
                homeChannelData.addAll(homeInfo.bigshots);

                homeChannelData.add(new DivisionItemModel("beautifuls"));
                homeChannelData.addAll(homeInfo.beautifuls);

            } else {
                // Later pages append only beautifuls. An empty page shows the all-loaded toast and
                // leaves the list as it was.
                if (homeInfo.beautifuls.size() > 0) {
                    homeChannelData.addAll(homeInfo.beautifuls);
                } else {
                    ToastUtil.show("已加载完全部资讯了");
                }
            }
            multiTypeAdapter.refreshData(homeChannelData);

            // The guide and the update check are reached only from the recommended channel's
            // response, after its list has been handed to the adapter.
            if (PDFConfig.getInstance().isFirstLogin()) {
                showGuide();
            }
            // 统计安装行为记录
            if (PDFConfig.getInstance().isFirstUpdate()) {
                //进行更新检测
                checkUpdate();
                BehaviorStatsUtil.onPageEnd("app_open", "", CommonUtils.deviceBehavior(mContext), false);
            }
            PDFConfig.getInstance().setLoginInfo(false);
            PDFConfig.getInstance().setUpdateInfo(false);
        } else if (req.getApi() == ApiType.HOME_ITEMDETAILSNEW) {
            HomeInfoResultMixNew homeInfo = (HomeInfoResultMixNew) req.getData();
            rTime = homeInfo.rTime;
            // For other channels, page 1 clears the list before appending. An empty first page
            // therefore shows the no-content toast over an empty list, while an empty later page
            // keeps what is already loaded.
            if (page == 1) {
                homeChannelData.clear();
            }
            if (homeInfo.information != null && homeInfo.information.size() > 0) {
                homeChannelData.addAll(homeInfo.information);
            } else {
                if (page == 1) {
                    ToastUtil.show("暂无资讯");
                } else {
                    ToastUtil.show("已加载完全部资讯了");
                }
            }
            multiTypeAdapter.refreshData(homeChannelData);
        } else if (req.getApi() == ApiType.HOMEDOCTOR_INDEX) {
            HomeDoctorBean homeinfo = (HomeDoctorBean) req.getData();
            // For the doctor channel, page 1 starts with one DoctorRankBeanList header row built
            // from f3, followed by the doctor rows. Later pages append doctors only.
            if (page == 1) {
                homeChannelData.clear();
                homeChannelData.add(new DoctorRankBeanList(homeinfo.f3));
                homeChannelData.addAll(homeinfo.doctors);
            } else {
                homeChannelData.addAll(homeinfo.doctors);
            }
            multiTypeAdapter.refreshData(homeChannelData);
        } else if (req.getApi() == ApiType.UPDATE_INDEX) {
            UpdateResult updateResult = (UpdateResult) req.getData();
            if (updateResult != null) {
                // Compares version names as plain strings, so any difference triggers the dialog.
                // For example, "2.1" against "2.1.0" counts as different.
                if (!CommonUtils.getAppVersionName(mContext).equals(updateResult.updateinfo.versionNumber)) {
                    showUpdateDialog(updateResult.updateinfo.versionNumber, updateResult.updateinfo.desc, updateResult.updateinfo.tag, updateResult.updateinfo.url);
                }
            }
        }
    }

    /**
     * Builds a non-closeable overlay around NotifyUpdateView, and a tag of "1" marks the update as
     * forced. Cancel dismisses the overlay and confirm starts the download. animDialogUtils and
     * notifyUpdateView live in fields because the download callbacks use them.
     */
    private void showUpdateDialog(String versionName, String desc, String tag, String url) {
        notifyUpdateView = new NotifyUpdateView(mContext);
        animDialogUtils = AnimDialogUtils.getInstance((BaseAppCompatActivity) mContext).setAnimBackViewTransparent(false)
                .setDialogCloseable(false)
                .setOverScreen(true)
                .initView(notifyUpdateView);
        notifyUpdateView.setVersionName(versionName)
                .setUpdateContent(desc)
                .setForceUpdate("1".equals(tag))
                .setUpdateClickListener(new NotifyUpdateView.UpdateClickListener() {
                    @Override
                    public void onCancleListener() {
                        animDialogUtils.dismiss(AnimDialogUtils.ANIM_STOP_TRANSPARENT);
                    }

                    @Override
                    public void onMakeSureListener() {
                        downloadApk(url);
                    }
                });
        animDialogUtils.show(AnimDialogUtils.ANIM_DOWN_TO_UP, 8.0, 2.0);
    }

    /**
     * Downloads to yxm.apk in external storage. The string handed to onResponse is used as the
     * saved file's path, and both success and failure dismiss the dialog.
     */
    private void downloadApk(String url) {
        OkHttpManager.downloadAsyn(url, "yxm.apk", Environment.getExternalStorageDirectory().getPath(), new OkHttpManager.StringCallback() {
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
                // Progress arrives as a fraction and is scaled for the seek bar; for example, 0.42
                // becomes 42.
                notifyUpdateView.updateNiceSeek((int) (progress * 100));
            }
        });
    }

    /**
     * A missing file does nothing. A present file that fails hasSameSignature is deleted before
     * the toast, and only a passing file reaches CommonUtils.installApk.
     */
    private void instalApk(String path) {
        File file = new File(path);
        if (file.exists()) {
            if (!hasSameSignature(file)) {
                file.delete();
                ToastUtil.show("更新失败,安装包校验未通过");
                return;
            }
            CommonUtils.installApk(mContext, file);
        }
    }

    /**
     * Returns true only when the archive can be parsed, has at least one signature, declares this
     * app's package name and has a signature array equal element by element to the installed
     * app's. Any exception, such as an unreadable archive, yields false.
     */
    private boolean hasSameSignature(File apk) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && mContext.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // On error the spinners stop, and a failed load-more gives back its page number.
        refreshCompet();
        // UPDATE_INDEX is not paged, so its failure leaves page alone. For example, a failed
        // load-more from page 2 to 3 returns page to 2, so the next load-more asks for page 3
        // again.
        if (req.getApi() != ApiType.UPDATE_INDEX && page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging, so the response takes the page-1 branch and replaces
        // the list.
        page = 1;
        rTime = "";
        getHomeInfoData();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request so onResponsed treats the response as a later page.
        // onResponsedError undoes this if the request fails.
        page++;
        getHomeInfoData();
    }

    private void refreshCompet() {
        // stlRefresh stays null until initView runs, and this check makes the call a no-op until
        // then.
        if (stlRefresh != null) {
            stlRefresh.setRefreshing(false);
            stlRefresh.setLoadingMore(false);
        }
    }

    /**
     * Events arrive only after initView has registered this fragment. Event types other than
     * CHANGE_CITY are ignored.
     */
    @Subscribe
    public void onEventMainThread(EventType eventType) {
        switch (eventType) {
            case CHANGE_CITY:
                // Reloads from the first page with rTime reset.
                page = 1;
                rTime = "";
                getHomeInfoData();
                break;
        }
    }

    /**
     * 检测是否有更新
     */
    private void checkUpdate() {
        // The result comes back through onResponsed as UPDATE_INDEX, where it may open the update
        // dialog.
        HomeLogic.getInstance().update(this);
    }

    /**
     * 展示引导图
     */
    private void showGuide() {
        // All four guide pages are inflated up front. Only the first page gets the layout
        // adjustments and the hand animation below.
        final View[] guideLays = {View.inflate(mContext, R.layout.home_guide_lay, null),
                View.inflate(mContext, R.layout.shopping_guide_lay, null),
                View.inflate(mContext, R.layout.cycle_guide_lay, null),
                View.inflate(mContext, R.layout.me_guide_lay, null)};
        final AlertView alertView = new AlertView(mContext, Gravity.CENTER|Gravity.FILL_HORIZONTAL|Gravity.FILL_VERTICAL, guideLays[0]);
        // A one-element array serves as a mutable page index that the click listener can change.
        // Each click shows the next page, and a click on the last page (index 3) cancels the
        // animation and dismisses the view.
        final int[] finalI = {0};
        alertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalI[0] == guideLays.length - 1) {
                    if (guideAnimator != null) {
                        guideAnimator.cancel();
                    }
                    alertView.dismiss();
                } else {
                    alertView.showNextView(guideLays[finalI[0] + 1]);
                    finalI[0] = finalI[0] + 1;
                }
            }
        });

        ImageView hand = (ImageView) guideLays[0].findViewById(R.id.hand);
        View normalBg = guideLays[0].findViewById(R.id.normal_bg);
        ImageView guide_1 = (ImageView) guideLays[0].findViewById(R.id.guide_1);
        // On API 19 the first page's background height and guide_1's top margin are raised by the
        // status bar height. For example, the background becomes 53dp converted to pixels plus the
        // bar height.
        if (Build.VERSION.SDK_INT == 19) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) normalBg.getLayoutParams();
            layoutParams.height = CommonUtils.dip2px(mContext, 53) + CommonUtils.getStatusBarHeight();
            normalBg.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) guide_1.getLayoutParams();
            layoutParams2.topMargin = CommonUtils.dip2px(mContext, 100) + CommonUtils.getStatusBarHeight();
            guide_1.setLayoutParams(layoutParams2);
        }
        // The hand moves between +120 and -120 px of translation, 500 ms each way. REVERSE mode
        // with Integer.MAX_VALUE repeats keeps it going until it is cancelled.
        ObjectAnimator animator = ObjectAnimator.ofFloat(hand, "TranslationX", 120f, -120f);
        animator.setDuration(500);
        animator.setRepeatCount(Integer.MAX_VALUE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        guideAnimator = animator;
        alertView.setCancelable(false);
        alertView.setBackground(0);
        alertView.show();
    }

    /**
     * 显示红包
     */
    private void showRedPacket() {
        // The overlay cannot be closed by the dialog itself. The remove button dismisses it, while
        // the get button opens DrawCouponActivity without dismissing it.
        View contentView = View.inflate(mContext, R.layout.show_red_packet_layout, null);
        final AnimDialogUtils animDialogUtils = AnimDialogUtils.getInstance((BaseAppCompatActivity) mContext)
                .setAnimBackViewTransparent(false)
                .setDialogCloseable(false)
                .setOverScreen(true).initView(contentView);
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

        // Shows the overlay 1000 ms later, through a Handler on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animDialogUtils.show(AnimDialogUtils.ANIM_DOWN_TO_UP, 8.0, 2.0);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding and the EventBus subscription made in initView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
