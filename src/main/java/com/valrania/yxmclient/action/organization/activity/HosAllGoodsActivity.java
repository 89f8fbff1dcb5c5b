/*
 * Lists a hospital's goods in a paged list with pull-to-refresh and load-more. The create step
 * binds views, reads the user id from PDFConfig and the "hosId" intent extra, sets up a
 * TuangouAdapter over goods, and requests page 1. Requests go through PersonalLogic.getHosAllDiary
 * with the page and type 1. Results arrive in onResponsed, which merges them into goods, or in
 * onResponsedError, which rolls the page back. onRefresh resets to page 1, onLoadMore moves to the
 * next page, and a row tap opens GoodsDetailActivity with the item's proId under the "goodsId"
 * extra.
 */
package com.valrania.yxmclient.action.organization.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.action.personal.adapter.TuangouAdapter;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.action.shopping.model.GoodsListResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class HosAllGoodsActivity extends BaseAppCompatActivity implements OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.rv_collect_list)
    RecyclerView goodsList;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout refresh;

    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.lay_title_left)
    RelativeLayout back;

    @Bind(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @Bind(R.id.tv_hint)
    TextView hint;


    /**
     * One-based page sent with each request. onLoadMore raises it first, and an empty or failed
     * later page lowers it again, so after each answer it matches the last page that loaded.
     */
    private int page = 1;
    /**
     * Fixed at 1 and passed as the last argument of getHosAllDiary, where the diary screen passes
     * 0.
     */
    private int type = 1;

    private TuangouAdapter tuanAdapter;

    private String userId;
    private String hosId;

    /**
     * Backing list shared by the adapter and the row click handler, so a tapped position indexes
     * straight into it.
     */
    private List<GoodsBean> goods = new ArrayList<>();

    @Override
    protected int getLayout() {
        // The same layout as the diary list screen, which is why the list field is bound to
        // rv_collect_list.
        return R.layout.activity_doc_all_diary;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        userId = PDFConfig.getInstance().getUserId();
        hosId = getIntent().getStringExtra("hosId");
        title.setText("全部商品");

        initData();

        getDoctorAllGoods();
    }

    @Override
    protected void onResponsed(GoRequest req) {
        GoodsListResult goodsResult = (GoodsListResult) req.getData();

        // The empty view is hidden up front and reappears only when page 1 comes back empty.
        noDataLayout.setVisibility(View.GONE);
        if (goodsResult.goods != null && goodsResult.goods.size() > 0) {
            // Page 1 replaces the goods and later pages append; for example, 10 loaded plus a page
            // 2 of 10 gives 20.
            if (page == 1) {
                goods.clear();
            }
            goods.addAll(goodsResult.goods);
            tuanAdapter.refreshData(goods);
        } else {
            // An empty first page clears the goods and shows the hint. An empty later page shows a
            // toast, keeps the goods already loaded and steps the page number back.
            if (page == 1) {
                goods.clear();
                tuanAdapter.refreshData(goods);
                noDataLayout.setVisibility(View.VISIBLE);
                hint.setText("暂时没有相关商品");
            } else {
                page--;
                ToastUtil.show("没有更多数据了");
            }

        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        // A failed load-more steps the page back so the same page is requested again.
        if (page > 1) {
            page--;
        }
    }

    public void getDoctorAllGoods() {
        // Both swipe spinners are stopped before the request starts, and the loading dialog is
        // shown instead.
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);
        showLoadingDialog();
        // The page is sent as text, so page 2 becomes "2".
        PersonalLogic.getInstance().getHosAllDiary(this, hosId, userId, page + "", type);
    }

    private void initData() {
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);


        tuanAdapter = new TuangouAdapter(mContext, goods, R.layout.item_project);
        goodsList.setLayoutManager(new LinearLayoutManager(mContext));
        goodsList.setAdapter(tuanAdapter);
        // goods is the list the adapter was built with and refreshed from, so position maps to the
        // tapped item.
        tuanAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodsId", goods.get(position).proId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in OnActCreate after the base teardown.
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.lay_title_left)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onLoadMore() {
        // If the next page is empty or fails, onResponsed or onResponsedError lowers the page
        // again.
        page++;
        getDoctorAllGoods();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onResponsed clear the goods before it adds the new ones.
        page = 1;
        getDoctorAllGoods();
    }
}
