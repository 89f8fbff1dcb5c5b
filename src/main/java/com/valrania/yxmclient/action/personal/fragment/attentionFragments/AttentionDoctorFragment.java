/*
 * Shows a paged, pull-to-refresh list of the doctors followed by the user whose id the hosting
 * PersonalAttentionActivity supplies. createView binds the views, reads both user ids, wires the
 * list and adapter, then asks PersonalLogic for page 1. Results come back through the BaseFragment
 * callbacks onResponsed and onResponsedError. The page counter is the shared state: onLoadMore
 * raises it, onRefresh resets it to 1, and an empty later page or a failed request rolls it back.
 * Tapping a row opens DoctorDetailActivity for that doctor.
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
import com.valrania.yxmclient.action.organization.activity.DoctorDetailActivity;
import com.valrania.yxmclient.action.organization.model.DoctorListResult;
import com.valrania.yxmclient.action.organization.model.DoctorsBean;
import com.valrania.yxmclient.action.personal.activity.PersonalAttentionActivity;
import com.valrania.yxmclient.action.personal.adapter.DocAdapterNew;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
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

public class AttentionDoctorFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @Bind(R.id.rv_collect_list)
    RecyclerView doctorList;
    @Bind(R.id.tv_hint)
    TextView hint;

    private DocAdapterNew doctorsAdapter;
    private List<DoctorsBean> doctors = new ArrayList<>();
    /**
     * One-based page number sent with each request, kept in step with the contents of doctors by
     * the rollbacks in both response callbacks.
     */
    private int page = 1;
    /**
     * Passed unchanged as the type argument of both list requests; the hospital and user fragments
     * send 2 and 0 instead.
     */
    private int type = 1;
    private SwipeToLoadLayout refresh;
    private LinearLayout noDataLayout;
    private String userId;
    /**
     * Account id from PDFConfig; when it equals userId, the viewer is looking at their own list.
     */
    private String myUserId;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView() {
        // Binding has to come before initData and before any response, because both use doctorList
        // and hint.
        ButterKnife.bind(this, rootView);
        myUserId = PDFConfig.getInstance().getUserId();
        // The cast requires PersonalAttentionActivity as host; any other host throws
        // ClassCastException here.
        userId = ((PersonalAttentionActivity) getActivity()).getAttentionUserId();
        initViews();
        initData();
        getAttentionDocorData();
    }

    public static AttentionDoctorFragment newInstance() {
        AttentionDoctorFragment doctorFragment = new AttentionDoctorFragment();
        return doctorFragment;
    }

    private void initViews() {
        refresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
    }

    private void initData() {
        // The adapter is built over the same doctors list that the click handler indexes, so a
        // clicked position maps to the matching entry.
        doctorsAdapter = new DocAdapterNew(mContext, doctors, R.layout.attention_doctor_item);
        doctorList.setItemAnimator(new DefaultItemAnimator());
        doctorList.setLayoutManager(new LinearLayoutManager(mContext));
        doctorList.setAdapter(doctorsAdapter);
        doctorsAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String doctorId = doctors.get(position).doctorId;
                Intent intent = new Intent(getActivity(), DoctorDetailActivity.class);
                intent.putExtra("recordId", doctorId);
                startActivity(intent);
            }
        });
    }

    public void getAttentionDocorData() {
        showLoadingDialog();
        // The user's own list goes through getMyAttentionList; another user's list goes through
        // getAttentionList, which also carries the viewer's id.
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
        DoctorListResult doctorResult = (DoctorListResult) req.getData();
        // A non-empty page replaces the list when page is 1 and is appended otherwise, so page 1
        // with 10 doctors followed by page 2 with 10 gives 20 rows.
        if (doctorResult.doctors != null && doctorResult.doctors.size() > 0) {
            if (page == 1) {
                doctors.clear();
            }
            doctors.addAll(doctorResult.doctors);
            doctorsAdapter.refreshData(doctors);
        } else {
            // An empty first page clears stale rows and shows the no-data layout. An empty later
            // page undoes the increment: if page 3 comes back empty, page returns to 2, and the
            // next load-more asks for 3 again.
            if (page == 1) {
                doctors.clear();
                doctorsAdapter.refreshData(doctors);
                noDataLayout.setVisibility(View.VISIBLE);
                hint.setText("暂时没有关注医生");
            } else {
                page--;
                ToastUtil.show("没有更多数据了");
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        // Both indicators are stopped, since either a refresh or a load-more may have started this
        // request.
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);
        // Undoes the load-more increment so a retry asks for the same page; page 1 is left alone,
        // which keeps page at 1 or above.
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
        // Moves to the next page; the response callbacks roll this back if that page is empty or
        // the request fails.
        page++;
        getAttentionDocorData();
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page, whose response replaces the whole list.
        page = 1;
        getAttentionDocorData();
    }
}
