/*
 * Shows a paged list of information items with a drop-down filter for project category and
 * popularity period, loading pages through HomeLogic and recording page statistics. On create it
 * binds the views, asks for the category list and sets up the refresh layout and list adapter; the
 * category reply builds the filter panel and sends the first list request. Replies arrive in
 * onResponsed and onResponsedError, which branch on ApiType and share the page, orderType, itemId
 * and days fields with the click and refresh handlers. The filter menu is a FrameLayout shown over
 * a mask view, opened by showMenu and closed by closeMenu.
 */
package com.valrania.yxmclient.action.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.ConsultAdapter2;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.GoodsItemAllResult;
import com.valrania.yxmclient.action.home.model.GoodsType;
import com.valrania.yxmclient.action.home.model.HomeInfoResultNew;
import com.valrania.yxmclient.action.organization.adapter.FiltProjectAdapter;
import com.valrania.yxmclient.action.shopping.adapter.FilterContentAdapter;
import com.valrania.yxmclient.action.shopping.adapter.FilterTitleAdapter;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pull-to-refresh and load-more callbacks from the swipe layout only set page and call getData.
 */
public class MoreConsultActivity2 extends BaseAppCompatActivity implements OnRefreshListener,
        OnLoadMoreListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;

    @Bind(R.id.rv_consult_list)
    RecyclerView rvConsultList;

    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    /**
     * Built in initView over consultBeanList, the same list that onResponsed fills and passes back
     * to refreshData.
     */
    private ConsultAdapter2 consultAdapter;

    /**
     * Labels for the popularity menu; the index picked also chooses days in the hot item click
     * handler.
     */
    private String[] hot = {"历史热门", "本月热门", "本周热门"};
    /**
     * Null until a category reply with items arrives; each entry's data holds the items shown in
     * the right-hand column.
     */
    private List<GoodsType> typeList;

    @Override
    protected int getLayout() {
        return R.layout.activity_more_consult;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Must come first, since every @Bind field used below stays null until it runs.
        ButterKnife.bind(this);
        tvTitle.setText("更多资讯");
        // getStringExtra gives null for a missing extra, which replaces itemId's default of "0".
        skuName = getIntent().getStringExtra("skuName");
        itemId = getIntent().getStringExtra("itemId");
        // The category request is asynchronous. The first list request is only sent after it
        // answers: from initFiltView, which ends with getData, or directly for an empty list.
        getGoodsItem();

        // Runs right after the category request is sent; it installs the adapter that list replies
        // refresh.
        initView();
    }

    private void getGoodsItem() {
        showLoadingDialog();
        HomeLogic.getInstance().getGoodItems(this);
    }

    private void initView() {
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);

        // The adapter receives consultBeanList itself, so later clears and additions go to the
        // list it shows.
        consultAdapter = new ConsultAdapter2(mContext, consultBeanList, R.layout.new_message_item);
        rvConsultList.setLayoutManager(new LinearLayoutManager(mContext));
        rvConsultList.setAdapter(consultAdapter);

        consultAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes consultBeanList, the list the adapter currently displays.
                HomeInfoResultNew.InfoBean consultBean = consultBeanList.get(position);
                Intent intent = new Intent();
                intent.setClass(mContext, InformationDetailActivity.class);
                intent.putExtra("name",consultBean.name);
                intent.putExtra("desc",consultBean.name);
                intent.putExtra("clickUrl","https://admin.consult-site.example/index.php?r=detail/detail&id=");
                intent.putExtra("imgUrl",consultBean.bigImage);
                intent.putExtra("id",consultBean.informationId);
                intent.putExtra("appendType","0");
                intent.putExtra("type","2");
                mContext.startActivity(intent);
            }
        });
    }

    //筛选控件项目
    @Bind(R.id.rv_title_list)
    RecyclerView projectTitle;
    @Bind(R.id.rv_content_list)
    RecyclerView projectContent;
    /**
     * Index in typeList of the category whose items fill the content list; content clicks resolve
     * against it.
     */
    private int projectPos = 0;
    @Bind(R.id.project_fenlei)
    LinearLayout projectFenlei;
    /**
     * Needs a non-empty typeList because it reads entry 0; onResponsed only calls it after
     * checking that.
     */
    private void initFiltView() {
        FilterTitleAdapter filterTitleAdapter = new FilterTitleAdapter(mContext, typeList, R.layout.city_title_item);
        // The content column opens on the first category's items, matching projectPos 0.
        final FiltProjectAdapter filterContentAdapter = new FiltProjectAdapter(mContext, typeList.get(0).data, R.layout.filter_content_item);
        projectTitle.setLayoutManager(new LinearLayoutManager(mContext));
        projectContent.setLayoutManager(new LinearLayoutManager(mContext));

        projectTitle.setAdapter(filterTitleAdapter);
        projectContent.setAdapter(filterContentAdapter);
        filterTitleAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                filterTitleAdapter.setItemChecked(position);
                filterContentAdapter.refreshData(typeList.get(position).data);
                // Remembered so a later content click looks up the item in the category the user
                // selected.
                projectPos = position;
            }
        });

        filterContentAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                filterContentAdapter.setItemChecked(position);
                filtProject.setText(typeList.get(projectPos).data.get(position).mName);
                closeMenu();

                // itemId becomes the chosen item's mbuyId, and page 1 makes onResponsed replace
                // the list instead of appending.
                itemId = typeList.get(projectPos).data.get(position).mbuyId;
                //刷新资讯
                page = 1;
                getData();

                // When the tracked id is still "0" or differs, the statistics page for the old id
                // ends and one for the new id starts, so onPause and onResume then report the
                // current id.
                if(lastItemId.equals("0") || lastItemId != itemId){
                    BehaviorStatsUtil.onPageEnd("更多资讯",lastItemId,lastItemId);
                    lastItemId = itemId;
                    BehaviorStatsUtil.onPageStart("更多资讯",lastItemId);
                }
            }
        });

        // Shows the category name passed in by the caller on the filter tab.
        if(!TextUtils.isEmpty(skuName))
            filtProject.setText(skuName);

        // The popularity list is built in code and sits in filterContentLay beside projectFenlei;
        // the tab clicks toggle which one is visible. A non-null hotView also tells onClick that
        // the panel exists.
        hotView = new RecyclerView(mContext);
        hotView.setVisibility(View.GONE);
        FilterContentAdapter filterHotAdapter = new FilterContentAdapter(mContext, Arrays.asList(hot), R.layout.city_content_item);
        hotView.setLayoutManager(new LinearLayoutManager(mContext));
        hotView.setAdapter(filterHotAdapter);
        filterContentLay.addView(hotView);


        filterHotAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                filterHotAdapter.setItemChecked(position);
                //刷新资讯
                filtHot.setText(hot[position]);
                page = 1;
                // Selecting a period also leaves the latest-first order, resetting orderType to 1.
                orderType = 1;
                // Maps the index to a day count: 0 gives "999", 1 gives "30", 2 gives "7".
                days = position == 0 ? "999" : (position == 1) ? "30" : "7";
                getData();

                closeMenu();
            }
        });

        //默认
        getData();
    }

    //筛选控件热门
    @Bind(R.id.filter_content_lay)
    FrameLayout filterContentLay;
    @Bind(R.id.filt_project)
    RadioButton filtProject;
    @Bind(R.id.filt_hot)
    RadioButton filtHot;
    @Bind(R.id.project_img)
    ImageView projectImg;
    @Bind(R.id.mask_lay)
    View maskLay;
    @Bind(R.id.hot_img)
    ImageView hotImg;
    private RecyclerView hotView;

    /**
     * One handler for the tabs, the mask and the title bar; it branches on the clicked view's id.
     */
    @OnClick({R.id.filt_project_lay, R.id.filt_new, R.id.filt_hot_lay, R.id.mask_lay,R.id.lay_title_right,R.id.lay_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filt_project_lay:
                // hotView is null until initFiltView runs, so the tabs do nothing before a
                // category reply with items.
                if (hotView == null)
                    break;
                filtProject.setChecked(true);
                showMenu();
                // The arrow icons show which tab's list is open.
                projectImg.setImageResource(R.drawable.filt_up);
                hotImg.setImageResource(R.drawable.filt_down);
                hotView.setVisibility(View.GONE);
                projectFenlei.setVisibility(View.VISIBLE);
                break;
            case R.id.filt_hot_lay:
                if (hotView == null)
                    break;
                filtHot.setChecked(true);
                showMenu();
                hotImg.setImageResource(R.drawable.filt_up);
                projectImg.setImageResource(R.drawable.filt_down);
                hotView.setVisibility(View.VISIBLE);
                projectFenlei.setVisibility(View.GONE);
                break;
            case R.id.filt_new:
                orderType = 2; //by time latest
                page = 1;
                getData();
                // Closing runs after the request is sent; closeMenu does nothing if the panel is
                // already hidden.
                closeMenu();
                break;
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.mask_lay:
                closeMenu();
                break;
        }
    }

    /**
     * 1-based page number; it goes back down when a later page comes back empty or fails.
     */
    private int page = 1;
    private int orderType = 1;
    private String itemId = "0";
    private String lastItemId = "0";
    private String skuName;
    /**
     * Day window sent with each request; matches the "30" the period menu gives for its second
     * entry.
     */
    private String days = "30";

    /**
     * Sends the current filter state as strings, e.g. orderType 2 and page 3 go as "2" and "3".
     */
    private void getData() {
        showLoadingDialog();
        HomeLogic.getInstance().getRecommInfoList(this,PDFConfig.getInstance().getUserId(), orderType+"", itemId,
                page + "", days);
    }

    private List<HomeInfoResultNew.InfoBean> consultBeanList = new ArrayList<>();

    @Override
    protected void onResponsed(GoRequest req) {
        // Stops both the refresh and load-more indicators, whatever request answered.
        refreshCompet();
        if (req.getApi() == ApiType.INFORMATION_NEWLIST) {
            HomeInfoResultNew allConsult = (HomeInfoResultNew) req.getData();
            if (allConsult.informations != null && allConsult.informations.size() > 0) {
                // Page 1 replaces the old items, whether the reply is empty or not.
                if (page == 1) {
                    consultBeanList.clear();
                }
                consultBeanList.addAll(allConsult.informations);
                consultAdapter.refreshData(consultBeanList);
            } else {
                if (page == 1) {
                    consultBeanList.clear();
                    consultAdapter.refreshData(consultBeanList);
                    ToastUtil.show("暂无数据");
                } else {
                    // Example: load-more raised page from 3 to 4; an empty page 4 sets it back to
                    // 3, so the next load-more asks for 4 again.
                    page--;
                    ToastUtil.show("没有更多资讯了");
                }
            }
        }else if(req.getApi() == ApiType.MBUY_ITEMS){
            GoodsItemAllResult allResult = (GoodsItemAllResult) req.getData();
            // With an empty or null items list the filter panel is never built, and the list is
            // requested directly.
            if(allResult.items != null && allResult.items.size() > 0){
                // Stored before initFiltView, which reads typeList to build both filter columns.
                typeList = allResult.items;
                initFiltView();
            } else {
                getData();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the reply replace the whole list.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; the reply handlers undo it if that page is empty or
        // fails.
        page++;
        getData();
    }

    public void closeMenu() {
        // isShown keeps the out animations from playing again on an already hidden panel.
        if (filterContentLay.isShown()) {
            projectImg.setImageResource(R.drawable.filt_down);
            hotImg.setImageResource(R.drawable.filt_down);
            filterContentLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_menu_out));
            filterContentLay.setVisibility(View.GONE);
            maskLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_mask_out));
            maskLay.setVisibility(View.GONE);
        }
    }

    public void showMenu() {
        // The views are made visible before their in animations are set.
        maskLay.setVisibility(View.VISIBLE);
        filterContentLay.setVisibility(View.VISIBLE);
        maskLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_mask_in));
        filterContentLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_menu_in));
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        refreshCompet();
        // Only a failed later list page is rolled back; a failed first page or category request
        // keeps page as it is.
        if (req.getApi() == ApiType.INFORMATION_NEWLIST && page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }

    /**
     * Shared by the success and error paths so neither spinner stays running after a reply.
     */
    private void refreshCompet() {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Ends the statistics page for the id tracked when the activity leaves the foreground.
        BehaviorStatsUtil.onPageEnd("更多资讯",lastItemId,lastItemId);
    }

    @Override
    protected void onResume(){
        // Starts a statistics page for the current id each time the activity returns, pairing with
        // onPause.
        BehaviorStatsUtil.onPageStart("更多资讯",lastItemId);
        super.onResume();
    }
}
