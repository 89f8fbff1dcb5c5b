/*
 * Shows the doctor half of a search result as a clickable list and records tapped doctors in the
 * search history. docList is replaced only by a local broadcast on action "ABC", whose message
 * carries the SearchResult as JSON. The receiver is built in createView, registered in onStart and
 * removed in onDestroyView. Tapping a doctor opens DoctorDetailActivity and, when the name is new
 * to the history, stores the doctor with a "-"-prefixed id that RecordsFragment later reads back.
 */
package com.valrania.yxmclient.action.organization.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.activity.DoctorDetailActivity;
import com.valrania.yxmclient.action.organization.adapter.DoctorAdapter;
import com.valrania.yxmclient.action.organization.model.DoctorsBean;
import com.valrania.yxmclient.action.organization.model.SearchResult;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.RecordSQLiteOpenHelper;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * ===============================
 * 描    述：搜索医生结果列表展示界面
 * ===============================
 */
public class SearchDoctorListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.rv_doc_list)
    RecyclerView rvDocList;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @Bind(R.id.tv_hint)
    TextView hint;


    private DoctorAdapter doctorAdapter;
    /**
     * docList belongs to this instance and outlives view recreation. The receiver replaces it on each
     * result.
     */
    private List<DoctorsBean> docList = new ArrayList<>();
    BroadcastReceiver bcr;

    /**
     * Created in initData and used by the click handler to check for and add history entries.
     */
    RecordSQLiteOpenHelper helper;


    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_doctor_layout, container, false);
    }

    public static SearchDoctorListFragment newInstance() {
        SearchDoctorListFragment doctorFragment = new SearchDoctorListFragment();
        return doctorFragment;
    }

    @Override
    protected void createView() {
        ButterKnife.bind(this, rootView);
        // Pull-to-refresh and load-more are both switched off here.
        stlRefresh.setRefreshEnabled(false);
        stlRefresh.setLoadMoreEnabled(false);

        // bcr must be set before onStart registers it. It uses doctorAdapter, which initData
        // creates just after.
        bcr = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String json = intent.getStringExtra("result");
                SearchResult result = new Gson().fromJson(json, SearchResult.class);
                docList = result.doctors;
                // The click handler reads the same docList, so positions match the list the
                // adapter was last given.
                doctorAdapter.refreshData(docList);

                // Hidden first, so an earlier empty result does not leave the no-data view showing
                // when doctors are now found.
                noDataLayout.setVisibility(View.GONE);
                if (docList.isEmpty()){
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有相关医生");
                }
            }
        };
        initData();
    }

    private void initData() {

        helper = new RecordSQLiteOpenHelper(getActivity());
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);

        // The adapter starts with the empty docList; content arrives later through refreshData.
        doctorAdapter = new DoctorAdapter(mContext, docList, R.layout.doctor_list_item);
        rvDocList.setLayoutManager(new LinearLayoutManager(mContext));
        rvDocList.setAdapter(doctorAdapter);

        doctorAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                DoctorsBean doctor = docList.get(position);
                Intent intent = new Intent(getActivity(), DoctorDetailActivity.class);
                intent.putExtra("recordId", doctor.doctorId);
                startActivity(intent);
                // Duplicates are checked by doctor name, not id. The stored id gets a "-" prefix,
                // so doctorId "123" is saved as "-123", which RecordsFragment routes back to
                // DoctorDetailActivity as "123".
                if (!helper.hasData(doctor.docName)){
                    helper.insertData(doctor.docIcon, doctor.docName, "-"+doctor.doctorId);
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered on the local broadcast manager, so only broadcasts sent
        // within this app on action "ABC", such as ResultsFragment's, reach it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ABC");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bcr, filter);
    }

    @Override
    protected void onResponsed(GoRequest req) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The receiver is removed together with the views it writes to.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bcr);

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
