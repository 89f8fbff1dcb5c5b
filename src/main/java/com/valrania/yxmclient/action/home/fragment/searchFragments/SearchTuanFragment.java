/*
 * Pages through group-buy goods search results for the keyword typed into the host activity's
 * search_title box. getSearchData sends a type 2 search through HomeLogic. onResponsed takes the
 * HOME_SEARCH_GOOD reply and either resets or extends goodsBeanList, which TuangouAdapter shows.
 * Refresh sets the page to 1 and load-more raises it. An empty later page or an error lowers it
 * again. createView binds and calls initData before the first search, because getSearchData uses
 * the EditText and refresh layout set there.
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
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.action.home.model.HomeGoodsResult;
import com.valrania.yxmclient.action.personal.adapter.TuangouAdapter;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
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

public class SearchTuanFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    //团购列表
    @Bind(R.id.rv_collect_list)
    RecyclerView tuanGouList;

    private SwipeToLoadLayout refresh;
    private TuangouAdapter goodsAdapter;
    private List<GoodsBean> goodsBeanList = new ArrayList<>();

    private LinearLayout noDataLayout;
    private TextView hint;

    private String userId = PDFConfig.getInstance().getUserId();
    /**
     * Page to request next, starting at 1. Example: load-more moves 2 to 3. An empty or failed
     * page 3 puts it back to 2, so the next load-more retries 3.
     */
    private int page = 1;
    private int type = 2;

    private String keyWords;

    private EditText searchKeyWords;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView() {
        // tuanGouList is null until this binding runs, and initData relies on it.
        ButterKnife.bind(this, rootView);
        initData();
        getSearchData();
    }

    @Override
    public void getSearchData() {
        // The current text is read on every call, so paging and refresh follow later edits to the
        // box.
        keyWords = searchKeyWords.getText().toString();
        if (!TextUtils.isEmpty(keyWords)) {
            showLoadingDialog();
            // The page goes as a string, and the last argument is the second element of
            // getLastLoca().
            HomeLogic.getInstance().homeSearch(this, userId, keyWords, page + "", type,PDFConfig.getInstance().getLastLoca()[1]);
        } else {
            // No request without a keyword. The page resets and the spinners stop, while the shown
            // goods remain.
            page = 1;
            refresh.setLoadingMore(false);
            refresh.setRefreshing(false);
        }
    }

    private void initData() {
        // The keyword box is in the host activity's layout, so it is found through getActivity().
        searchKeyWords = (EditText) getActivity().findViewById(R.id.search_title);
        refresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);

        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        hint = (TextView) rootView.findViewById(R.id.tv_hint);

        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);

        // goodsBeanList is shared with the adapter, so the click position picks the shown item.
        // Its proId is sent as "goodsId".
        goodsAdapter = new TuangouAdapter(getActivity(), goodsBeanList, R.layout.item_project);
        tuanGouList.setLayoutManager(new LinearLayoutManager(mContext));
        tuanGouList.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsBeanList.get(position).proId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Indicators stop on every reply, whatever its API.
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);
        if (req.getApi() == ApiType.HOME_SEARCH_GOOD) {
            // Removes an empty-state view left from an earlier search. Page 1 replaces the list,
            // and later pages add to it.
            noDataLayout.setVisibility(View.GONE);
            HomeGoodsResult goodsResult = (HomeGoodsResult) req.getData();
            if (null != goodsResult.goods && goodsResult.goods.size() > 0) {
                if (page == 1) {
                    goodsBeanList.clear();
                }
                goodsBeanList.addAll(goodsResult.goods);
                goodsAdapter.refreshData(goodsBeanList);
            } else {
                // An empty first page shows the no-data view. An empty later page keeps the list,
                // steps the page back and shows a toast.
                if (page == 1) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有相关团购");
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
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);
        // Reverses the load-more increment so the failed page is requested again next time. Page 1
        // is left alone.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears tuanGouList here, after the view is destroyed.
        ButterKnife.unbind(this);
    }

    public static SearchTuanFragment newInstance() {
        return new SearchTuanFragment();
    }

    @Override
    public void onLoadMore() {
        // Incremented first, because getSearchData sends the current page.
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
        // This may be called before createView has found the search box, so it returns early.
        if (searchKeyWords == null) {
            return;
        }
        keyWords = searchKeyWords.getText().toString();
        // Stats are skipped for an empty keyword. The end event passes the keyword with the code
        // "2".
        if (TextUtils.isEmpty(keyWords)) {
            return;
        }
        if (isVisibleToUser) {
            BehaviorStatsUtil.onPageStart("首页-搜索", "2");
        } else {
            BehaviorStatsUtil.onPageEnd("首页-搜索", "2", "2", keyWords, false);
        }
    }
}
