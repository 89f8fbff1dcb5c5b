/*
 * Lists the user's collected goods with pull-to-refresh and load-more, and lets the user drop a
 * collected item whose status is not "1". createView binds the views, initData wires the refresh
 * layout and adapter, and page 1 is fetched through PersonalLogic with this fragment as the
 * callback. onResponsed handles two answers: the list, which replaces or appends goodsBeanList,
 * and a cancel confirmation, which reloads from page 1. Load-more raises page before asking, and
 * an empty or failed later list page lowers it again.
 */
package com.valrania.yxmclient.action.personal.fragment.collectFragments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.action.home.model.HomeGoodsResult;
import com.valrania.yxmclient.action.personal.adapter.TuangouAdapter;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.ConfirmDialog;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的团购
 */
public class CollectTuanFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.rv_collect_list)
    RecyclerView tuanGouList;
    @Bind(R.id.tv_hint)
    TextView hint;

    private TuangouAdapter goodsAdapter;
    private String userId = PDFConfig.getInstance().getUserId();
    private int page = 1;
    /**
     * Collection type sent with each list request; the diary and card fragments send 2 and 0.
     */
    private int type = 3;
    private List<GoodsBean> goodsBeanList = new ArrayList<>();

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
        ButterKnife.bind(this, rootView);

        initData();
        getCollectGoodData();
    }

    private void initData() {
        refresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);

        // The adapter and the click handler share goodsBeanList, so a clicked position indexes
        // straight into it.
        goodsAdapter = new TuangouAdapter(getActivity(),goodsBeanList, R.layout.item_project);
        tuanGouList.setLayoutManager(new LinearLayoutManager(mContext));
        tuanGouList.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsBean goodsBean = goodsBeanList.get(position);
                final String proId = goodsBean.proId;
                // Only status "1" opens the detail screen; null, empty or any other value, such as
                // "0", asks to cancel the collection instead.
                if (TextUtils.isEmpty(goodsBean.status) || !goodsBean.status.equals("1")) {
                    goodsInvalid(proId);
                } else {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", proId);
                    startActivity(intent);
                }
            }
        });
    }

    private void goodsInvalid(final String proId) {
        // Final so the confirm listener can dismiss this same dialog after sending the request.
        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setClickListener("该商品已下架，是否取消收藏？", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                showLoadingDialog();
                // The user id is read fresh here rather than from the field; the answer arrives in
                // onResponsed as COLLECT_CANCEL.
                ShoppingLogic.getInstance().cancelCollect(CollectTuanFragment.this, PDFConfig.getInstance().getUserId(), "1", proId);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    public void getCollectGoodData() {
        showLoadingDialog();
        PersonalLogic.getInstance().getCollectList(this, userId, page + "", type);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Both indicators stop on every response, whether list or cancel.
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);
        if (req.getApi() == ApiType.COLLECT_GROUP_BUY_LIST) {
            noDataLayout.setVisibility(View.GONE);
            HomeGoodsResult goodsResult = (HomeGoodsResult) req.getData();
            // Entries on page 1 replace the list and on later pages they append; page 1 with 10
            // then page 2 with 4 shows 14 items.
            if (goodsResult.collect != null && goodsResult.collect.size() > 0) {
                if (page == 1){
                    goodsBeanList.clear();
                }
                goodsBeanList.addAll(goodsResult.collect);
                goodsAdapter.refreshData(goodsBeanList);
            } else {
                if (page == 1) {
                    goodsBeanList.clear();
                    goodsAdapter.refreshData(goodsBeanList);
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有收藏团购");
                } else {
                    // An empty later page is given back: if page 2 comes back empty, page returns
                    // to 1 and the next load-more asks for 2 again.
                    page--;
                    ToastUtil.show("没有更多数据了");
                }
            }
        } else  if (req.getApi() == ApiType.COLLECT_CANCEL) {
            ToastUtil.show("取消收藏成功");
            // Reloads from page 1 so the cancelled item drops out; the page-1 branch clears the
            // list before refilling it, and an empty result shows the hint.
            page = 1;
            getCollectGoodData();
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);
        // Only a failed list load-more gives its page back; a failed cancel never raised page, so
        // a page of 3 stays 3.
        if (req.getApi() == ApiType.COLLECT_GROUP_BUY_LIST && page > 1) {
            page--;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public static CollectTuanFragment newInstance() {
        return new CollectTuanFragment();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request and lowered again if the page comes back empty or fails.
        page += 1;
        getCollectGoodData();
    }

    @Override
    public void onRefresh() {
        // Reset to 1 so the response replaces goodsBeanList instead of appending to it.
        page = 1;
        getCollectGoodData();
    }
}
