/*
 * Lists diaries in pages, filtered by a project category and sorted by orderType, with
 * pull-to-refresh, load-more and tap to open DiaryDetailActivity. OnActCreate reads the extras and
 * wires the views, then requests the category tree first. The MBUY_ITEMS response builds the
 * two-level filter menu and only then issues the first DIARY_ALL request. itemId, orderType and
 * page are shared state: every filter or sort change resets page to 1 and calls getData, and
 * onResponsed replaces or appends diaryList depending on page.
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
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.DiaryAdapter;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.AllDiaryResult;
import com.valrania.yxmclient.action.home.model.DiaryBean;
import com.valrania.yxmclient.action.home.model.GoodsItemAllResult;
import com.valrania.yxmclient.action.home.model.GoodsType;
import com.valrania.yxmclient.action.organization.adapter.FiltProjectAdapter;
import com.valrania.yxmclient.action.piyouhui.activity.DiaryDetailActivity;
import com.valrania.yxmclient.action.shopping.adapter.FilterTitleAdapter;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜记列表：按项目分类（可由 "skuName"/"itemId" 带入）和最新/最热排序分页显示日记（DIARY_ALL），
 * 下拉刷新、上拉加载更多，点击进入日记详情。布局和做法同 MoreConsultActivity。
 */
