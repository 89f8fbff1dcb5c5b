/*
 * Shows the user's diaries page by page with pull-to-refresh and load-more, and opens
 * WriteDiaryActivity to write a new one. The page field is the shared state: onRefresh resets it
 * to 1, onLoadMore raises it, and getDiaryData sends it with the request. onResponsed replaces the
 * list when page is 1 and appends to it otherwise. onResponsedError steps page back after a failed
 * later page.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.adapter.MyDiaryAdapter;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.MyDiaryResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能简述: 修改或者添加日记
 */
public class UpdateDiaryActivity extends BaseAppCompatActivity implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_diary_list)
    RecyclerView rvDiaryList;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.data_fail_lay)
    View dataFailLay;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    private MyDiaryAdapter myDiaryAdapter;

    /**
     * One-based page number, sent as text with each request; onRefresh and onLoadMore set it
     * before they call getDiaryData.
     */
    private int page = 1;
    private List<MyDiaryResult.DiaryItem> diaryItemList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_update_diary;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
        getDiaryData();
    }

    private void getDiaryData() {
        showLoadingDialog();
        CycleLogic.getInstance().myDiarys(this, PDFConfig.getInstance().getUserId(), page + "");
    }

    private void initView() {
        tvTitle.setText("选择美颜日记");
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        // The adapter is built over diaryItemList, which onResponsed clears or appends to before
        // each refresh.
        myDiaryAdapter = new MyDiaryAdapter(mContext, diaryItemList, R.layout.update_diary_item);
        rvDiaryList.setLayoutManager(new LinearLayoutManager(mContext));
        rvDiaryList.setAdapter(myDiaryAdapter);
    }


    @OnClick({R.id.lay_title_left, R.id.write_new_diary})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.write_new_diary:
                startAct(WriteDiaryActivity.class);
                break;
        }
    }


    @Override
    protected void onResponsed(GoRequest req) {
        onCompet();
        MyDiaryResult diaryResult = (MyDiaryResult) req.getData();
        if (diaryResult.diary != null && diaryResult.diary.size() > 0) {
            // Page 1 is a full reload, so old items are dropped. For example, after pages 1 and 2
            // hold 20 items, a refresh that returns 10 leaves 10, while a page 3 that returns 10
            // leaves 30.
            if (page == 1) {
                diaryItemList.clear();
            }
            diaryItemList.addAll(diaryResult.diary);
            myDiaryAdapter.refreshData(diaryItemList);
            dataFailLay.setVisibility(View.GONE);
        } else {
            // An empty first page clears the list and shows the empty state. An empty later page
            // keeps the list and only shows a no-more toast. Here page is not stepped back, so the
            // next load-more asks for the page after it.
            if (page == 1) {
                diaryItemList.clear();
                myDiaryAdapter.refreshData(diaryItemList);
                dataFailLay.setVisibility(View.VISIBLE);
                tvMsg.setText("您还没写美颜记哦！");
            } else {
                ToastUtil.show("没有更多日记了");
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // A failed load-more steps the page back, so the next one asks for the same page again.
        onCompet();
        if (page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }


    @Override
    public void onRefresh() {
        page = 1;
        getDiaryData();
    }


    @Override
    public void onLoadMore() {
        page = page + 1;
        getDiaryData();

    }

    public void onCompet() {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }
}
