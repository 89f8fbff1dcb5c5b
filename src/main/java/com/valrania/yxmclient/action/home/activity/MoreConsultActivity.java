/*
 * Shows a paged list of consult items that can be filtered through a two-level category menu and
 * sorted by hot or new. On creation it reads skuName and itemId from the intent and requests the
 * category items. The MBUY_ITEMS response either builds the filter menu, which then loads the
 * first page, or loads the list directly when no categories arrive. Every list request goes
 * through getData using the shared page, orderType and itemId fields. onResponsed and
 * onResponsedError reconcile page and the shown list with each INFORMATION_ALL result.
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.ConsultAdapter;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.AllConsultResult;
import com.valrania.yxmclient.action.home.model.GoodsItemAllResult;
import com.valrania.yxmclient.action.home.model.GoodsType;
import com.valrania.yxmclient.action.organization.adapter.FiltProjectAdapter;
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
 * The SwipeToLoadLayout calls back into onRefresh and onLoadMore through these two interfaces once
 * initView registers this activity.
 */
public class MoreConsultActivity extends BaseAppCompatActivity implements OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.rv_consult_list)
    RecyclerView rvConsultList;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.filt_project)
    RadioButton filtProject;
    @Bind(R.id.project_img)
    ImageView projectImg;
    @Bind(R.id.mask_lay)
    View maskLay;
    @Bind(R.id.filter_content_lay)
    FrameLayout filterContentLay;
    @Bind(R.id.rv_title_list)
    RecyclerView projectTitle;
    @Bind(R.id.rv_content_list)
    RecyclerView projectContent;
    private String[] headers = {"全部分类"};
    /**
     * Set only from a non-empty MBUY_ITEMS response and null until then; initFiltView and both
     * filter click handlers index into it.
     */
    private List<GoodsType> typeList;
    /**
     * Index of the category chosen in the left list; the content-list click uses it to find which
     * category's entries the clicked position belongs to.
     */
    private int projectPos = 0;
    private ConsultAdapter consultAdapter;
    /**
     * The same list instance is handed to the adapter and cleared or appended in place, so
     * item-click positions index into it directly.
     */
    private List<AllConsultResult.ConsultBean> consultBeanList = new ArrayList<>();
    /**
     * One-based page number, advanced before a load-more request and stepped back when that page
     * comes back empty or fails.
     */
    private int page = 1;
    private int orderType = 0; // 0默认，1，最热 2最新
    private String skuName;
    /**
     * Replaced at creation by the intent extra, which is null when the launching intent did not
     * supply one.
     */
    private String itemId = "0";
    @Override
    protected int getLayout() {
        return R.layout.activity_more_consult;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Views must be bound before tvTitle or any other bound field is touched.
        ButterKnife.bind(this);
        // 标题
        tvTitle.setText("更多资讯");
        skuName = getIntent().getStringExtra("skuName");
        itemId = getIntent().getStringExtra("itemId");
        //获取数据
        getGoodsItem();
        // Builds consultAdapter, which the INFORMATION_ALL branch of onResponsed refreshes.
        initView();
    }

    private void getGoodsItem() {
        showLoadingDialog();
        HomeLogic.getInstance().getGoodItems(this);
    }

    private void initView () {
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);

        consultAdapter = new ConsultAdapter(mContext,consultBeanList,R.layout.consult_item);
        rvConsultList.setLayoutManager(new LinearLayoutManager(mContext));
        rvConsultList.setAdapter(consultAdapter);
        consultAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position maps straight into consultBeanList because the adapter is always
                // refreshed with this same list.
                AllConsultResult.ConsultBean consultBean = consultBeanList.get(position);
                Intent intent = new Intent();
                intent.setClass(mContext, InformationDetailActivity.class);
                intent.putExtra("name",consultBean.title);
                intent.putExtra("desc",consultBean.smallTitle);
                intent.putExtra("clickUrl","https://admin.app.example/index.php?r=detail/detail&id=");
                intent.putExtra("imgUrl",consultBean.icon);
                intent.putExtra("id",consultBean.id);
                intent.putExtra("appendType","0");
                intent.putExtra("type","2");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Reached only after typeList is known to be non-empty, since the content list starts from
     * typeList.get(0).
     */
    private void initFiltView () {
        final FilterTitleAdapter filterTitleAdapter = new FilterTitleAdapter(mContext, typeList, R.layout.city_title_item);
        final FiltProjectAdapter filterContentAdapter = new FiltProjectAdapter(mContext,typeList.get(0).data, R.layout.filter_content_item);
        projectTitle.setLayoutManager(new LinearLayoutManager(mContext));
        projectContent.setLayoutManager(new LinearLayoutManager(mContext));
        projectTitle.setAdapter(filterTitleAdapter);
        projectContent.setAdapter(filterContentAdapter);

        filterTitleAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Choosing a category only swaps the entries shown on the right; no data is
                // requested until an entry there is chosen.
                filterTitleAdapter.setItemChecked(position);
                filterContentAdapter.refreshData(typeList.get(position).data);
                projectPos = position;
            }
        });
        filterContentAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                filterContentAdapter.setItemChecked(position);
                // The chosen entry's name becomes the filter button label and its mbuyId becomes
                // the itemId sent by getData.
                filtProject.setText(typeList.get(projectPos).data.get(position).mName);
                closeMenu();
                itemId = typeList.get(projectPos).data.get(position).mbuyId;
                // Resetting to page 1 makes the response replace the list rather than append to
                // it.
                page = 1;
                getData();
            }
        });
        // The label from the intent stays until the user picks an entry; itemId from the intent is
        // already in place.
        if (!TextUtils.isEmpty(skuName)) {
            filtProject.setText(skuName);
        }
        // On the category path this is the first list load; the other path loads from onResponsed.
        getData();
    }

    @OnClick({R.id.lay_title_left,R.id.filt_project,R.id.filt_new,R.id.filt_hot,R.id.mask_lay,R.id.lay_title_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.filt_project:
                showMenu();
                break;
            case R.id.mask_lay:
                closeMenu();
                break;
            case R.id.filt_new:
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
    private void getData(){
        showLoadingDialog();
        // The numbers go out as strings, so orderType 1 and page 3 become "1" and "3".
        HomeLogic.getInstance().getMoreConsult(this,orderType+"",
                page+"", PDFConfig.getInstance().getUserId(),itemId);
    }
    @Override
    protected void onResponsed(GoRequest req) {
        // Both indicators are stopped for every response, since it does not record whether refresh
        // or load-more started it.
        refreshCompet();
        if (req.getApi() == ApiType.INFORMATION_ALL) {
            AllConsultResult allConsult = (AllConsultResult) req.getData();
            if (null!=allConsult.informations && allConsult.informations.size()>0){
                // Page 1 replaces the list and later pages append. An empty first page clears it.
                if (page==1)consultBeanList.clear();
                consultBeanList.addAll(allConsult.informations);
                consultAdapter.refreshData(consultBeanList);
            }else {
                if (page==1) {
                    consultBeanList.clear();
                    consultAdapter.refreshData(consultBeanList);
                    ToastUtil.show("暂无数据");
                } else {
                    // Undoes the advance from onLoadMore: if page went from 2 to 3 and page 3 is
                    // empty, page returns to 2, so the next load-more asks for 3 again.
                    page--;
                    ToastUtil.show("没有更多咨询了");
                }
            }
        } else if (req.getApi() == ApiType.MBUY_ITEMS) {
            GoodsItemAllResult allResult = (GoodsItemAllResult) req.getData();
            // With no categories the menu is never built and the list loads with the intent's
            // itemId.
            if (null!=allResult.items && allResult.items.size()>0) {
                typeList = allResult.items;
                initFiltView();
            } else {
                getData();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Keeps the current orderType and itemId, so the refreshed page 1 uses the same sort and
        // filter.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        page ++;
        getData();
    }

    public void closeMenu() {
        // isShown is true only when the view and all its ancestors are visible, so closing an
        // already hidden menu does nothing.
        if (filterContentLay.isShown()) {
            projectImg.setImageResource(R.drawable.filt_down);
            // The animation is set before hiding so the out animation plays as the view goes away.
            filterContentLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_menu_out));
            filterContentLay.setVisibility(View.GONE);
            maskLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_mask_out));
            maskLay.setVisibility(View.GONE);
        }
    }
    public void showMenu() {
        // Shows the menu without checking whether it is already open.
        projectImg.setImageResource(R.drawable.filt_up);
        maskLay.setVisibility(View.VISIBLE);
        filterContentLay.setVisibility(View.VISIBLE);
        maskLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_mask_in));
        filterContentLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_menu_in));
    }
    @Override
    protected void onResponsedError(GoRequest req) {
        refreshCompet();
        // Only a failed load-more is rolled back; a failed page 1 keeps page at 1, and a failed
        // category request leaves the list unloaded until the user refreshes.
        if (req.getApi() == ApiType.INFORMATION_ALL && page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }

    private void refreshCompet(){
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }
}
