/*
 * Shows a paged list of the fans of a user and opens that person's home page when a row is tapped.
 * OnActCreate binds the views, reads the signed-in id and the "userId" extra, sets up the list,
 * then requests page 1. getAttentionUserData sends one of two requests, and the reply comes back
 * through onResponsed or onResponsedError. Those handlers and the refresh and load-more callbacks
 * share the page counter and the users list. The adapter renders that same list.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.valrania.yxmclient.action.personal.adapter.FansAdapterNew;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.AttentionUsersResult;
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

public class FansActivity extends BaseAppCompatActivity implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_fans_list)
    RecyclerView rvFansList;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.lay_title_left)
    RelativeLayout lay_title_left;
    @Bind(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @Bind(R.id.tv_hint)
    TextView hint;

    /**
     * The page is 1-based. onRefresh resets it to 1 and onLoadMore adds one. An empty or failed
     * later page steps it back, so after an empty page 2 it returns to 1 and the next load-more
     * asks for page 2 again.
     */
    private int page = 1;
    private String myUserId;
    private String userId;
    /**
     * Sent unchanged with every request and never modified here.
     */
    private int type = 3;

    /**
     * Rows accumulate in this list, which is the same list handed to the adapter at construction
     * and on each refreshData.
     */
    private List<AttentionUsersResult.AttentionBean> users = new ArrayList<>();
    private FansAdapterNew usersAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_fans_layout;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        myUserId = PDFConfig.getInstance().getUserId();
        userId = getIntent().getStringExtra("userId");
        initView();
        getAttentionUserData();
    }

    private void initView() {
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);

        // The title depends on whether the viewed id equals the signed-in id. myUserId must be
        // non-null here and in getAttentionUserData.
        tvTitle.setText(myUserId.equals(userId) ? "我的粉丝" : "粉丝");
        usersAdapter = new FansAdapterNew(mContext, users, R.layout.attention_item);
        rvFansList.setItemAnimator(new DefaultItemAnimator());
        rvFansList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFansList.setAdapter(usersAdapter);
        usersAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext,ZhuyeWoActivity.class);
                // The position indexes users, which mirrors the adapter rows. The id is turned
                // into a String by concatenation.
                intent.putExtra("userId",""+users.get(position).id);
                startActivity(intent);
            }
        });
    }

    public void getAttentionUserData(){
        showLoadingDialog();
        // Your own fans come from getMyAttentionList. Another user's fans come from
        // getAttentionList, which also sends the signed-in id.
        if (myUserId.equals(userId)) {
            PersonalLogic.getInstance().getMyAttentionList(this, userId, page + "", type);
        }else {
            PersonalLogic.getInstance().getAttentionList(this, userId, page + "", myUserId,type);
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Stops both indicators whichever gesture started the request.
        refreshCompet();
        noDataLayout.setVisibility(View.GONE);
        // The cast holds because only the two fans requests are issued from this activity.
        AttentionUsersResult userResult = (AttentionUsersResult) req.getData();
        if (userResult.attention != null && userResult.attention.size() > 0) {
            // Page 1 replaces the rows and later pages append. For example, a refresh after three
            // pages clears all three before adding the new page.
            if (page == 1){
                users.clear();
            }
            users.addAll(userResult.attention);
            usersAdapter.refreshData(users);
        }else {
            // An empty first page clears the rows and shows the empty-state layout. An empty later
            // page toasts, keeps the rows already shown and steps the page back.
            if (page == 1){
                users.clear();
                usersAdapter.refreshData(users);
                noDataLayout.setVisibility(View.VISIBLE);
                hint.setText("暂时没有粉丝");
            }else {
                page = page - 1;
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

    private void refreshCompet() {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        // Increments before requesting. The response handlers undo the step when the page is empty
        // or the request fails.
        page = page + 1;
        getAttentionUserData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onResponsed clear the old rows before adding the new ones.
        page = 1;
        getAttentionUserData();
    }

    @OnClick({R.id.lay_title_left})
    public void onClick(View view) {
        // Only the back layout is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
        }
    }
}
