/*
 * Shows the user's collected diaries as a paged list with pull-to-refresh and load-more.
 * createView binds the views, builds the adapter over the diarys list and asks PersonalLogic for
 * page 1. It passes this fragment, so the result comes back through onResponsed or
 * onResponsedError. Load-more raises page before the request, and an empty or failed later page
 * lowers it again, so page tracks the last page that actually loaded. The adapter and the click
 * handler share diarys, so a clicked position indexes straight into it.
 */
package com.valrania.yxmclient.action.personal.fragment.collectFragments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.DiaryAdapter;
import com.valrania.yxmclient.action.home.model.AllDiaryResult;
import com.valrania.yxmclient.action.home.model.DiaryBean;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.piyouhui.activity.DiaryDetailActivity;
import com.valrania.yxmclient.base.BaseFragment;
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
 * 收藏美颜记
 */
public class CollectDiaryFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.rv_collect_list)
    RecyclerView diaryList;
    @Bind(R.id.tv_hint)
    TextView hint;
    private List<DiaryBean> diarys = new ArrayList<>();
    private DiaryAdapter diaryAdapter;
    /**
     * Read once when the fragment is constructed and sent with every collect-list request.
     */
    private String userId = PDFConfig.getInstance().getUserId();
    private int page = 1;
    /**
     * Collection type sent on each request; the goods and card fragments send 3 and 0.
     */
    private int type = 2;

    private SwipeToLoadLayout refresh;
    private LinearLayout noDataLayout;

    /**
     * 获取布局文件layout
     *
     * @param inflater
     * @param container
     * @return
     */
    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView() {
        // Must run first: initData uses diaryList and onResponsed uses hint, and this bind sets
        // both.
        ButterKnife.bind(this, rootView);

        initViews();
        initData();
        getCollectDiaryData();
    }

    public static CollectDiaryFragment newInstance() {
        CollectDiaryFragment diraryFragment = new CollectDiaryFragment();
        return diraryFragment;
    }

    private void initViews() {
        refresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
    }

    private void initData() {
        diaryAdapter = new DiaryAdapter(mContext, diarys, R.layout.diary_item);
        diaryList.setLayoutManager(new LinearLayoutManager(mContext));
        diaryList.setAdapter(diaryAdapter);
        diaryAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, DiaryDetailActivity.class);
                intent.putExtra("diaryId", diarys.get(position).diaryId);
                startActivity(intent);
            }
        });
    }

    public void getCollectDiaryData() {
        showLoadingDialog();
        // page goes out as text, so page 2 is sent as "2".
        PersonalLogic.getInstance().getCollectList(this, userId, page + "", type);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Both indicators stop on every response, before the API check.
        refreshCompet();
        if (req.getApi() == ApiType.COLLECT_DIARY_LIST) {
            noDataLayout.setVisibility(View.GONE);
            AllDiaryResult diaryResult = (AllDiaryResult) req.getData();
            // A page with entries replaces the list when page is 1 and appends otherwise; a
            // 10-item refresh followed by a 5-item page 2 leaves 15 rows.
            if (diaryResult.diary != null && diaryResult.diary.size() > 0) {
                if (page == 1) {
                    diarys.clear();
                }
                diarys.addAll(diaryResult.diary);
                diaryAdapter.refreshData(diarys);
            } else {
                if (page == 1) {
                    diarys.clear();
                    diaryAdapter.refreshData(diarys);
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有收藏美颜记");
                } else {
                    // An empty later page is given back: if page 3 comes back empty, page returns
                    // to 2 and the next load-more asks for 3 again.
                    page--;
                    ToastUtil.show("没有更多数据了");
                }
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        refreshCompet();
        // Only a load-more can have raised page, so a failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onResponsed or onResponsedError lowers it if this page brings
        // nothing.
        page += 1;
        getCollectDiaryData();
    }

    @Override
    public void onRefresh() {
        // Back to 1 so the response replaces the list rather than appending to it.
        page = 1;
        getCollectDiaryData();
    }

    private void refreshCompet() {
        refresh.setRefreshing(false);
        refresh.setLoadingMore(false);
    }
}
