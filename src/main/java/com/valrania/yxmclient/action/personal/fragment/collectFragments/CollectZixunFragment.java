/*
 * Shows the user's collected news items in a paged list with pull-to-refresh and load-more.
 * createView binds the views, wires the refresh layout and adapter, then requests page 1 through
 * PersonalLogic. The reply comes back in onResponsed, which either replaces or appends to
 * consultBeanList and refreshes the adapter. The page counter is moved before each request and
 * moved back when a later page is empty or fails, so it ends up naming the last page that held
 * data. A click on a row opens the detail screen with that item's fields.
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
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.home.adapter.ConsultAdapter2;
import com.valrania.yxmclient.action.home.model.HomeInfoResultNew;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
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
 * 收藏的资讯列表
 */
public class CollectZixunFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.rv_collect_list)
    RecyclerView zixunList;
    @Bind(R.id.tv_hint)
    TextView hint;

    private ConsultAdapter2 consultAdapter;
    private LinearLayout noDataLayout;
    private SwipeToLoadLayout stlRefresh;

    /**
     * Backing list that the adapter is built from and refreshed with. It is cleared only when page
     * 1 arrives, so load-more results pile up behind the earlier ones.
     */
    private List<HomeInfoResultNew.InfoBean> consultBeanList = new ArrayList<>();

    /**
     * Read once, when the fragment object is created, so every request from this instance sends
     * that same id.
     */
    private String userId = PDFConfig.getInstance().getUserId();
    private int page = 1;
    private int type = 1;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView() {
        // Must run before initView, which dereferences the bound list view.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        getZiXunData();
    }

    private void initView() {
        stlRefresh = ((SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh));
        noDataLayout = ((LinearLayout) rootView.findViewById(R.id.no_data_layout));
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);

        consultAdapter = new ConsultAdapter2(mContext, consultBeanList, R.layout.new_message_item);
        zixunList.setLayoutManager(new LinearLayoutManager(mContext));
        zixunList.setAdapter(consultAdapter);


        consultAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes consultBeanList directly, because the adapter was given
                // this same list.
                HomeInfoResultNew.InfoBean consultBean = consultBeanList.get(position);
                Intent intent = new Intent();
                intent.setClass(mContext, InformationDetailActivity.class);
                intent.putExtra("name", consultBean.name);
                intent.putExtra("desc", consultBean.name);
                intent.putExtra("clickUrl", "https://info.example/index.php?r=detail/detail&id=");
                intent.putExtra("imgUrl", consultBean.bigImage);
                intent.putExtra("id", consultBean.informationId);
                intent.putExtra("appendType", "0");
                intent.putExtra("type", "2");
                mContext.startActivity(intent);
            }
        });
    }

    private void initData() {

    }

    private void getZiXunData() {
        showLoadingDialog();
        // The page goes out as a string and type is fixed at 1. The reply arrives in onResponsed
        // or onResponsedError, with this fragment acting as the callback.
        PersonalLogic.getInstance().getCollectList(this, userId, page + "", type);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Stops both the refresh spinner and the load-more spinner first, whatever the reply
        // holds.
        refreshComplete();
        if (req.getApi() == ApiType.COLLECT_MYINFOR) {
            noDataLayout.setVisibility(View.GONE);
            HomeInfoResultNew allConsult = (HomeInfoResultNew) req.getData();
            if (allConsult.informations != null && allConsult.informations.size() > 0) {
                if (page == 1) {
                    consultBeanList.clear();
                }
                consultBeanList.addAll(allConsult.informations);
                consultAdapter.refreshData(consultBeanList);
            } else {
                if (page == 1) {
                    consultBeanList.clear();
                    consultAdapter.refreshData(consultBeanList);
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有收藏资讯");
                } else {
                    // Example: at page 1 a load-more sets page to 2. If page 2 comes back empty,
                    // page drops back to 1, so the next load-more asks for page 2 again.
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
        // Page 1 is never decremented, so a failed refresh leaves it at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the generated binder.
        ButterKnife.unbind(this);
    }

    public static CollectZixunFragment newInstance() {
        return new CollectZixunFragment();
    }

    @Override
    public void onLoadMore() {
        page++;
        getZiXunData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getZiXunData();
    }

    public void refreshComplete() {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }

}
