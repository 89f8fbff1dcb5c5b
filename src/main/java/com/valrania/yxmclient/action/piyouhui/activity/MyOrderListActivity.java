/*
 * Lets the user pick one of their orders and return it to the caller as an activity result.
 * OnActCreate binds the views, sets up the list and refresh layout, then requests the orders. The
 * response arrives in onResponsed, which refreshes the adapter and keeps the list in orderBeans so
 * an item click can look up the tapped order. Pull-to-refresh repeats the same request; load-more
 * is switched off and its callback does nothing.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.OrderResult;
import com.valrania.yxmclient.action.piyouhui.adapter.MyOrderAdapter;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseAppCompatActivity implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.data_fail_lay)
    View dataFailLay;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    private MyOrderAdapter myOrderAdapter;

    /**
     * Backing list handed to the adapter when it is built; later the adapter is refreshed with the
     * server list, which is also kept in orderBeans.
     */
    private List<OrderResult.OrderBean> diaryItemList = new ArrayList<>();
    private List<OrderResult.OrderBean> orderBeans;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
        getMyOrder();
    }

    /**
     * 获取我的订单
     */
    private void getMyOrder() {
        showLoadingDialog();
        // The response to this call is read from OrderResult.orders3 in onResponsed.
        PersonalLogic.getInstance().getOrders(this, PDFConfig.getInstance().getUserId(), "3");
    }

    private void initView() {
        tvTitle.setText("选择订单");
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        // The request takes no page argument, so load-more is turned off and only pull-to-refresh
        // is used.
        stlRefresh.setLoadMoreEnabled(false);
        stlRefresh.setLoadingMore(false);
        myOrderAdapter = new MyOrderAdapter(mContext, diaryItemList, R.layout.my_order_item);
        rvOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrderList.setAdapter(myOrderAdapter);
        myOrderAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only an order whose diary field equals the not-yet-written marker can be picked.
                // It goes back under the extra "orderBean" with result code 101 and the screen
                // closes; any other order only shows a toast saying it was already chosen.
                if ("未写日记".equals(orderBeans.get(position).diary)) {
                    Intent intent = new Intent();
                    intent.putExtra("orderBean", (Serializable) orderBeans.get(position));
                    setResult(101, intent);
                    finish();
                }else {
                    ToastUtil.show("亲,您已经选过一次了哦~");
                }
            }
        });
    }


    @OnClick(R.id.lay_title_left)
    public void onClick(View view) {
        finish();
    }


    @Override
    protected void onResponsed(GoRequest req) {
        // Stop both spinners first so they clear whether or not data came back.
        onCompet();
        OrderResult orderResult = (OrderResult) req.getData();
        // A null or empty orders3 leaves the adapter and orderBeans as they were and only shows
        // the empty-state layout with its message.
        if (orderResult.orders3 != null && orderResult.orders3.size() > 0) {
            orderBeans = orderResult.orders3;
            myOrderAdapter.refreshData(orderResult.orders3);
            dataFailLay.setVisibility(View.GONE);
        } else {
            dataFailLay.setVisibility(View.VISIBLE);
            tvMsg.setText("暂无已完成订单哦！");
        }
    }


    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        getMyOrder();
    }

    public void onCompet() {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }

}
