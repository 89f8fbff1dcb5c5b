/*
 * Shows one home-screen channel, picked by the ChannelItemBean in the arguments, as a list whose
 * header holds banners, news, cases, an ad image and, outside the recommended channel, doctors,
 * with goods rows below. Loading is lazy: setUserVisibleHint and createView both call initVisible,
 * which binds views, builds header and list and sends the first request once the page is both
 * visible and created. Every reply returns through onResponsed, which switches on the ApiType to
 * fill adapters. The page counter is shared by refresh, load-more, error rollback and city change.
 */
package com.valrania.yxmclient.action.home.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrania.greendao.ChannelItemBean;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.ActiveDetailActivity;
import com.valrania.yxmclient.action.home.activity.DrawCouponActivity;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.home.adapter.CommendProjectAdapter;
import com.valrania.yxmclient.action.home.adapter.HomeDiaryAdapter;
import com.valrania.yxmclient.action.home.adapter.HomeDoctorAdapter;
import com.valrania.yxmclient.action.home.adapter.HomeNewsAdapter;
import com.valrania.yxmclient.action.home.adapter.MessageItemAdapter;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.BannerBean;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.action.home.model.HomeGoodsResult;
import com.valrania.yxmclient.action.home.model.HomeInfoResult;
import com.valrania.yxmclient.action.home.model.UpdateResult;
import com.valrania.yxmclient.action.organization.activity.DoctorDetailActivity;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.okhttp.OkHttpManager;
import com.valrania.yxmclient.utils.AlertView;
import com.valrania.yxmclient.utils.AnimDialog.AnimDialogUtils;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.EventType;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.NotifyUpdateView;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;
import com.valrania.yxmclient.view.WrapGridView;
import com.valrania.yxmclient.view.WrapListView;
import com.valrania.yxmclient.view.banner.CBViewHolderCreator;
import com.valrania.yxmclient.view.banner.ConvenientBanner;
import com.valrania.yxmclient.view.banner.DefaultTransformer;
import com.valrania.yxmclient.view.banner.HolderView;
import com.valrania.yxmclient.view.banner.OnBannerItemClickListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChannelFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,OnBannerItemClickListener,View.OnClickListener,AdapterView.OnItemClickListener{
    /**
     * Name that marks the recommended channel; comparing itemBean's name with it picks the
     * request, whether the top banner or the doctor section is built, and how load-more fetches
     * goods.
     */
    private static final String RECOMM = "推荐";
    /**
     * Lazy-load gates: isViewPrepare comes from createView, isVisible from setUserVisibleHint, and
     * isAlrealyLoad keeps fillView from running twice for one view; onDestroyView clears
     * isViewPrepare and isAlrealyLoad so a recreated view loads again.
     */
    protected boolean isViewPrepare, isAlrealyLoad,isVisible;
    /**
     * Filled by the generated binder when fillView runs, so it is null until the first load.
     */
    @Bind(R.id.lv_project)
    ListView lvProject;
    private SwipeToLoadLayout stlRefresh;

    private View headView;
    private WrapListView caseList;
    private WrapListView newsList;
    private WrapListView doctorsList;
    /**
     * Read from the arguments in onCreate; its name and id drive every request this class sends.
     */
    private ChannelItemBean itemBean;
    /**
     * Set only on the recommended channel, so it stays null elsewhere and the lifecycle methods
     * check for null.
     */
    private ConvenientBanner convenientBanner1;
    /**
     * Looked up on every channel and filled from the middleAds of each reply.
     */
    private ConvenientBanner convenientBanner2;
    private WrapGridView gv_banner_container;

    private CommendProjectAdapter commendProjectAdapter;
    private HomeNewsAdapter homeNewsAdapter;
    private HomeDiaryAdapter homeDiaryAdapter;
    private HomeDoctorAdapter doctorAdapter;

    /**
     * The same list the CommendProjectAdapter is built with; page-1 replies clear it and later
     * pages append to it.
     */
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    /**
     * Assigned only by the channel-details reply and read by the doctor-list click listener.
     */
    private HomeInfoResult homeInfoResult;
    /**
     * 1-based page of goods; two load-mores take it from 1 to 3, and a failed third request drops
     * it back to 2.
     */
    private int page=1;
    private NotifyUpdateView notifyUpdateView;
    private AnimDialogUtils animDialogUtils;
    private ImageView adImg;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Record visibility, then try to load; hiding only clears the flag and keeps the loaded
        // data.
        if (isVisibleToUser){
            isVisible = true;
            initVisible();
        }else {
            isVisible = false;
        }
    }

    private void initVisible(){
        // All three conditions must hold: if the page becomes visible before createView, this call
        // does nothing and the call from createView does the load.
        if (isVisible&&isViewPrepare&&!isAlrealyLoad){
            fillView();
            isAlrealyLoad = true;
        }
    }

    private void fillView(){
        // Binding must come before initListView, which uses lvProject; the EventBus registration
        // is paired with the unregister in onDestroyView.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);

        // Header views must exist before getHomeData, because its reply fills them.
        initHeadView();
        initListView();
        getHomeData();
    }

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_channel_layout,container,false);
    }

    /**
     * The bean travels as a serializable argument under the key "itemBean", the same key onCreate
     * reads back.
     */
    public static ChannelFragment newInstance(ChannelItemBean itemBean){
        ChannelFragment channelFragment  = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemBean",itemBean);
        channelFragment.setArguments(bundle);
        return channelFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null){
            itemBean = (ChannelItemBean) bundle.getSerializable("itemBean");
        }
    }

    @Override
    protected void createView() {

        // Mark the view ready; the load happens here only if the page is already visible.
        isViewPrepare = true;
        initVisible();
    }

    /**
     * Shows the loading dialog, then sends one request. The recommended channel sends location
     * element 1 and the user id; other channels also send the channel id and the current page as a
     * string, so page 1 goes out as "1".
     */
    private void getHomeData() {
        showLoadingDialog();
        if (itemBean.getName().equals(RECOMM)){
            HomeLogic.getInstance().getHomeInfo(this, PDFConfig.getInstance().getLastLoca()[1],PDFConfig.getInstance().getUserId());
        }else {
            HomeLogic.getInstance().getHomeInfoOther(this,PDFConfig.getInstance().getLastLoca()[1],PDFConfig.getInstance().getUserId(),itemBean.getId(),""+page);
        }
    }

    /**
     * Each init step looks up views inside headView, so it is inflated first.
     */
    private void initHeadView(){
        headView = View.inflate(mContext, R.layout.channel_banner_layout, null);

        initBannerView();
        initMessageView();

        initCaseView();

        initDoc();

        initAD();
    }

    private void initDoc() {
        // The doctor section is built only for non-recommended channels; its adapter starts with
        // no data until fillDoctorList runs.
        if(!itemBean.getName().equals(RECOMM)){
            headView.findViewById(R.id.recommend_doctor).setVisibility(View.VISIBLE);
            doctorsList = (WrapListView) headView.findViewById(R.id.wlv_doc_container);
            headView.findViewById(R.id.tv_more_doc).setOnClickListener(this);
            doctorAdapter = new HomeDoctorAdapter(mContext,null,R.layout.doctor_item);
            doctorsList.setAdapter(doctorAdapter);
            doctorsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, DoctorDetailActivity.class);
                    // This list has no header, so position indexes the doctors of the
                    // homeInfoResult field directly.
                    intent.putExtra("recordId",homeInfoResult.doctors.get(position).doctor.doctorId);
                    startActivity(intent);
                }
            });
        }
    }

    private void initBannerView() {
        if (itemBean.getName().equals(RECOMM)){ //当前项为推荐的时才显示全局信息
            headView.findViewById(R.id.recommend_banner).setVisibility(View.VISIBLE);
            // These two stay null on other channels; initTopBannerLay, which uses them, is reached
            // only from the HOMEPAGE_RECOM branch.
            convenientBanner1 = (ConvenientBanner) headView.findViewById(R.id.banner1);
            gv_banner_container = (WrapGridView) headView.findViewById(R.id.gv_banner_container);
        }
    }

    private void initAD(){
        // The middle banner and ad image exist on every channel.
        convenientBanner2 = (ConvenientBanner) headView.findViewById(R.id.banner2);
        adImg = (ImageView) headView.findViewById(R.id.ad_img);
    }

    private void initMessageView(){
        newsList = (WrapListView) headView.findViewById(R.id.wlv_news_container);
        // Adapters start with no data and get it later through refreshData.
        homeNewsAdapter = new HomeNewsAdapter(mContext,null,itemBean);
        newsList.setAdapter(homeNewsAdapter);
    }

    private void initCaseView(){
        caseList = (WrapListView) headView.findViewById(R.id.wlv_case_container);
        homeDiaryAdapter = new HomeDiaryAdapter(mContext,null,itemBean);
        caseList.setAdapter(homeDiaryAdapter);
    }

    private void initBanner(ConvenientBanner convenientBanner, List<BannerBean> imageList){


        // A null or empty list hides the banner and skips setup; a later reply with ads makes it
        // visible again.
        if(imageList == null||imageList.size()==0){
            convenientBanner.setVisibility(View.GONE);
            return;
        }
        convenientBanner.setVisibility(View.VISIBLE);
        // Each page gets a new HolderView, the two drawables serve as unselected and selected dots
        // aligned right, and clicks go to onBannerItemClick.
        convenientBanner.setPages(new CBViewHolderCreator<HolderView>() {
            @Override
            public HolderView createHolder() {
                return new HolderView();
            }
        }, imageList)
                //设置两个点图片作为翻页指示器
                .setPageTransformer(new DefaultTransformer())
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(this);
    }

    private void initListView(){
        // The "more" link sits in headView, so headView must already be inflated.
        headView.findViewById(R.id.tv_more_buy).setOnClickListener(this);
        stlRefresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        commendProjectAdapter = new CommendProjectAdapter(getActivity(),goodsBeanList);
        // The header is added before setAdapter, which older Android versions require.
        lvProject.addHeaderView(headView);
        lvProject.setAdapter(commendProjectAdapter);
        lvProject.setOnItemClickListener(this);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // For every reply type the header is shown and both the refresh and load-more indicators
        // stop.
        headView.setVisibility(View.VISIBLE);
        refreshCompet();
        if (req.getApi() == ApiType.HOMEPAGE_RECOM){
            // Kept in a local, so the homeInfoResult field keeps its old value; only the doctor
            // list reads that field, and it is not built on this channel.
            final HomeInfoResult homeInfoResult = (HomeInfoResult) req.getData();
            initTopBannerLay(homeInfoResult);
            initBanner(convenientBanner2,homeInfoResult.middleAds);
            initADImg(homeInfoResult.ad);
            fillDiaryView(homeInfoResult);
            fillNewsView(homeInfoResult);
            fillProjectList(homeInfoResult);
            // Both flags are read before the setters below are called with false.
            if (PDFConfig.getInstance().isFirstLogin()){
                showGuide();
            }
            if (PDFConfig.getInstance().isFirstUpdate()){
                checkUpdate();
            }
            PDFConfig.getInstance().setLoginInfo(false);
            PDFConfig.getInstance().setUpdateInfo(false);
        }else if (req.getApi()==ApiType.HOMEPAGE_GOODS){
            HomeGoodsResult goodsResult = (HomeGoodsResult) req.getData();
            // A non-empty goods page is appended; an empty one only shows a toast, and page is not
            // stepped back.
            if (goodsResult.goods!=null&&goodsResult.goods.size()>0){
                goodsBeanList.addAll(goodsResult.goods);
                commendProjectAdapter.refreshData(goodsBeanList);
            }else {
                ToastUtil.show("没有更多数据了");
            }
        }else if (req.getApi() == ApiType.HOMEPAGE_ITEMDETAILS){
            // Non-recommended channels use this reply for the first page and for load-more, so
            // banners, ad, news and diaries are refilled on each page while goods go through
            // fillProjectList's page logic.
            homeInfoResult = (HomeInfoResult) req.getData();
            initBanner(convenientBanner2,homeInfoResult.middleAds);
            fillDiaryView(homeInfoResult);
            initADImg(homeInfoResult.ad);
            fillNewsView(homeInfoResult);
            fillProjectList(homeInfoResult);
            fillDoctorList(homeInfoResult);
        }else if (req.getApi() == ApiType.UPDATE_INDEX){
            UpdateResult updateResult = (UpdateResult) req.getData();
            if (updateResult!=null){
                // Plain equality, so any difference shows the dialog, e.g. installed "2.1" against
                // server "2.0" as well as the reverse.
                if (!CommonUtils.getAppVersionName(mContext).equals(updateResult.updateinfo.versionNumber)){
                    showUpdateDialog(updateResult.updateinfo.versionNumber,
                            updateResult.updateinfo.desc,
                            updateResult.updateinfo.tag,
                            updateResult.updateinfo.url);
                }
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // A failed load-more gives back its page number.
        if (req.getApi() != ApiType.UPDATE_INDEX && page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }

    private void showUpdateDialog(String versionName, String desc, String tag, final String url) {
        // A tag of "1" marks a forced update; cancel dismisses the dialog, confirm starts the
        // download, whose progress is drawn in this same view.
        notifyUpdateView = new NotifyUpdateView(mContext);
        animDialogUtils = AnimDialogUtils.getInstance((BaseAppCompatActivity)mContext)
                .setAnimBackViewTransparent(false)
                .setDialogCloseable(false)
                .setOverScreen(true)
                .initView(notifyUpdateView);

        notifyUpdateView.setVersionName(versionName).setUpdateContent(desc).setForceUpdate("1".equals(tag)).setUpdateClickListener(new NotifyUpdateView.UpdateClickListener() {
            @Override
            public void onCancleListener() {
                animDialogUtils.dismiss(AnimDialogUtils.ANIM_STOP_TRANSPARENT);
            }

            @Override
            public void onMakeSureListener() {
                downloadApk(url);
            }
        });
        animDialogUtils.show(AnimDialogUtils.ANIM_DOWN_TO_UP,8,2);
    }

    private void downloadApk(String url) {
        // Saves the file as yxm.apk in the external storage root; onResponse gets a path string
        // that is handed to instalApk.
        OkHttpManager.downloadAsyn(url,"yxm.apk",Environment.getExternalStorageDirectory().getPath(),new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(Call request, IOException e) {
                ToastUtil.show("更新失败,请检查网络连接");
                animDialogUtils.dismiss(AnimDialogUtils.ANIM_STOP_TRANSPARENT);
            }

            @Override
            public void onResponse(String response) {
                //安装应用
                animDialogUtils.dismiss(AnimDialogUtils.ANIM_STOP_TRANSPARENT);
                instalApk(response);
            }
        }, new OkHttpManager.DownFileCallback() {
            @Override
            public void onProgress(float progress, long total) {
                // Progress is a fraction scaled to a whole percent, so 0.37 becomes 37.
                notifyUpdateView.updateNiceSeek((int)(progress*100));
            }
        });
    }

    private void instalApk(String response) {
        File file = new File(response);
        // A missing file ends here with no message.
        if (file.exists()){
            if (isSignedAsThisApp(file)){
                CommonUtils.installApk(mContext, file);
            }else {
                ToastUtil.show("更新失败");
            }
        }
    }

    /**
     * True only when the archive parses, its package name equals this app's, it has at least one
     * signature, and its signature set equals the installed app's; HashSet ignores order and
     * duplicates. A lookup failure gives false.
     */
    private boolean isSignedAsThisApp(File file) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !mContext.getPackageName().equals(archive.packageName)){
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && archive.signatures.length > 0
                    && new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void checkUpdate() {
        HomeLogic.getInstance().update(this);
    }

    private void showGuide() {
        // Four guide pages in a fixed order: the first three clicks show pages 1, 2 and 3, and the
        // fourth dismisses the guide and stops the hand animation.
        final View[] guideLays = {View.inflate(mContext,R.layout.home_guide_lay,null),
                                   View.inflate(mContext,R.layout.shopping_guide_lay,null),
                                   View.inflate(mContext,R.layout.cycle_guide_lay,null),
                                   View.inflate(mContext,R.layout.me_guide_lay,null)};
        final AlertView alertView = new AlertView(mContext,119,guideLays[0]);
        // One-element arrays let the anonymous listener change the index and read the animator,
        // since captured locals must be effectively final.
        final int[] i = {0};
        final ObjectAnimator[] handAnimator = {null};
        alertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(i[0] == guideLays.length-1){
                    alertView.dismiss();
                    if (handAnimator[0] != null) {
                        handAnimator[0].cancel();
                    }
                }else {
                    alertView.showNextView(guideLays[i[0]+1]);
                    i[0]++;
                }
            }
        });
        ImageView hand = (ImageView) guideLays[0].findViewById(R.id.hand);
        View normalBg = guideLays[0].findViewById(R.id.normal_bg);
        ImageView guide_1 = (ImageView) guideLays[0].findViewById(R.id.guide_1);
        // Only on API 19 the layers move down by the status bar: the background becomes 53dp plus
        // status bar height and the first icon's top margin 100dp plus status bar height.
        if(Build.VERSION.SDK_INT == 19){//Android4.4跳过状态栏高度，背景层和图标层向下移动一定高度
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) normalBg.getLayoutParams();
            params.height = CommonUtils.dip2px(mContext,53)+CommonUtils.getStatusBarHeight();
            normalBg.setLayoutParams(params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) guide_1.getLayoutParams();
            layoutParams.topMargin = CommonUtils.dip2px(mContext,100)+CommonUtils.getStatusBarHeight();
            guide_1.setLayoutParams(layoutParams);

        }
        // The hand slides between +120 and -120 px, 500 ms each way, reversing on each repeat; the
        // repeat count runs until the last click cancels it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(hand,"TranslationX",120f,-120f);
        animator.setDuration(500);
        animator.setRepeatCount(Integer.MAX_VALUE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
        handAnimator[0] = animator;
        alertView.setCancelable(false);
        alertView.setBackground(0);
        alertView.show();
    }

    private void showRedPacket() {
        View contentView = View.inflate(mContext,R.layout.show_red_packet_layout,null);
        final AnimDialogUtils animDialogUtils = AnimDialogUtils.getInstance((BaseAppCompatActivity) mContext).setAnimBackViewTransparent(false)
                .setDialogCloseable(false).setOverScreen(true).initView(contentView);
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
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animDialogUtils.show(AnimDialogUtils.ANIM_DOWN_TO_UP,8,2);
            }
        },1000);
    }

    private void initADImg(final HomeInfoResult.ADBean ad){
        //首屏广告图
        if (ad!=null&&!TextUtils.isEmpty(ad.imgUrl)){
            // Only an ad with a non-empty image URL is shown; a click passes adName as both name
            // and description, with appendType "1".
            adImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(ad.imgUrl).placeholder(R.drawable.iv_defult_banner).dontAnimate().into(adImg);
            adImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToActiveDetail(ad.adName,ad.adName,ad.clickUrl,ad.imgUrl,ad.objectId,"1",ad.type);
                }
            });
        }else {
            adImg.setVisibility(View.GONE);
        }
    }

    private void fillDoctorList(HomeInfoResult homeInfoResult) {
        // A null list skips the refresh, so the previous doctors stay shown.
        if (homeInfoResult.doctors!= null){
            doctorAdapter.refreshData(homeInfoResult.doctors);
        }
    }

    private void fillProjectList(HomeInfoResult homeInfoResult) {
        // Page 1 replaces the list. A later page with no goods shows a toast and returns without
        // refreshing. Page 1 with 10 goods then page 2 with 8 gives 18 rows.
        if (page == 1){
            goodsBeanList.clear();
        }else {
            if (homeInfoResult.goods.size()==0){
                ToastUtil.show("没有更多特卖了~");
                return ;
            }
        }
        goodsBeanList.addAll(homeInfoResult.goods);
        commendProjectAdapter.refreshData(goodsBeanList);
    }

    private void fillNewsView(HomeInfoResult homeInfoResult) {
        // A null list leaves the previous news in place.
        if (homeInfoResult.information!= null){
            homeNewsAdapter.refreshData(homeInfoResult.information);
        }
    }

    private void fillDiaryView(HomeInfoResult homeInfoResult) {
        // A null list leaves the previous diaries in place.
        if (homeInfoResult.diarys!= null){
            homeDiaryAdapter.refreshData(homeInfoResult.diarys);
        }
    }

    private void initTopBannerLay(final  HomeInfoResult homeInfoResult) {
        initBanner(convenientBanner1,homeInfoResult.topAds);
        // The activity grid is set only when activitys is present; a click passes the item's name,
        // smallTitle, a fixed base URL, image and id with appendType "0" and type "1", so it
        // always opens ActiveDetailActivity.
        if(homeInfoResult.activitys != null) {
            gv_banner_container.setAdapter(new MessageItemAdapter(mContext,homeInfoResult.activitys));
            gv_banner_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    goToActiveDetail(homeInfoResult.activitys.get(position).name,homeInfoResult.activitys.get(position).smallTitle,"https://admin.shop.example/index.php?r=activitys/detail&&id=",homeInfoResult.activitys.get(position).image,
                            homeInfoResult.activitys.get(position).id,"0","1");
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (convenientBanner1 != null && !convenientBanner1.isTurning()) {
            // Both banners turn every 5000 ms; the isTurning check avoids restarting one that
            // already runs.
            convenientBanner1.startTurning(5000);
        }
        if (convenientBanner2 != null && !convenientBanner2.isTurning()) {
            convenientBanner2.startTurning(5000);
        }
    }

    //停止翻页
    @Override
    public void onStop() {
        super.onStop();
        // Auto-turning stops while the page is not shown and starts again in onResume.
        if(convenientBanner1!=null)
        convenientBanner1.stopTurning();
        if(convenientBanner2!=null)
        convenientBanner2.stopTurning();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls lvProject; the flags and page reset below make a recreated view load
        // again from page 1.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        isViewPrepare = false;
        isAlrealyLoad = false;
        page = 1;
    }

    @Override
    public void onRefresh() {
        // Page 1 makes fillProjectList clear the goods before the reply refills them.
        page=1;
        getHomeData();
    }

    @Override
    public void onLoadMore() {
        // Page steps up before the request and onResponsedError steps it back on failure. The
        // recommended channel fetches only goods; other channels fetch the whole channel info for
        // that page.
        page++;
        if (itemBean.getName().equals(RECOMM)){
            HomeLogic.getInstance().getHomeGoods(this,""+page,PDFConfig.getInstance().getLastLoca()[1]);
        }else {
            HomeLogic.getInstance().getHomeInfoOther(this,PDFConfig.getInstance().getLastLoca()[1],PDFConfig.getInstance().getUserId(),itemBean.getId(),""+page);
        }
    }

    @Override
    public void onBannerItemClick(int position,List child) {
        goToActiveDetail(((BannerBean)child.get(position)).adName,((BannerBean)child.get(position)).remarks,((BannerBean)child.get(position)).clickUrl,((BannerBean)child.get(position)).imgUrl
        ,(((BannerBean)child.get(position)).objectId),"1",((BannerBean)child.get(position)).type);
    }

    @Override
    public void onClick(View v) {
        // Casts mContext to HomeActivity to switch tabs, then posts the matching event for other
        // subscribers.
        switch (v.getId()){
            case R.id.tv_more_buy:
                ((HomeActivity)mContext).switchToShopping();
                EventBus.getDefault().post(EventType.SWITCH_TO_SHOPPING);
                break;
            case R.id.tv_more_doc:
                ((HomeActivity)mContext).switchToDoc();
                EventBus.getDefault().post(EventType.SWITCH_TO_DOCTOR);
                break ;
            default:
                break;
        }
    }

    private void refreshCompet(){
        // Stops both indicators whichever one was active.
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //position-1是因为加了headView
        if (position < 1) {
            return;
        }
        Intent intent = new Intent(mContext,GoodsDetailActivity.class);
        intent.putExtra("goodsId",goodsBeanList.get(position-1).proId);
        startActivity(intent);
    }

    @Subscribe
    public void onEventMainThread(EventType eventType){
        // CHANGE_CITY reloads from page 1, reading the location from PDFConfig again; other events
        // are ignored.
        switch (eventType) {
            case CHANGE_CITY:
                page=1;
                getHomeData();
                break;
            default:
                break;
        }
    }
    private void goToActiveDetail(String name,String desc,String clickUrl,String imgUrl,String id,String appendType,String type){
        Intent intent = new Intent();
        // Type "2" opens InformationDetailActivity; any other value, null included, opens
        // ActiveDetailActivity. All seven values go in as extras under their own names.
        if("2".equals(type)){
            intent.setClass(mContext, InformationDetailActivity.class);
        }else {
            intent.setClass(mContext, ActiveDetailActivity.class);
        }
        intent.putExtra("name",name);
        intent.putExtra("desc",desc);
        intent.putExtra("clickUrl",clickUrl);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("id", id);
        intent.putExtra("appendType",appendType);
        intent.putExtra("type",type);
        mContext.startActivity(intent);
    }

}
