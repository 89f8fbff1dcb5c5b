/*
 * Presents a paged, refreshable list of the users followed by the user whose id
 * PersonalAttentionActivity supplies, and sets the activity's title for own versus other lists.
 * createView binds views, reads both ids, sets up the adapter and requests page 1 through
 * PersonalLogic. The BaseFragment callbacks onResponsed and onResponsedError merge results into
 * users and keep the page counter in step, stepping it back on an empty later page or a failure.
 * Tapping a row opens ZhuyeWoActivity with the chosen user's id.
 */
package com.valrania.yxmclient.action.personal.fragment.attentionFragments;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.valrania.yxmclient.action.personal.activity.PersonalAttentionActivity;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.action.personal.adapter.FansAdapterNew;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.AttentionUsersResult;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class AttentionUserFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.rv_collect_list)
    RecyclerView userList;
    @Bind(R.id.tv_hint)
    TextView hint;

    private FansAdapterNew usersAdapter;
    private List<AttentionUsersResult.AttentionBean> users = new ArrayList<>();
    /**
     * One-based page requested next, rolled back by the callbacks when a later page brings
     * nothing.
     */
    private int page = 1;
    /**
     * Sent unchanged as the type argument of both requests; the doctor and hospital fragments send
     * 1 and 2.
     */
    private int type = 0;
    private SwipeToLoadLayout refresh;
    private LinearLayout noDataLayout;
    private String userId;
    /**
     * Account id from PDFConfig; it decides both the request method and the title text.
     */
    private String myUserId;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView() {
        // Must come first, since initData uses userList and the empty-page branch uses hint.
        ButterKnife.bind(this, rootView);
        myUserId = PDFConfig.getInstance().getUserId();
        // Requires PersonalAttentionActivity as host; any other activity fails this cast.
        userId = ((PersonalAttentionActivity) getActivity()).getAttentionUserId();
        initViews();
        initData();
        getAttentionUserData();
    }

    public static AttentionUserFragment newInstance() {
        AttentionUserFragment userFragment = new AttentionUserFragment();
        return userFragment;
    }

    private void initViews() {
        refresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        // The title lives in the activity's layout, not this fragment's, so it is looked up
        // through getActivity. It relies on myUserId and userId, which createView sets before
        // calling initViews.
        TextView title = (TextView) getActivity().findViewById(R.id.tv_title);
        title.setText(myUserId.equals(userId) ? "我的关注" : "关注");

    }

    private void initData() {
        usersAdapter = new FansAdapterNew(mContext, users, R.layout.attention_item);
        userList.setItemAnimator(new DefaultItemAnimator());
        userList.setLayoutManager(new LinearLayoutManager(mContext));
        userList.setAdapter(usersAdapter);
        usersAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ZhuyeWoActivity.class);
                // The id is concatenated into a string because ZhuyeWoActivity receives it as a
                // String extra named userId.
                intent.putExtra("userId", "" + users.get(position).id);
                startActivity(intent);
            }
        });
    }

    public void getAttentionUserData() {
        showLoadingDialog();
        // The user's own list calls getMyAttentionList; another user's list calls getAttentionList
        // and also sends the viewer's id.
        if (myUserId.equals(userId)) {
            PersonalLogic.getInstance().getMyAttentionList(this, userId, "" + page, type);
        } else {
            PersonalLogic.getInstance().getAttentionList(this, userId, "" + page, myUserId, type);
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);
        noDataLayout.setVisibility(View.GONE);
        AttentionUsersResult userResult = (AttentionUsersResult) req.getData();
        // The first page replaces existing rows and later pages append, so 10 users then 5 more on
        // page 2 give 15 rows.
        if (userResult.attention != null && userResult.attention.size() > 0) {
            if (page == 1) {
                users.clear();
            }
            users.addAll(userResult.attention);
            usersAdapter.refreshData(users);
        } else {
            // An empty first page clears the list and shows the no-data hint. An empty later page
            // decrements page, so an empty page 4 leaves page at 3, and the next load-more retries
            // 4.
            if (page == 1) {
                users.clear();
                usersAdapter.refreshData(users);
                noDataLayout.setVisibility(View.VISIBLE);
                hint.setText("暂时没有关注用户");
            } else {
                page--;
                ToastUtil.show("没有更多数据了");
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        // Both indicators are reset, because the failed request may have come from either gesture.
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);
        // A failed load-more gives back its increment; at page 1 nothing changes, so page stays at
        // 1 or above.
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
        // Fetches the following page; the callbacks undo this if it comes back empty or fails.
        page++;
        getAttentionUserData();
    }

    @Override
    public void onRefresh() {
        // Starts over at page 1, whose response replaces every row.
        page = 1;
        getAttentionUserData();
    }
}
