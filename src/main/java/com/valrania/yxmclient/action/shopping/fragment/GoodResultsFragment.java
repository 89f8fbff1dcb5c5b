/*
 * Runs a paged goods search for the keyword typed in the hosting activity's search box and shows
 * the hits in a RecyclerView with pull-to-refresh and load-more. Each time the fragment is shown,
 * onHiddenChanged takes the keyword, clears the box and requests page 1. Refresh and load-more
 * reuse the stored keyword and move page. Replies arrive in onResponsed, which replaces or extends
 * goodsBeanList, shared with the adapter. Opening a hit also records it through
 * RecordSQLiteOpenHelper, the store that GoodRecordsFragment lists.
 */
package com.valrania.yxmclient.action.shopping.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.RecordSQLiteOpenHelper;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodResultsFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.rv_collect_list)
    RecyclerView tuanGouList;
    /**
     * hint, refresh and noDataLayout are found by id in initData rather than bound, so they are
     * set only once createView has run.
     */
    private TextView hint;
    private SwipeToLoadLayout refresh;
    private TuangouAdapter goodsAdapter;
    private int page = 1;
    /**
     * Keyword captured in onHiddenChanged; refresh and load-more keep using it after the search
     * box has been cleared.
     */
    private String keyWords;
    private List<GoodsBean> goodsBeanList = new ArrayList<GoodsBean>();
    RecordSQLiteOpenHelper helper;
    private EditText text;
    private LinearLayout noDataLayout;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView() {
        ButterKnife.bind(this, rootView);
        initData();
    }

    @Override
    public void getSearchData() {
        showLoadingDialog();
        // Sends the keyword, the page as a string, and the second element of PDFConfig's
        // last-location array.
        HomeLogic.getInstance().goodSearch(this, keyWords, "" + page, PDFConfig.getInstance().getLastLoca()[1]);
    }

    private void initData() {
        helper = new RecordSQLiteOpenHelper(getActivity());
        refresh = ((SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh));
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        hint = (TextView) rootView.findViewById(R.id.tv_hint);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        goodsAdapter = new TuangouAdapter(getActivity(), goodsBeanList, R.layout.item_project);
        tuanGouList.setLayoutManager(new LinearLayoutManager(mContext));
        tuanGouList.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                GoodsBean goodBean = goodsBeanList.get(position);
                intent.putExtra("goodsId", goodBean.proId);
                startActivity(intent);
                // The history key joins name and intro, so name A with intro B gives 【A】B.
                // hasGoodData checks that string, so each distinct key is stored once.
                String proName = "【" + goodBean.proName + "】" + goodBean.proIntro;
                if (!helper.hasGoodData(proName)) {
                    helper.insertData(goodBean.proImage, proName, goodBean.proId, goodBean.hospitalName);
                }
            }

        });


    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Both indicators are stopped on every reply, before the API is checked.
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);
        if (req.getApi() == ApiType.HOME_SEARCH_GOOD) {
            // The empty-state layout is hidden first and shown again only when page 1 comes back
            // empty.
            noDataLayout.setVisibility(View.GONE);
            HomeGoodsResult goodsResult = (HomeGoodsResult) req.getData();
            if (goodsResult.goods != null && goodsResult.goods.size() > 0) {
                if (page == 1) {
                    goodsBeanList.clear();
                }
                goodsBeanList.addAll(goodsResult.goods);
                goodsAdapter.refreshData(goodsBeanList);
            } else {
                //第一页就没有数据
                if (page == 1) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有相关团购");
                    return;
                } else {
                    // A later empty page only shows a toast. page keeps its raised value, so the
                    // next load-more asks for the page after it.
                    ToastUtil.show("没有更多数据了");
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The search box is looked up from the activity once and cached in text.
            if (text == null) {
                text = (EditText) getActivity().findViewById(R.id.search_title);
            }
            page = 1;
            keyWords = text.getText().toString();
            // The box is cleared after the keyword is read, so it no longer holds the searched
            // text while results show.
            text.setText("");
            CommonUtils.hideSoftInput(getActivity(), text);
            getSearchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    public static GoodResultsFragment newInstance() {
        GoodResultsFragment resultsFragment = new GoodResultsFragment();
        return resultsFragment;
    }

    @Override
    public void onLoadMore() {
        // page moves up before the request, and this class does not lower it on an empty or failed
        // page.
        page += 1;
        getSearchData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getSearchData();
    }
}
