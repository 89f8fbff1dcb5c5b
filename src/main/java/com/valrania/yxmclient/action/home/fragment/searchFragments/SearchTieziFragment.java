/*
 * Lists post search results page by page for the keyword in the host activity's search_title box.
 * getSearchData sends a type 1 search through HomeLogic. onResponsed takes the HOME_SEARCH_CARD
 * reply and either replaces or extends cardList, which CollectCardAdapter shows. The page counter
 * is shared across these methods. Refresh sets it to 1, load-more adds one, and an empty later
 * page or an error takes one back. createView must bind and run initData before searching, since
 * getSearchData reads the EditText and stlRefresh that initData looks up.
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
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.personal.adapter.CollectCardAdapter;
import com.valrania.yxmclient.action.piyouhui.activity.CardDetailActivity;
import com.valrania.yxmclient.action.piyouhui.model.CardBean;
import com.valrania.yxmclient.action.piyouhui.model.CardListResult;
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

public class SearchTieziFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    //贴子列表
    @Bind(R.id.rv_collect_list)
    RecyclerView tieziList;
    //上拉刷新
    private SwipeToLoadLayout stlRefresh;

    private LinearLayout noDataLayout;
    private TextView hint;

    private CollectCardAdapter cardAdapter;
    private String userId = PDFConfig.getInstance().getUserId();
    /**
     * Next page to request, starting at 1. Example: page 3 loads, then load-more asks for 4. If
     * that fails or is empty, page returns to 3, so retrying requests 4 again.
     */
    private int page = 1;
    private int type = 1;
    private String keyWords;
    private EditText searchKeyWords;
    private List<CardBean> cardList = new ArrayList<>();

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView() {
        // Binds tieziList before initData gives it a layout manager and adapter.
        ButterKnife.bind(this, rootView);
        initData();
        getSearchData();
    }

    private void initData() {
        // The search box is part of the host activity, so it is looked up through getActivity(),
        // not rootView.
        searchKeyWords = (EditText) getActivity().findViewById(R.id.search_title);
        stlRefresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        hint = (TextView) rootView.findViewById(R.id.tv_hint);
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        // The adapter and the click handler share cardList, so a clicked position maps to the
        // shown post. Its moodId is sent as "cardId".
        cardAdapter = new CollectCardAdapter(mContext, cardList, R.layout.card_item);
        tieziList.setLayoutManager(new LinearLayoutManager(getActivity()));
        tieziList.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, CardDetailActivity.class);
                intent.putExtra("cardId", cardList.get(position).moodId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getSearchData() {
        // Each call reads the current text, so refresh and paging use whatever the box holds right
        // now.
        keyWords = searchKeyWords.getText().toString();
        if (!"".equals(keyWords)) {
            showLoadingDialog();
            // The page is sent as a string, and the last argument is the second element of
            // getLastLoca().
            HomeLogic.getInstance().homeSearch(this, userId, keyWords, page + "", type,PDFConfig.getInstance().getLastLoca()[1]);
        } else {
            // An empty keyword sends nothing. It resets the page to 1 and stops the spinners,
            // leaving the list unchanged.
            page = 1;
            refreshCompet();
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Spinners are stopped first, for any API that answers.
        refreshCompet();
        if (req.getApi() == ApiType.HOME_SEARCH_CARD) {
            // Clears any earlier empty-state view before the new result is shown. Page 1 replaces
            // the list and later pages append.
            noDataLayout.setVisibility(View.GONE);
            CardListResult listResult = (CardListResult) req.getData();
            if (null != listResult.moodList && listResult.moodList.size() > 0) {
                if (page == 1) {
                    cardList.clear();
                }
                cardList.addAll(listResult.moodList);
                cardAdapter.refreshData(cardList);
            } else {
                // The no-data view appears only for an empty first page. Later empty pages step
                // the page back and show a toast.
                if (page == 1) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有相关帖子");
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
        // Undoes the increment from onLoadMore so a retry requests the same page. Page 1 stays at
        // 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife nulls tieziList here, so the list must not be used after the view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    public static SearchTieziFragment newInstance() {
        return new SearchTieziFragment();
    }

    private void refreshCompet() {
        // Stops both indicators. Used after success, after failure and when a search is skipped.
        stlRefresh.setLoadingMore(false);
        stlRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the call, because getSearchData sends the current page.
        page++;
        getSearchData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getSearchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before createView has looked up the search box, so it returns early then.
        if (searchKeyWords == null) {
            return;
        }
        keyWords = searchKeyWords.getText().toString();
        // Nothing is recorded for an empty keyword. The end event passes the keyword with the code
        // "3".
        if (TextUtils.isEmpty(keyWords)) {
            return;
        }
        if (isVisibleToUser) {
            BehaviorStatsUtil.onPageStart("首页-搜索", "3");
        } else {
            BehaviorStatsUtil.onPageEnd("首页-搜索", "3", "3", keyWords, false);
        }
    }
}
