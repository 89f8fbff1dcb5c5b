/*
 * Shows a paged list of promotional activities with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped entry. createView binds the views, wires the listeners and sends the
 * first request through getActiveList. Replies land in onResponsed or onResponsedError, which stop
 * both indicators and merge the results into actList. The page field links these paths: refresh
 * sets it to 1, load-more raises it first, and an empty or failed later page lowers it again.
 * Visibility changes and pauses report page start and end to BehaviorStatsUtil.
 */
package com.valrania.yxmclient.action.shopping.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.shopping.activity.PromotionalActiveDetailActivity;
import com.valrania.yxmclient.action.shopping.adapter.ActiveAdapter;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.action.shopping.model.ActiveBean;
import com.valrania.yxmclient.action.shopping.model.ActiveListResult;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class ActiveFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.lv_active)
    ListView lv_active;
    private ActiveAdapter actAdapter;
    /**
     * Backing list handed to ActiveAdapter; it is cleared and refilled in place, then passed again
     * through refreshData.
     */
    private List<ActiveBean> actList = new ArrayList<>();
    /**
     * One-based number of the page being requested or last loaded.
     */
    private int page = 1;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_active_layout, container, false);
    }

    public static ActiveFragment newInstance() {
        ActiveFragment activeFragment = new ActiveFragment();
        return activeFragment;
    }

    @Override
    protected void createView() {
        ButterKnife.bind(this, rootView);
        initView();
        getActiveList();
    }

    private void getActiveList() {
        showLoadingDialog();
        // The page goes out as its decimal string, for example page 2 becomes "2". The reply
        // arrives in onResponsed.
        ShoppingLogic.getInstance().getActiveList(this, "" + page);
    }

    private void initView() {

        View actTitleView = View.inflate(mContext, R.layout.active_title_lay, null);
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        actAdapter = new ActiveAdapter(mContext, actList);
        // The title header takes list position 0, which is why the click handler shifts every
        // position down by one.
        lv_active.addHeaderView(actTitleView);
        lv_active.setAdapter(actAdapter);
        lv_active.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, and item n of actList sits at position n+1. A tap on
                // position 3 therefore opens actList.get(2).
                if (position != 0) {
                    ActiveBean activeBean = actList.get(position - 1);
                    Intent intent = new Intent();
                    intent.setClass(mContext, PromotionalActiveDetailActivity.class);
                    intent.putExtra("name", activeBean.name);
                    intent.putExtra("desc", activeBean.smallTitle);
                    intent.putExtra("clickUrl", "https://admin.promo.example/index.php?r=activitys/detail&&id=");
                    intent.putExtra("imgUrl", activeBean.image);
                    intent.putExtra("id", activeBean.id);
                    // The detail screen gets the entry's name, subtitle, image and id, together
                    // with a fixed click URL and fixed flag strings.
                    intent.putExtra("appendType", "0");
                    intent.putExtra("needDetail", "1");
                    intent.putExtra("type", "1");
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResponsed(GoRequest req) {
        onCompet();
        if (req.getApi() == ApiType.ACTIVITYS_LIST) {
            ActiveListResult activeListResult = (ActiveListResult) req.getData();
            // A null or empty page 1 clears actList; a null or empty later page leaves it unchanged
            // and steps the page back.
            if (activeListResult.activety != null && activeListResult.activety.size() > 0) {
                //第一页请求
                if (page == 1) {
                    actList.clear();
                }
                actList.addAll(activeListResult.activety);
                actAdapter.refreshData(actList);
            } else {
                //第一页就没有数据
                if (page == 1) {
                    actList.clear();
                    actAdapter.refreshData(actList);
                    ToastUtil.show("还没有活动哦");
                } else {
                    // Undoes the increment from onLoadMore. If page 3 comes back empty, page
                    // returns to 2, so the next load-more asks for 3 again.
                    page--;
                    ToastUtil.show("没有更多活动了");
                }
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        onCompet();
        // A failed later page is rolled back the same way; a failed first page leaves page at 1.
        if (page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound views through the ViewBinder, so the fragment keeps no references to the
        // destroyed view hierarchy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getActiveList();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onResponsed or onResponsedError lowers it again if that page
        // yields nothing.
        page++;
        getActiveList();
    }

    private void onCompet() {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            BehaviorStatsUtil.onPageStart(getClass().getSimpleName());
        } else {
            BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), "", "", true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), "", "", true);
    }
}