public class MoreDiaryActivity extends BaseAppCompatActivity implements OnRefreshListener, OnLoadMoreListener,
        View.OnClickListener {
    private RecyclerView rvDiaryList;
    private SwipeToLoadLayout stlRefresh;
    private TextView filtProject;
    private ImageView projectImg;
    private View maskLay;
    private FrameLayout filterContentLay;
    private RecyclerView projectTitle;
    private RecyclerView projectContent;

    private List<GoodsType> typeList;
    /**
     * Index of the top-level category whose children are shown in the right list; the child click
     * handler reads typeList at this index.
     */
    private int projectPos = 0;
    private DiaryAdapter diaryAdapter;
    private List<DiaryBean> diaryList = new ArrayList<>();
    private int page = 1;
    private int orderType = 0; // 0默认，1最热 2最新
    private String skuName;
    /**
     * Category filter sent with every request; it stays "0" unless the intent provides an itemId
     * or the user picks a subcategory.
     */
    private String itemId = "0";

    @Override
    protected int getLayout() {
        return R.layout.activity_more_diary;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("更多美颜记");
        // skuName only labels the filter button; it does not change itemId.
        skuName = getIntent().getStringExtra("skuName");
        // 从首页日记栏目进入时带分类 id，从 banner 和社区进入时不带，看全部
        if (!TextUtils.isEmpty(getIntent().getStringExtra("itemId"))) {
            itemId = getIntent().getStringExtra("itemId");
        }
        initView();
        getGoodsItem();
    }

    /**
     * 先取项目分类，分类回来后再取日记
     */
    private void getGoodsItem() {
        showLoadingDialog();
        HomeLogic.getInstance().getGoodItems(this);
    }

    private void initView() {
        rvDiaryList = (RecyclerView) findViewById(R.id.rv_diary_list);
        stlRefresh = (SwipeToLoadLayout) findViewById(R.id.stl_refresh);
        filtProject = (TextView) findViewById(R.id.filt_project);
        projectImg = (ImageView) findViewById(R.id.project_img);
        maskLay = findViewById(R.id.mask_lay);
        filterContentLay = (FrameLayout) findViewById(R.id.filter_content_lay);
        projectTitle = (RecyclerView) findViewById(R.id.rv_title_list);
        projectContent = (RecyclerView) findViewById(R.id.rv_content_list);
        findViewById(R.id.lay_title_left).setOnClickListener(this);
        findViewById(R.id.filt_project_lay).setOnClickListener(this);
        findViewById(R.id.filt_new).setOnClickListener(this);
        findViewById(R.id.filt_hot).setOnClickListener(this);
        maskLay.setOnClickListener(this);
        if (!TextUtils.isEmpty(skuName)) {
            filtProject.setText(skuName);
        }

        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        diaryAdapter = new DiaryAdapter(mContext, diaryList, R.layout.diary_item);
        rvDiaryList.setLayoutManager(new LinearLayoutManager(mContext));
        rvDiaryList.setAdapter(diaryAdapter);
        diaryAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, DiaryDetailActivity.class);
                // position indexes diaryList directly, which works because the adapter was given
                // this same list.
                intent.putExtra("diaryId", diaryList.get(position).diaryId);
                startActivity(intent);
            }
        });
    }

    private void initFiltView() {
        // Only called from the MBUY_ITEMS branch after a non-empty check, so typeList.get(0)
        // exists; the right list starts with the first category's children.
        final FilterTitleAdapter filterTitleAdapter = new FilterTitleAdapter(mContext, typeList, R.layout.city_title_item);
        final FiltProjectAdapter filterContentAdapter = new FiltProjectAdapter(mContext, typeList.get(0).data, R.layout.filter_content_item);
        projectTitle.setLayoutManager(new LinearLayoutManager(mContext));
        projectContent.setLayoutManager(new LinearLayoutManager(mContext));
        projectTitle.setAdapter(filterTitleAdapter);
        projectContent.setAdapter(filterContentAdapter);
        filterTitleAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a top-level category only swaps the right list; no request is sent until
                // a child is picked.
                filterTitleAdapter.setItemChecked(position);
                filterContentAdapter.refreshData(typeList.get(position).data);
                projectPos = position;
            }
        });
        filterContentAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                filterContentAdapter.setItemChecked(position);
                filtProject.setText(typeList.get(projectPos).data.get(position).mName);
                closeMenu();
                // Choosing a child sets itemId to its mbuyId and reloads from page 1 with the
                // current sort.
                itemId = typeList.get(projectPos).data.get(position).mbuyId;
                page = 1;
                getData();
            }
        });
    }

    private void getData() {
        showLoadingDialog();
        HomeLogic.getInstance().getMoreDiary(this, orderType + "", itemId, page + "",
                PDFConfig.getInstance().getLastLoca()[1], PDFConfig.getInstance().getUserId());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.filt_project_lay:
                // The menu cannot open before categories have loaded, or when none came back.
                if (typeList == null) {
                    return;
                }
                if (filterContentLay.isShown()) {
                    closeMenu();
                } else {
                    showMenu();
                }
                break;
            case R.id.mask_lay:
                closeMenu();
                break;
            case R.id.filt_new:
                // The sort buttons set orderType (2 newest, 1 hottest), restart at page 1 and
                // close the menu if it is open.
                orderType = 2;
                page = 1;
                getData();
                closeMenu();
                break;
            case R.id.filt_hot:
                orderType = 1;
                page = 1;
                getData();
                closeMenu();
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        refreshCompet();
        if (req.getApi() == ApiType.DIARY_ALL) {
            AllDiaryResult diaryResult = (AllDiaryResult) req.getData();
            // A non-empty result replaces the list on page 1 and appends on later pages. An empty
            // page 1 clears the list and shows no data, while an empty later page steps back, e.g.
            // from 4 to 3, so the next load-more asks for 4 again.
            if (diaryResult.diarys != null && diaryResult.diarys.size() > 0) {
                if (page == 1) {
                    diaryList.clear();
                }
                diaryList.addAll(diaryResult.diarys);
                diaryAdapter.refreshData(diaryList);
            } else {
                if (page == 1) {
                    diaryList.clear();
                    diaryAdapter.refreshData(diaryList);
                    ToastUtil.show("暂无数据");
                } else {
                    page--;
                    ToastUtil.show("没有更多美颜记了");
                }
            }
        } else if (req.getApi() == ApiType.MBUY_ITEMS) {
            GoodsItemAllResult allResult = (GoodsItemAllResult) req.getData();
            // Categories are optional: with none, no filter menu is built, but diaries are still
            // requested.
            if (allResult.items != null && allResult.items.size() > 0) {
                typeList = allResult.items;
                initFiltView();
            }
            getData();
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        refreshCompet();
        // Only a failed load-more rolls back; page never drops below 1.
        if (req.getApi() == ApiType.DIARY_ALL && page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    private void closeMenu() {
        // Does nothing when already closed, so the sort buttons can call it unconditionally.
        if (filterContentLay.isShown()) {
            projectImg.setImageResource(R.drawable.filt_down);
            filterContentLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_menu_out));
            filterContentLay.setVisibility(View.GONE);
            maskLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_mask_out));
            maskLay.setVisibility(View.GONE);
        }
    }

    private void showMenu() {
        projectImg.setImageResource(R.drawable.filt_up);
        maskLay.setVisibility(View.VISIBLE);
        filterContentLay.setVisibility(View.VISIBLE);
        maskLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_mask_in));
        filterContentLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_menu_in));
    }

    private void refreshCompet() {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }
}
