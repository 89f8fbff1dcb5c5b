/*
 * Runs a paged server search for big-shot accounts using text from the host activity's search box.
 * Results appear in a RecyclerView with pull-to-refresh and load-more, and each tapped result is
 * added to local history. Each time the fragment becomes visible, onHiddenChanged takes the search
 * text, resets page to 1 and calls getBigShotsData. onRefresh and onLoadMore change page and call
 * the same method. onResponsed uses page to decide whether to replace or extend shotsList, and
 * onResponsedError rolls page back, so page, keyWords and shotsList are state shared by every
 * request and response path.
 */
package com.valrania.yxmclient.action.home.fragment;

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
import com.valrania.yxmclient.action.home.adapter.BigShotsAdapter;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.AllBigShotsResult;
import com.valrania.yxmclient.action.organization.activity.DoctorDetailActivity;
import com.valrania.yxmclient.action.organization.activity.HospitalDetailActivity;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.RecordSQLiteOpenHelper;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class ResultsBigShotFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.rv_collect_list)
    RecyclerView bigShotsList;
    private SwipeToLoadLayout refresh;
    private LinearLayout noDataLayout;
    private TextView hint;
    private BigShotsAdapter bigShotsAdapter;
    /**
     * One-based page number sent with each request; page 1 means a fresh search whose result
     * replaces the list.
     */
    private int page = 1;
    /**
     * Search field from the host activity, looked up once on the first show.
     */
    private EditText text;
    /**
     * Captured when the fragment is shown and reused unchanged by later refresh and load-more
     * requests.
     */
    private String keyWords;
    private List<AllBigShotsResult.BigShotBean> shotsList = new ArrayList<>();
    /**
     * Used to write tapped results into the local history that RecordsBigShotsFragment displays.
     */
    RecordSQLiteOpenHelper helper;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView() {
        ButterKnife.bind(this, rootView);
        initData();
    }

    /**
     * 获取搜索结果内容
     */
    public void getBigShotsData() {
        // The page is sent as text, so page 3 goes out as "3".
        showLoadingDialog();
        HomeLogic.getInstance().searchBigShots(this, page + "", keyWords);
    }

    private void initData() {
        helper=new RecordSQLiteOpenHelper(getActivity());
        // These views are found in the fragment's root view by hand, not through the ViewBinder.
        refresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        hint = (TextView) rootView.findViewById(R.id.tv_hint);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);

        bigShotsAdapter = new BigShotsAdapter(getActivity(), shotsList, R.layout.higher_ups_little_item);
        bigShotsList.setLayoutManager(new LinearLayoutManager(mContext));
        bigShotsList.setAdapter(bigShotsAdapter);

        bigShotsAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes shotsList, the same list given to the adapter and passed to
                // refreshData after each response.
                AllBigShotsResult.BigShotBean bigShotBean = shotsList.get(position);
                goToUserDetailAct(bigShotBean.userType, bigShotBean.userId);
                // A history row is inserted only when the helper reports none for this user id, so
                // tapping the same result again opens the page without adding another row.
                if (!helper.hasSBigShot(bigShotBean.userId)){
                    // Head image, nickname, user id and user type are stored, and
                    // RecordsBigShotsFragment later reads them back to show the name and reopen
                    // the same page.
                    helper.insertSBigshot(bigShotBean.headImage,bigShotBean.nickName,
                            bigShotBean.userId,bigShotBean.userType);
                }
            }
        });
    }

    /**
     * 跳转到各个账号的信息界面
     *
     * @param userType
     * @param userId
     */
    @Override
    public void goToUserDetailAct(String userType, String userId) {
        // Same mapping as in RecordsBigShotsFragment. For example, type "3" with id "8" opens
        // DoctorDetailActivity with recordId "8" and comeType "user".
        if (!TextUtils.isEmpty(userType) && !TextUtils.isEmpty(userId)) {
            Intent intent = new Intent();
            switch (userType) {
                case "2"://医院
                    intent.setClass(mContext, HospitalDetailActivity.class);
                    intent.putExtra("recordId", userId);
                    intent.putExtra("comeType", "user");
                    break;
                case "3"://医生
                    intent.setClass(mContext, DoctorDetailActivity.class);
                    intent.putExtra("recordId", userId);
                    intent.putExtra("comeType", "user");
                    break;
                default://个人
                    intent.setClass(mContext, ZhuyeWoActivity.class);
                    intent.putExtra("userId", userId);
                    break;
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Both spinners are stopped for any response, because either a refresh or a load-more may
        // have started the request.
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);
        if (req.getApi() == ApiType.SEARCH_BIG_SHOT) {
            // Hidden first; only an empty first page shows it again below.
            noDataLayout.setVisibility(View.GONE);
            AllBigShotsResult bigShotsResult = (AllBigShotsResult) req.getData();
            // A null or empty bigshots list counts as no data.
            if (bigShotsResult.bigshots != null && bigShotsResult.bigshots.size() > 0) {
                // Page 1 replaces the list and later pages append to it; for example, 10 results
                // on page 1 and 10 on page 2 leave 20 in the list.
                if (page == 1) {
                    shotsList.clear();
                }
                shotsList.addAll(bigShotsResult.bigshots);
                bigShotsAdapter.refreshData(shotsList);
            } else {
                // An empty first page clears the list and shows the empty view; an empty later
                // page shows a toast and steps the page back.
                if (page == 1) {
                    shotsList.clear();
                    bigShotsAdapter.refreshData(shotsList);
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有相关大咖");
                } else {
                    // For example, an empty page 3 sets page back to 2, so the next onLoadMore
                    // asks for page 3 again.
                    page--;
                    ToastUtil.show("没有更多数据了");
                }
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        // A failed request stops the spinners; a failed load-more steps the page back so the same
        // page is requested again.
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);
        // The check keeps page from dropping below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible starts a search; hiding the fragment does nothing.
        if (!hidden) {
            if (text == null) {
                text = (EditText) getActivity().findViewById(R.id.search_title);
            }
            page=1;
            // The typed text becomes the new keyword and the box is cleared right after, so each
            // piece of text drives one search.
            keyWords = text.getText().toString();
            text.setText("");
            CommonUtils.hideSoftInput(getActivity(), text);
            getBigShotsData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the RecyclerView field set by the ViewBinder.
        ButterKnife.unbind(this);
    }

    public static ResultsBigShotFragment newInstance() {
        ResultsBigShotFragment resultsFragment = new ResultsBigShotFragment();
        return resultsFragment;
    }

    /**
     * page is increased before the request, and an empty page or a failure undoes the step in the
     * response handlers.
     */
    @Override
    public void onLoadMore() {
        page++;
        getBigShotsData();
    }

    @Override
    public void onRefresh() {
        page=1;
        getBigShotsData();
    }
}
