/*
 * Shows paged diary search results for the keyword typed into the host activity's search_title
 * box. getSearchData sends a search with type 0 through HomeLogic, and onResponsed then fills the
 * diarys list that DiaryAdapter draws from. The page field is state shared by these methods.
 * onRefresh resets it to 1, onLoadMore raises it, and an empty later page or a failed request
 * lowers it again. createView must bind the views and run initViews and initData before the first
 * getSearchData, because that call reads the EditText and may touch the refresh layout.
 */
package com.valrania.yxmclient.action.home.fragment.searchFragments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.DiaryAdapter;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.AllDiaryResult;
import com.valrania.yxmclient.action.home.model.DiaryBean;
import com.valrania.yxmclient.action.piyouhui.activity.DiaryDetailActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchDiaryFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    //月记列表
    @Bind(R.id.rv_collect_list)
    RecyclerView diaryList;

    private SwipeToLoadLayout refresh;
    private LinearLayout noDataLayout;
    private TextView hint;

    private DiaryAdapter diaryAdapter;
    private List<DiaryBean> diarys = new ArrayList<>();
    private String userId = PDFConfig.getInstance().getUserId();
    /**
     * Page number sent with the next request, starting at 1. Example: onLoadMore on page 1 sets 2
     * and requests it. If page 2 comes back empty, page drops back to 1, so the next load-more
     * asks for page 2 again.
     */
    private int page = 1;
    private String keyWords;
    private int type = 0;

    private EditText searchKeyWords;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView() {
        // Binding must come first, because diaryList stays null until ButterKnife fills it and
        // initData configures it.
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        // Runs the first search with whatever is already in the search box. An empty box only
        // stops the spinners.
        getSearchData();
    }

    public static SearchDiaryFragment newInstance() {
        SearchDiaryFragment diraryFragment = new SearchDiaryFragment();
        return diraryFragment;
    }

    @Override
    public void getSearchData() {
        // The keyword is read again on every call, so refresh and load-more follow edits made in
        // the shared search box.
        keyWords = searchKeyWords.getText().toString();
        if (!"".equals(keyWords)) {
            showLoadingDialog();
            // The page goes as a string, and the last argument is the second element of
            // getLastLoca(). The HOME_SEARCH_DIARY reply is handled in onResponsed.
            HomeLogic.getInstance().homeSearch(this, userId, keyWords, page + "", type,PDFConfig.getInstance().getLastLoca()[1]);
        } else {
            // With an empty keyword no request is sent. The page returns to 1, the spinners stop,
            // and the current list stays on screen.
            page = 1;
            refreshCompet();
        }
    }

    private void initViews() {
        refresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        hint = (TextView) rootView.findViewById(R.id.tv_hint);

        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
    }

    private void initData() {
        // The keyword box belongs to the host activity's layout, not this fragment's, so it is
        // looked up through getActivity().
        searchKeyWords = (EditText) getActivity().findViewById(R.id.search_title);
        // The adapter is given the same diarys list, so a click position indexes the items that
        // are shown.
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

    @Override
    protected void onResponsed(GoRequest req) {
        // Spinners stop for every response, including responses for other APIs.
        refreshCompet();
        if (req.getApi() == ApiType.HOME_SEARCH_DIARY) {
            // Hides a no-data view left over from an earlier empty search before the new result is
            // applied. Page 1 then replaces the list, and later pages append to it.
            noDataLayout.setVisibility(View.GONE);
            AllDiaryResult diaryResult = (AllDiaryResult) req.getData();
            if (null != diaryResult.diary && diaryResult.diary.size() > 0) {
                if (page == 1) {
                    diarys.clear();
                }
                diarys.addAll(diaryResult.diary);
                diaryAdapter.refreshData(diarys);
            } else {
                // An empty first page shows the no-data view. An empty later page shows a toast,
                // keeps the list and steps the page back.
                if (page == 1) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有相关美颜记");
                } else {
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
        // Stepping back after a failure makes the next load-more ask for the same page again. Page
        // 1 is never lowered.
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
        page++;
        getSearchData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getSearchData();
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators. It is called after a success,
     * after a failure and when a search is skipped.
     */
    private void refreshCompet() {
        refresh.setRefreshing(false);
        refresh.setLoadingMore(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before createView, when the search box has not been looked up yet.
        if (searchKeyWords == null) {
            return;
        }
        // Stats are recorded only while there is a keyword. The end event carries that keyword and
        // the code "4".
        keyWords = searchKeyWords.getText().toString();
        if (TextUtils.isEmpty(keyWords)) {
            return;
        }
        if (isVisibleToUser) {
            BehaviorStatsUtil.onPageStart("首页-搜索", "4");
        } else {
            BehaviorStatsUtil.onPageEnd("首页-搜索", "4", "4", keyWords, false);
        }
    }
}
