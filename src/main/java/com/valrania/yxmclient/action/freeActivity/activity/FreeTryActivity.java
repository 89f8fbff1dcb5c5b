/*
 * Shows the free-trial activity list with pull-to-refresh and load-more paging. Each page request
 * goes through HomeLogic.getFreeActiveList, and its result arrives in onResponsed. There actList
 * is cleared on page 1, new data is appended and the adapter is refreshed; an empty or failed
 * later page moves page back. Tapping a row opens SpecialDetailActivity for that entry, and the
 * ButterKnife bindings are released in onDestroy.
 */
package com.valrania.yxmclient.action.freeActivity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.adapter.FreeTryAdapter;
import com.valrania.yxmclient.action.freeActivity.bean.FreeActivetyBean;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费试用主页
 */

public class FreeTryActivity extends BaseAppCompatActivity implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.lv_active)
    ListView lv_active;
    @Bind(R.id.lay_title_left)
    RelativeLayout layTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private FreeTryAdapter actAdapter;
    /**
     * Shared with actAdapter; ListView position i maps to actList index i-1 because of the header
     * row.
     */
    private List<FreeActivetyBean.DataBean> actList = new ArrayList<FreeActivetyBean.DataBean>();
    /**
     * Page last requested, starting at 1; raised by onLoadMore and reset by onRefresh.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_freetry;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
        getActiveList();
    }

    private void getActiveList() {
        showLoadingDialog();
        HomeLogic.getInstance().getFreeActiveList(this, page + "");
    }

    private void initView() {
        tvTitle.setText("免费试用");
        // Inflated without a parent and added as a list header, which shifts every item position
        // by one.
        View actTitleView = View.inflate(mContext, R.layout.free_try_title_lay, null);
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        actAdapter = new FreeTryAdapter(mContext, actList);
        lv_active.addHeaderView(actTitleView);
        lv_active.setAdapter(actAdapter);
        lv_active.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position != 0) {
                    // E.g. tapping the first activity gives position 1 and reads actList.get(0).
                    FreeActivetyBean.DataBean data = actList.get(position - 1);
                    Intent intent = new Intent(mContext, SpecialDetailActivity.class);
                    intent.putExtra("proId", data.objectId);
                    // Entries of type "goods" open with proType 2; every other type opens with 1.
                    if (data.type.equals("goods")) {
                        intent.putExtra("proType", 2);
                    } else {
                        intent.putExtra("proType", 1);
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResponsed(GoRequest req) {
        onCompet();
        if (req.getApi() == ApiType.FREEACTIVITY_LIST) {
            FreeActivetyBean activeListResult = (FreeActivetyBean) req.getData();
            // Only a non-empty result touches the list, so an empty page 1 keeps whatever rows
            // were shown and only shows a toast.
            if (activeListResult.data != null && activeListResult.data.size() > 0) {
                if (page == 1) {
                    actList.clear();
                }
                actList.addAll(activeListResult.data);
                actAdapter.refreshData(actList);
            } else {
                if (page == 1) {
                    ToastUtil.show("还没有活动哦");
                } else {
                    // E.g. load-more moved page from 3 to 4; an empty page 4 sets it back to 3.
                    page--;
                    ToastUtil.show("没有更多活动了");
                }
            }
        }

    }

    @Override
    protected void onResponsedError(GoRequest req) {
        onCompet();
        // A failed page 1 stays at 1; a failed later page rolls back, so the next load-more
        // retries the same page.
        if (page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }

    private void onCompet() {
        // Clears both spinners, since either a refresh or a load-more may have started the
        // request.
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        page++;
        getActiveList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getActiveList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields through the generated binder once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.lay_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
        }
    }


}
