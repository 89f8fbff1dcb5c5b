/*
 * Shows a paged, pull-to-refresh list of winners for one item. The launching intent supplies a
 * winner type and an item id. Each refresh or load-more sets page and calls
 * FreeLogic.getAllWinners. The answer arrives in onResponsed, which replaces or extends winnerData
 * and hands it to the adapter. An empty or failed later page moves page back, so the next
 * load-more asks for the same page again.
 */
package com.valrania.yxmclient.action.freeActivity.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.bean.FreeGoodsDetailResult;
import com.valrania.yxmclient.action.freeActivity.freeActivityType.WinnerItemType;
import com.valrania.yxmclient.action.freeActivity.logic.FreeLogic;
import com.valrania.yxmclient.action.home.adapter.MultiTypeAdapter;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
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
 * 全部中奖名单Activity
 */

public class AllWinnerActivity extends BaseAppCompatActivity implements OnRefreshListener, OnLoadMoreListener{

    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;

    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title_left)
    TextView tvTitleLeft;
    @Bind(R.id.lay_title_left)
    RelativeLayout layTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_home_list)
    RecyclerView rvHomeList;

    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Raw list shared with multiTypeAdapter; its rows are WinnersBean objects drawn by
     * WinnerItemType.
     */
    private List winnerData=new ArrayList();
    /**
     * 1-based page of the last request. onLoadMore raises it before asking, and it is lowered
     * again when that page fails or comes back empty.
     */
    private int page=1;
    private String type;
    private String proId;//宝贝的ID

    @Override
    protected int getLayout() {
        return R.layout.activity_allwinner;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // getStringExtra gives null for either key the caller left out; both values go straight
        // into the request.
        type=getIntent().getStringExtra("WinnerType");
        proId=getIntent().getStringExtra("ProId");
        initView();
        getDataFromServer();
    }

    private void getDataFromServer() {
        showLoadingDialog();
        // The user id comes from PDFConfig and the page is sent as text, e.g. page 2 becomes "2".
        FreeLogic.getInstance().getAllWinners(this,type, PDFConfig.getInstance().getUserId(),proId,""+page);
    }

    private void initView() {
        tvTitle.setText("全部获奖名单");
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        multiTypeAdapter=new MultiTypeAdapter(winnerData);
        // Maps WinnersBean items to the WinnerItemType view so the adapter can draw the winner
        // rows.
        multiTypeAdapter.addType(FreeGoodsDetailResult.WinnersBean.class,new WinnerItemType(mContext));
        rvHomeList.setLayoutManager(new LinearLayoutManager(mContext));
        rvHomeList.setHasFixedSize(true);
        rvHomeList.setAdapter(multiTypeAdapter);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Stops both spinners first, whichever API answered.
        refreshCompet();
        if(req.getApi()== ApiType.GETALL_WINNERORDER){
            FreeGoodsDetailResult goods = (FreeGoodsDetailResult) req.getData();
            // Page 1 clears the list even when winners is null, which leaves it empty. Later pages
            // append, or show a toast and step the page back when nothing comes back.
            if(page==1) {
                winnerData.clear();
                if(goods.winners!=null){
                    winnerData.addAll(goods.winners);
                }
            }else{
                if(goods.winners!=null && goods.winners.size()>0) {
                    winnerData.addAll(goods.winners);
                }else {
                    // Example: load-more moved page from 1 to 2; an empty page 2 sets it back to
                    // 1, so the next pull asks for page 2 again.
                    page--;
                    ToastUtil.show("已经没有更多了");
                }
            }
            multiTypeAdapter.refreshData(winnerData);
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        refreshCompet();
        // Page never drops below 1; a failed load-more at page 3 goes back to 2.
        if (page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }

    private void refreshCompet(){
        if(stlRefresh!=null){
            stlRefresh.setRefreshing(false);
            stlRefresh.setLoadingMore(false);
        }
    }

    @OnClick(R.id.lay_title_left)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onLoadMore() {
        page++;
        getDataFromServer();
    }

    @Override
    public void onRefresh() {
        // Restarting at 1 makes the next response replace the list rather than append to it.
        page=1;
        getDataFromServer();
    }
}
