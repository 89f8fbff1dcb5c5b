/*
 * Lists, page by page, the hospitals followed by the user whose id PersonalAttentionActivity
 * provides, with pull-to-refresh and load-more. createView binds views, reads the viewed and
 * current user ids, sets up the adapter and requests page 1 from PersonalLogic. Responses arrive
 * in the BaseFragment callbacks onResponsed and onResponsedError and merge into the hospital list.
 * The page field is raised by onLoadMore, reset by onRefresh, and stepped back when a later page
 * is empty or a request fails. Tapping a row opens HospitalDetailActivity with that hospital's id.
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
import com.valrania.yxmclient.action.organization.activity.HospitalDetailActivity;
import com.valrania.yxmclient.action.organization.model.HospitalListResult;
import com.valrania.yxmclient.action.organization.model.HospitalsBean;
import com.valrania.yxmclient.action.personal.activity.PersonalAttentionActivity;
import com.valrania.yxmclient.action.personal.adapter.HosAdapterNew;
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

public class AttentionHospitalFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.rv_collect_list)
    RecyclerView hospitalList;
    @Bind(R.id.tv_hint)
    TextView hint;

    private HosAdapterNew hospitalAdapter;
    private List<HospitalsBean> hospital = new ArrayList<>();
    /**
     * One-based page requested next; the callbacks step it back whenever a later page yields
     * nothing, so it tracks the last page actually loaded.
     */
    private int page = 1;
    /**
     * Sent unchanged as the type argument of both requests; the other two fragments send 1 and 0
     * here.
     */
    private int type = 2;
    private SwipeToLoadLayout refresh;
    private LinearLayout noDataLayout;
    private String userId;
    /**
     * Account id from PDFConfig, compared with userId to choose between the two request methods.
     */
    private String myUserId;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView() {
        // This must run first, because initData uses hospitalList and an empty first page writes
        // to hint.
        ButterKnife.bind(this, rootView);
        myUserId = PDFConfig.getInstance().getUserId();
        // This assumes the host is PersonalAttentionActivity; a different host makes the cast
        // throw.
        userId = ((PersonalAttentionActivity) getActivity()).getAttentionUserId();
        initViews();
        initData();
        getAttentionHospitalData();
    }

    public static AttentionHospitalFragment newInstance() {
        AttentionHospitalFragment hospitalFragment = new AttentionHospitalFragment();
        return hospitalFragment;
    }

    private void initViews() {
        refresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
    }

    private void initData() {
        // The adapter and the click handler share the hospital list, so an adapter position
        // indexes straight into it.
        hospitalAdapter = new HosAdapterNew(mContext, hospital, R.layout.attention_hos_item);
        hospitalList.setItemAnimator(new DefaultItemAnimator());
        hospitalList.setLayoutManager(new LinearLayoutManager(mContext));
        hospitalList.setAdapter(hospitalAdapter);
        hospitalAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String hosId = hospital.get(position).hospitalId;
                Intent intent = new Intent(getActivity(), HospitalDetailActivity.class);
                intent.putExtra("recordId", hosId);
                startActivity(intent);
            }
        });
    }

    public void getAttentionHospitalData() {
        showLoadingDialog();
        // Viewing one's own follows calls getMyAttentionList; viewing someone else's calls
        // getAttentionList with the viewer's id added.
        if (myUserId.equals(userId)) {
            PersonalLogic.getInstance().getMyAttentionList(this, userId, "" + page, type);
        } else {
            PersonalLogic.getInstance().getAttentionList(this, userId, "" + page, myUserId, type);
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        refresh.setRefreshing(false);
        refresh.setLoadingMore(false);
        noDataLayout.setVisibility(View.GONE);
        HospitalListResult hospitalResult = (HospitalListResult) req.getData();
        // Rows are replaced when the first page arrives and appended for later pages; 8 hospitals
        // on page 1 and 8 on page 2 leave 16 rows.
        if (hospitalResult.hospital != null && hospitalResult.hospital.size() > 0) {
            if (page == 1) {
                hospital.clear();
            }
            hospital.addAll(hospitalResult.hospital);
            hospitalAdapter.refreshData(hospital);
        } else {
            // With nothing on page 1, the list is emptied and the no-data layout with its hint is
            // shown. With nothing on a later page, page is decremented, so an empty page 2 sets
            // page back to 1 and the next load-more retries page 2.
            if (page == 1) {
                hospital.clear();
                hospitalAdapter.refreshData(hospital);
                noDataLayout.setVisibility(View.VISIBLE);
                hint.setText("暂时没有关注医院");
            } else {
                page--;
                ToastUtil.show("没有更多数据了");
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        // Stops whichever indicator started the request, refresh or load-more.
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);
        // A failed load-more gives back its increment so the same page is retried; page never
        // drops below 1.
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
        // Requests the page after the last one loaded.
        page++;
        getAttentionHospitalData();
    }

    @Override
    public void onRefresh() {
        // Goes back to page 1; its response clears and refills the list.
        page = 1;
        getAttentionHospitalData();
    }
}
