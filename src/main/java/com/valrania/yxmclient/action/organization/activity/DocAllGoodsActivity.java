/*
 * Lists a doctor's goods, with swipe refresh and load more, and opens the goods detail screen when
 * a row is tapped. OnActCreate builds the adapter and click handler in initData, then sends the
 * first request through getDoctorAllGoods. onResponsed reads every response as a GoodsListResult,
 * replacing the list on page 1 and appending on later pages. The page field is shared: onRefresh
 * resets it to 1 and onLoadMore raises it before each request.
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

/**
 * 我的/他人-点进去看商品
 */

public class DocAllGoodsActivity extends BaseAppCompatActivity implements OnRefreshListener,OnLoadMoreListener {
    @Bind(R.id.rv_collect_list)
    RecyclerView    goodsList;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout refresh;
    @Bind(R.id.tv_title)
    TextView      title;
    @Bind(R.id.lay_title_left)
    RelativeLayout back;
    @Bind(R.id.tv_hint)
    TextView hint;
    @Bind(R.id.no_data_layout)
    LinearLayout noDataLayout;
    private TuangouAdapter tuanAdapter;
    private String docId;
    private String userId;
    /**
     * type is sent unchanged as the last argument of every goods request.
     */
    private int page = 1,type = 1;
    /**
     * The adapter and the row click handler share this one list, so a row's position indexes
     * straight into it.
     */
    private List<GoodsBean> goods = new ArrayList<>();


    @Override
    protected int getLayout() {
        // This screen reuses the diary screen's layout, which is why the binder looks up the same
        // ids.
        return R.layout.activity_doc_all_diary;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        userId = PDFConfig.getInstance().getUserId();
        docId = getIntent().getStringExtra("docId");
        title.setText("全部商品");
       initData();
       getDoctorAllGoods();
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // getDocAllDiary is the only request this screen sends, so every response is cast to
        // GoodsListResult.
        GoodsListResult goodsResult = (GoodsListResult) req.getData();
        noDataLayout.setVisibility(View.GONE);
        if (goodsResult.goods != null && goodsResult.goods.size()>0){
            // Page 1 replaces the rows and later pages append to them.
            if (page == 1){
                goods.clear();
            }
            goods.addAll(goodsResult.goods);
            tuanAdapter.refreshData(goods);
        }else {
            // An empty page 1 shows the placeholder; an empty later page only shows a toast and
            // keeps the current rows.
            if (page == 1){
                noDataLayout.setVisibility(View.VISIBLE);
                hint.setText("暂时没有相关商品");
            }else {
                ToastUtil.show("没有更多数据了");
            }
        }
    }

    /**
     * 获取医生全部商品
     */
    public void getDoctorAllGoods(){
        // The refresh indicators are stopped when the request is sent, not when the response
        // arrives.
        refresh.setRefreshing(false);
        refresh.setLoadingMore(false);
        showLoadingDialog();
        PersonalLogic.getInstance().getDocAllDiary(this,docId,userId,""+page,type);
    }

    private void initData() {
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);

        // Each row is inflated from item_project and filled from the shared goods list.
        tuanAdapter = new TuangouAdapter(mContext,goods,R.layout.item_project);
        goodsList.setLayoutManager(new LinearLayoutManager(mContext));
        goodsList.setAdapter(tuanAdapter);

        tuanAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext,GoodsDetailActivity.class);
                // The tapped position's proId is passed to the detail screen under the "goodsId"
                // key.
                intent.putExtra("goodsId",goods.get(position).proId);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.lay_title_left})
    public void onClick(View view) {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the request asks for the next page; for
        // example, page 1 becomes 2.
        page+=1;
        getDoctorAllGoods();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onResponsed clear goods before adding the fresh rows.
        page = 1;
        getDoctorAllGoods();
    }
}
