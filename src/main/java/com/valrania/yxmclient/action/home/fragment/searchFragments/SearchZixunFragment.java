/*
 * Shows search results for the keyword typed in the host activity's search box as a paged list
 * with pull-to-refresh and load-more, and opens a detail screen when a row is tapped. createView
 * binds the views, wires the refresh layout and adapter, reads the search box and runs the first
 * search. onRefresh resets page to 1 and onLoadMore advances it, and both then call getSearchData.
 * Each request comes back through onResponsed or onResponsedError. These stop the spinners, then
 * fill the shared consultBeanList or step page back. Visibility changes report page start and end
 * together with the current keyword.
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
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.home.adapter.ConsultAdapter2;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.HomeInfoResultNew;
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

public class SearchZixunFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.rv_collect_list)
    RecyclerView zixunList;
    private SwipeToLoadLayout stlRefresh;
    private LinearLayout noDataLayout;
    private TextView hint;
    private EditText searchKeyWords;
    /**
     * Backing list shared with consultAdapter: the response handler clears or appends to it and
     * then passes it to refreshData, and item clicks index into it.
     */
    private List<HomeInfoResultNew.InfoBean> consultBeanList = new ArrayList<>();
    private ConsultAdapter2 consultAdapter;
    /**
     * Read once when the fragment is constructed, so a user id that changes later is not seen by
     * this instance.
     */
    private String userId = PDFConfig.getInstance().getUserId();
    /**
     * One-based page number sent with each search. onLoadMore raises it before the request, and
     * the handlers lower it again when that page is empty or fails.
     */
    private int page = 1;
    /**
     * Fixed value passed as the type argument of every homeSearch call.
     */
    private int type = 3;
    private String keyWords;
    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView() {
        // Binding must come first so zixunList is set before initView gives it an adapter.
        // initData must run before getSearchData, which reads searchKeyWords.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        getSearchData();
    }


    private void initView() {
        stlRefresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        hint = (TextView) rootView.findViewById(R.id.tv_hint);
        //添加监听
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        consultAdapter = new ConsultAdapter2(mContext, consultBeanList, R.layout.new_message_item);
        zixunList.setLayoutManager(new LinearLayoutManager(mContext));
        zixunList.setAdapter(consultAdapter);
        consultAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes consultBeanList directly, which works because the adapter
                // was built on this same list.
                HomeInfoResultNew.InfoBean consultBean = consultBeanList.get(position);
                Intent intent = new Intent();
                intent.setClass(mContext, InformationDetailActivity.class);
                intent.putExtra("name", consultBean.name);
                intent.putExtra("desc", consultBean.name);
                intent.putExtra("clickUrl", "https://cms.example/index.php?r=detail/detail&id=");
                intent.putExtra("imgUrl", consultBean.bigImage);
                intent.putExtra("id", consultBean.informationId);
                intent.putExtra("appendType", "0");
                mContext.startActivity(intent);
            }
        });
    }

    private void initData() {
        // The search box belongs to the host activity's layout, not this fragment's, so it is
        // looked up through getActivity().
        searchKeyWords = (EditText) getActivity().findViewById(R.id.search_title);
    }

    @Override
    public void getSearchData() {
        // An empty keyword sends no request. Page returns to 1 and the spinners stop, so a
        // load-more on an empty box that raised page to 2 leaves it at 1 again.
        keyWords = searchKeyWords.getText().toString();
        if (!"".equals(keyWords)) {
            showLoadingDialog();
            // The page is sent as text, so page 3 goes out as "3".
            HomeLogic.getInstance().homeSearch(this, userId, keyWords, page+"", type,PDFConfig.getInstance().getLastLoca()[1]);
        } else {
            page = 1;
            refreshComplete();
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Spinners stop for every response, whatever its API, before the type check.
        refreshComplete();
        if (req.getApi() == ApiType.INFORMATION_NEWSEARCH) {
            noDataLayout.setVisibility(View.GONE);
            HomeInfoResultNew allConsult = (HomeInfoResultNew) req.getData();
            if (allConsult.informations != null && allConsult.informations.size() > 0) {
                // Page 1 replaces the list and later pages append to it. For example, a refresh
                // that returns 5 items over 10 old ones shows 5, and a load-more of 5 more then
                // shows 10.
                if (page == 1)
                    consultBeanList.clear();
                consultBeanList.addAll(allConsult.informations);
                consultAdapter.refreshData(consultBeanList);
            } else {
                // An empty or null result shows the empty layout on page 1. On later pages it
                // steps the page back and shows a toast.
                if (page == 1) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有相关资讯");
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
        refreshComplete();
        // A failed load-more gives its page back, so the next load-more asks for the same page
        // again. Page 1 stays at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public static SearchZixunFragment newInstance() {
        return new SearchZixunFragment();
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

    public void refreshComplete() {
        // Both indicators are cleared because this one method finishes refresh requests and
        // load-more requests alike.
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Does nothing until initData has set searchKeyWords, and nothing when the box is empty.
        // Otherwise, becoming visible starts the page stats and becoming hidden ends them with the
        // current keyword.
        if(searchKeyWords != null){
            keyWords = searchKeyWords.getText().toString();
            if(!TextUtils.isEmpty(keyWords)){
                if(isVisibleToUser) {
                    BehaviorStatsUtil.onPageStart("首页-搜索","1");
                }else{
                    BehaviorStatsUtil.onPageEnd("首页-搜索","1","1",keyWords,false);
                }
            }
        }
    }
}
