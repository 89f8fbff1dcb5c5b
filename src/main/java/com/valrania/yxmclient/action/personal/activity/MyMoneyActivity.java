/*
 * Shows the signed-in user's balance in a list header above a paged list of balance detail rows.
 * OnActCreate binds the views, reads the user id, builds the header and adapter, then starts the
 * balance request and page 1 of the details. Both replies arrive in onResponsed, which tells them
 * apart by ApiType. Refresh re-requests both, while load-more fetches only the next details page.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.adapter.BalanceAdapter;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.BalanceDetailResult;
import com.valrania.yxmclient.action.personal.model.MyMoneyResult;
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

public class MyMoneyActivity extends BaseAppCompatActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_money)
    ListView lvMoney;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout refresh;
    @Bind(R.id.lay_title_left)
    RelativeLayout back;
    private String userId;
    private List<BalanceDetailResult.BalanceBean> balance = new ArrayList<>();
    private BalanceAdapter balanceAdapter;
    private TextView tvMoney;
    /**
     * The page is 1-based and shared by onRefresh, which resets it, and onLoadMore, which
     * increments it. Nothing else here changes it.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_money;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        userId = PDFConfig.getInstance().getUserId();
        // initViews adds the header before initData sets the adapter. Older ListView versions
        // accept header views only before setAdapter.
        initViews();
        initData();
        // Each request shows the loading dialog, and both replies come back through onResponsed.
        getMyMoney();
        getBalanceDetail();
    }

    private void initData() {
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
        balanceAdapter = new BalanceAdapter(this,
                balance,
                R.layout.my_money_item);
        lvMoney.setAdapter(balanceAdapter);
    }

    private void initViews() {
        tvTitle.setText("我的美币");

        back.setOnClickListener(this);
        // With a null parent, the header root's layout attributes are not applied against the
        // list.
        View view = LayoutInflater.from(this).inflate(R.layout.money_header_layout, null);
        // Kept so the MONEY_LEFT reply can write the balance into the header later.
        tvMoney = (TextView) view.findViewById(R.id.my_balance);
        lvMoney.addHeaderView(view);
    }

    public void getMyMoney() {
        showLoadingDialog();
        PersonalLogic.getInstance().getLeftMoney(this, userId);
    }

    public void getBalanceDetail() {
        showLoadingDialog();
        PersonalLogic.getInstance().getBalanceDetail(this, userId, page + "");
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Indicators stop on any reply, including the balance reply.
        refresh.setRefreshing(false);
        refresh.setLoadingMore(false);
        if (req.getApi() == ApiType.BALANCE_DETAILS) {
            BalanceDetailResult balanceDetailResult = (BalanceDetailResult) req.getData();
            if (balanceDetailResult.balance != null && balanceDetailResult.balance.size() > 0){
                // Page 1 replaces the rows and later pages append to them.
                if (page == 1){
                    balance.clear();
                }
                balance.addAll(balanceDetailResult.balance);
                balanceAdapter.refreshData(balance);
            } else {
                // An empty first page clears the current rows with no message. Only later
                // pages report that no more data exists.
                if (page != 1) {
                    ToastUtil.show("没有更多数据了");
                } else {
                    balance.clear();
                    balanceAdapter.refreshData(balance);
                }
            }
        } else if (req.getApi() == ApiType.MONEY_LEFT) {
            // The balance reply only updates the header text and leaves the rows alone.
            MyMoneyResult myMoney = (MyMoneyResult) req.getData();
            tvMoney.setText(myMoney.balance);
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        // Errors stop the indicators too, and the page counter is left as it was.
        refresh.setRefreshing(false);
        refresh.setLoadingMore(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy drops the four view references this activity holds.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh reloads both the balance header and page 1 of the details.
        page = 1;
        getMyMoney();
        getBalanceDetail();
    }

    @Override
    public void onLoadMore() {
        // Load-more requests only the next details page, and the header balance is not re-fetched.
        page = page + 1;
        getBalanceDetail();
    }
}
