/*
 * Shows paged search results for famous doctors that match a keyword typed in the host activity's
 * search box. When the fragment becomes visible, it reads and clears that box, resets to page 1
 * and asks HomeLogic for results. Swipe refresh and load-more change the page counter and repeat
 * the request. onResponsed replaces or appends to the famousDoctors list that backs the adapter,
 * and a failed request rolls the page back. Tapping a row opens that doctor's page and records the
 * doctor in a local SQLite history.
 */
package com.valrania.yxmclient.action.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.FamousDoctorsAdapter;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.HomeDoctorBean;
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

public class ResultsFamousDoctorFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    /**
     * 1-based page number sent with each request. It is raised before a load-more and lowered
     * again when that page comes back empty or fails, so it ends on the last page that returned
     * data.
     */
    private int page = 1;
    RecordSQLiteOpenHelper helper;
    /**
     * This is the same list instance the adapter is built on; onResponsed changes it in place and
     * then hands it to refreshData.
     */
    private List<HomeDoctorBean.DoctorsBean> famousDoctors = new ArrayList<>();
    private FamousDoctorsAdapter famousDoctorsAdapter;
    private SwipeToLoadLayout refresh;
    private EditText text;
    private String keyWords;
    private LinearLayout noDataLayout;
    private TextView hint;

    @Bind(R.id.rv_collect_list)
    RecyclerView famousDoctorList;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView() {

        // Binding has to happen before initData, which uses famousDoctorList.
        ButterKnife.bind(this, rootView);


        initData();

    }

    /**
     * Sends the page as a string together with keyWords. This fragment is passed as the receiver,
     * so the reply arrives in onResponsed or onResponsedError.
     */
    public void getBigShotsData() {
        showLoadingDialog();
        HomeLogic.getInstance().
                searchFamousDoctor(this, page + "", keyWords);
    }


    private void initData() {
        helper = new RecordSQLiteOpenHelper(getActivity());

        refresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        hint = (TextView)rootView.findViewById(R.id.tv_hint);

        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);

        famousDoctorsAdapter = new FamousDoctorsAdapter(getActivity(),
                famousDoctors, R.layout.famous_doctor_rank_item);
        famousDoctorList.setLayoutManager(new LinearLayoutManager(mContext));
        famousDoctorList.setAdapter(famousDoctorsAdapter);

        famousDoctorsAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                    Intent intent = new Intent(mContext, ZhuyeWoActivity.class);
                    // position indexes famousDoctors directly, which matches the rows because the
                    // adapter shows this same list.
                    HomeDoctorBean.DoctorsBean doctorsBean = famousDoctors.get(position);
                    intent.putExtra("userId", doctorsBean.userId);
                    startActivity(intent);
                    // remember the opened doctor in the search history
                    if (!helper.hasFamousData(doctorsBean.docName))
                        helper.insertfamousData(doctorsBean.docIcon, doctorsBean.docName, "D" + doctorsBean.userId);
            }
        });


    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Both spinners are stopped on every response, whichever API it belongs to.
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);

        if (req.getApi() == ApiType.SEARCH_FAMOUSDOCTOR) {
            noDataLayout.setVisibility(View.GONE);
            HomeDoctorBean doctorResult = (HomeDoctorBean) req.getData();
            // On page 1 the old list is cleared first, so a refresh replaces the rows rather than
            // duplicating them. On page 3, for example, the new doctors are appended after those
            // of pages 1 and 2.
            if (doctorResult.doctors != null && doctorResult.doctors.size() > 0) {
                if (page == 1) {
                    famousDoctors.clear();
                }

                famousDoctors.addAll(doctorResult.doctors);

                famousDoctorsAdapter.refreshData(famousDoctors);

            } else {

                // An empty first page clears the list and shows the no-results view. An empty
                // later page shows a toast, leaves the list as it was and steps the page back.
                if (page == 1) {
                    famousDoctors.clear();
                    famousDoctorsAdapter.refreshData(famousDoctors);
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("抱歉没有搜索到该医生");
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
        // A failed request stops the spinners; a failed load-more steps the page back so the same
        // page is requested again.
        refresh.setLoadingMore(false);
        refresh.setRefreshing(false);
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment is shown; the host's search_title field is looked up once
        // and cached in text.
        if(!hidden) {
            if (text == null) {
                text = (EditText) getActivity().findViewById(R.id.search_title);
            }
            page = 1;
            // The keyword is read before the box is cleared; an empty box sends an empty keyword.
            keyWords = text.getText().toString();
            text.setText("");
            CommonUtils.hideSoftInput(getActivity(), text);
            getBigShotsData();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view field through the binder's unbind.
        ButterKnife.unbind(this);
    }

    public static ResultsFamousDoctorFragment newInstance() {
        ResultsFamousDoctorFragment resultsFragment = new ResultsFamousDoctorFragment();
        return resultsFragment;
    }


    @Override
    public void onLoadMore() {
        // Example: after two loaded pages, page becomes 3. If page 3 is empty or fails,
        // onResponsed or onResponsedError bring it back to 2.
        page++;
        getBigShotsData();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 with the current keyWords, so onResponsed clears the list
        // before adding the results.
        page = 1;
        getBigShotsData();

    }
}
