/*
 * Shows hospital search results that arrive as a local broadcast rather than from a request of its
 * own. createView binds the views, opens the record helper, turns off pull-to-refresh and
 * load-more, builds the receiver and wires the adapter. onStart registers the receiver for the
 * "ABC" action, and onDestroyView unbinds the views and unregisters it. Each broadcast carries a
 * JSON "result" extra. It is parsed into a SearchResult, its hospital list replaces hosList and is
 * handed to the adapter, and an empty list shows the no-data hint. Tapping a row opens the
 * hospital detail screen and stores the hospital in the local record table once per name.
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
import com.valrania.yxmclient.action.organization.activity.HospitalDetailActivity;
import com.valrania.yxmclient.action.organization.adapter.HospAdapter;
import com.valrania.yxmclient.action.organization.model.HospitalsBean;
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
 * 搜索医院列表
 */
public class SearchHospListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Shared by the adapter and the click handler. The receiver swaps in a new list, and the
     * handler reads this field at click time, so positions always index the latest results.
     */
    private List<HospitalsBean> hosList = new ArrayList<>();
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.rv_doc_list)
    RecyclerView rvDocList;
    @Bind(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @Bind(R.id.tv_hint)
    TextView hint;
    private HospAdapter hospAdapter;
    /**
     * Created in createView and written only from item clicks.
     */
    RecordSQLiteOpenHelper helper;
    /**
     * Created in createView, registered in onStart and unregistered in onDestroyView.
     */
    BroadcastReceiver bcr;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        // This layout holds the stl_refresh, rv_doc_list, no_data_layout and tv_hint ids that the
        // binder requires. Passing false leaves attaching the view to the fragment host.
        return inflater.inflate(R.layout.fragment_doctor_layout, container, false);
    }

    /**
     * Takes no arguments, so no Bundle is set.
     */
    public static SearchHospListFragment newInstance() {
        SearchHospListFragment doctorFragment = new SearchHospListFragment();
        return doctorFragment;
    }

    @Override
    protected void createView() {
        // Must come first, because every later step uses the bound fields.
        ButterKnife.bind(this, rootView);
        helper = new RecordSQLiteOpenHelper(getActivity());
        // Both gestures are off and onRefresh and onLoadMore are empty, so only the broadcast
        // changes the list.
        stlRefresh.setRefreshEnabled(false);
        stlRefresh.setLoadMoreEnabled(false);
        bcr = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String json = intent.getStringExtra("result");
                SearchResult result = new Gson().fromJson(json, SearchResult.class);
                hosList = result.hospital;
                hospAdapter.refreshData(hosList);
                // Hides the hint first, so a non-empty result that follows an empty one clears it.
                noDataLayout.setVisibility(View.GONE);
                if (hosList.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有相关医院");
                }
            }
        };
        // Creates hospAdapter, which the receiver uses, and needs rvDocList already bound.
        initData();
    }

    @Override
    protected void onResponsed(GoRequest req) {
    }

    private void initData() {
        // The adapter starts out with the initial empty list.
        hospAdapter = new HospAdapter(mContext, hosList, R.layout.hosp_item);
        rvDocList.setLayoutManager(new LinearLayoutManager(mContext));
        rvDocList.setAdapter(hospAdapter);
        hospAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter received this same list through refreshData, so the position matches
                // the row that was tapped.
                HospitalsBean hospital = hosList.get(position);
                Intent intent = new Intent(getActivity(), HospitalDetailActivity.class);
                // The detail screen receives the hospital id under the key "recordId".
                intent.putExtra("recordId", hospital.hospitalId);
                startActivity(intent);
                // Deduplicates by name, not by id. If two hospitals share a name, only the first
                // one tapped is stored.
                if (!helper.hasData(hospital.hospitalName))
                    helper.insertData(hospital.image1, hospital.hospitalName, hospital.hospitalId);
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        // Only broadcasts sent with exactly this action string reach the receiver.
        filter.addAction("ABC");
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bcr, filter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering stops later search broadcasts from reaching a receiver whose views were
        // just cleared.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bcr);
    }
}
