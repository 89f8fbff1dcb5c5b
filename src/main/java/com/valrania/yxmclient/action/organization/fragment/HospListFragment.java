/*
 * Shows a paged, filterable list of hospitals under a three-tab drop-down menu for project
 * category, sort order and qualification. Each filter tap, pull-to-refresh, city-change event and
 * load-more first updates the shared page and filter fields and then calls getHospitalData, which
 * sends one request with this fragment as the callback. onResponsed replaces the list for page 1
 * and appends for later pages. Empty or failed later pages step page back. The category list
 * arrives through the newInstance arguments and is read in onCreate, before createView builds the
 * menus from it. Visibility changes, pausing and project changes report page start and end events
 * keyed by lastSkuName.
 */
package com.valrania.yxmclient.action.organization.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.valrania.yxmclient.action.home.model.GoodsChildType;
import com.valrania.yxmclient.action.home.model.GoodsType;
import com.valrania.yxmclient.action.organization.activity.HospitalDetailActivity;
import com.valrania.yxmclient.action.organization.adapter.FiltProjectAdapter;
import com.valrania.yxmclient.action.organization.adapter.FiltProjectBgAdapter;
import com.valrania.yxmclient.action.organization.adapter.HospAdapter;
import com.valrania.yxmclient.action.organization.logic.OrganizationLogic;
import com.valrania.yxmclient.action.organization.model.HospitalListResult;
import com.valrania.yxmclient.action.organization.model.HospitalsBean;
import com.valrania.yxmclient.action.shopping.adapter.FilterContentAdapter;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.EventType;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.DropDownMenu;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HospListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private String headers[] = {"全部项目", "智能排序", "资质"};
    private String clevers[] = {"不限", "美颜数量", "综合评分"};
    private String jobs[] = {"不限", "公立", "民营"};
    private List<View> popupViews = new ArrayList<>();
    private FilterContentAdapter cleversAdapter;
    private FilterContentAdapter jobsAdapter;
    /**
     * Index of the last tapped category. -1 means no category has been tapped yet, so even a first
     * tap on category 0 reloads the child list.
     */
    private int position1 = -1;
    /**
     * Index of the last tapped child in the project list. It is handed back to the child adapter
     * when the category changes.
     */
    private int position2;
    private SwipeToLoadLayout stlRefresh;
    private RecyclerView rvDocList;
    private HospAdapter hospAdapter;
    private List<HospitalsBean> hospital = new ArrayList<>();
    private List<GoodsChildType> childTypeList = new ArrayList<>();
    /**
     * Categories taken from the arguments. Each element is cast to GoodsType, and its data list
     * feeds the child menu.
     */
    private ArrayList typeList;
    private LinearLayout noDataLayout;
    private TextView hint;
    /**
     * 1-based page of the hospital list. It is raised before a load-more request and lowered again
     * when that page comes back empty or fails.
     */
    int page = 1;
    /**
     * Request filters. An empty string means no filter, and every filter is sent as text.
     */
    String areaId = "";
    String qualification = "";
    String orderType = "";
    String skuName = "";

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.filt_title_layout, container, false);
    }

    /**
     * The cast needs the caller to pass an ArrayList. Otherwise a ClassCastException is thrown
     * before the bundle is built.
     */
    public static HospListFragment newInstance(List<GoodsType> types) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", (ArrayList) types);
        HospListFragment hospitalFragment = new HospListFragment();
        hospitalFragment.setArguments(bundle);
        return hospitalFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments typeList stays null, and initView would then fail at
            // typeList.get(0).
            typeList = bundle.getParcelableArrayList("list");
        }
    }

    @Override
    protected void createView() {
        // Binding has to come first because initView uses dropDownMenu. initView has to run before
        // initData because initData uses the views initView finds. The first request goes out only
        // once both adapters exist.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initView();
        initData();
        getHospitalData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //init content view
        View contentView = View.inflate(mContext, R.layout.fragment_doctor_layout, null);
        // These views belong to the separately inflated content view, which is handed to the
        // drop-down menu as its content at the end of initView.
        stlRefresh = (SwipeToLoadLayout) contentView.findViewById(R.id.stl_refresh);
        rvDocList = (RecyclerView) contentView.findViewById(R.id.rv_doc_list);
        noDataLayout = (LinearLayout) contentView.findViewById(R.id.no_data_layout);
        hint = (TextView) contentView.findViewById(R.id.tv_hint);
        //init project menu
        final View projectView = View.inflate(getActivity(), R.layout.project_fenlei, null);

        final RecyclerView project1 = (RecyclerView) projectView.findViewById(R.id.rv_title_list);
        final RecyclerView project2 = (RecyclerView) projectView.findViewById(R.id.rv_content_list);
        final FiltProjectBgAdapter projectAdapter1 = new FiltProjectBgAdapter(mContext, typeList, R.layout.item_red_line);
        // The child list starts with the first category's children, so typeList needs at least one
        // entry.
        final FiltProjectAdapter projectAdapter2 = new FiltProjectAdapter(mContext, ((GoodsType) typeList.get(0)).data, R.layout.filter_content_item);
        projectAdapter1.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the category that is already selected does nothing, so the child list is
                // neither reset nor reloaded.
                if (position1 != position) {
                    position1 = position;
                    projectAdapter1.setItemChecked(position);
                    projectAdapter2.removeLastItem(position2);
                    projectAdapter2.refreshData(((GoodsType) typeList.get(position)).data);
                }
            }
        });
        projectAdapter2.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                position2 = position;
                projectAdapter2.setItemChecked(position);
                // Before any category is tapped the child list shows the first category's children.
                int category = Math.max(position1, 0);
                // Child 0 of category 0 clears the project filter: the tab shows its header again
                // and skuName becomes empty. Any other child puts its name on the tab and filters
                // by its mbuyId.
                if (category == 0 && position == 0) {
                    dropDownMenu.setTabText(headers[0]);
                    dropDownMenu.closeMenu();
                    // A filter change always restarts at page 1, so onResponsed replaces the list
                    // instead of appending to it.
                    page = 1;
                    skuName ="";
                    getHospitalData();
                } else {
                    dropDownMenu.setTabText(((GoodsType) typeList.get(category)).data.get(position).mName);
                    dropDownMenu.closeMenu();
                    page = 1;
                    skuName = ((GoodsType) typeList.get(category)).data.get(position).mbuyId;
                    getHospitalData();
                }
                // The stats page is switched only when the project actually changes. For example,
                // lastSkuName starts as "0", so the first "clear" tap sets skuName to "" and ends
                // page "0" before starting page "".
                if (!lastSkuName.equals(skuName)) {
                    BehaviorStatsUtil.onPageEnd("医院", lastSkuName, lastSkuName);
                    lastSkuName = skuName;
                    BehaviorStatsUtil.onPageStart("医院", lastSkuName);
                }

            }
        });
        project1.setLayoutManager(new LinearLayoutManager(mContext));
        project2.setLayoutManager(new LinearLayoutManager(mContext));
        project1.setAdapter(projectAdapter1);
        project2.setAdapter(projectAdapter2);


        final RecyclerView cleversView = new RecyclerView(mContext);
        cleversAdapter = new FilterContentAdapter(mContext, Arrays.asList(clevers), R.layout.city_content_item);
        cleversAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                cleversAdapter.setItemChecked(position);
                // Index 0 ("不限") restores the header text. Any other index shows the chosen option
                // on the tab.
                dropDownMenu.setTabText(position == 0 ? headers[1] : clevers[position]);
                dropDownMenu.closeMenu();
                page = 1;
                // The sort code is the tapped index as text: 0 gives "", 1 gives "1", 2 gives "2".
                orderType = position == 0 ? "" : position + "";
                getHospitalData();
            }
        });

        cleversView.setLayoutManager(new LinearLayoutManager(mContext));
        cleversView.setAdapter(cleversAdapter);

        final RecyclerView jobsView = new RecyclerView(mContext);
        jobsAdapter = new FilterContentAdapter(mContext, Arrays.asList(jobs), R.layout.city_content_item);
        jobsAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                jobsAdapter.setItemChecked(position);
                dropDownMenu.setTabText(position == 0 ? headers[2] : jobs[position]);
                dropDownMenu.closeMenu();
                page = 1;
                // For example, index 1 ("公立") yields "2" and index 2 ("民营") yields "1".
                qualification = position == 0 ? "" : (jobs[position] == "民营" ? "1" : "2");// 医院资质，1-民营，2-公立
                getHospitalData();
            }
        });
        jobsView.setLayoutManager(new LinearLayoutManager(mContext));
        jobsView.setAdapter(jobsAdapter);

        //init popupViews
        popupViews.clear();
        // Popups are added in the same order as the headers array, one per tab: project, sort,
        // qualification.
        popupViews.add(projectView);
        popupViews.add(cleversView);
        popupViews.add(jobsView);
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    private void initData() {
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        // The adapter is built on the same hospital list that onResponsed fills and the click
        // handler reads, so adapter positions index straight into it.
        hospAdapter = new HospAdapter(mContext, hospital, R.layout.hosp_item);
        rvDocList.setLayoutManager(new LinearLayoutManager(mContext));
        rvDocList.setAdapter(hospAdapter);
        hospAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HospitalsBean hospitalBean = hospital.get(position);
                Intent intent = new Intent(getActivity(), HospitalDetailActivity.class);
                // The detail screen receives the hospital's hospitalId under the extra key
                // "recordId".
                intent.putExtra("recordId", hospitalBean.hospitalId);
                startActivity(intent);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventType eventType) {
        switch (eventType) {
            case CHANGE_CITY:
                // A city change restarts at page 1. getHospitalData picks up the new area from the
                // stored location.
                page = 1;
                getHospitalData();
                break;
        }
    }

    public void getHospitalData() {
        // The area is re-read from the stored location on every call. Index 1 of that array is
        // used here, while OrgFragment shows index 0 as the title.
        areaId = PDFConfig.getInstance().getLastLoca()[1];
        showLoadingDialog();
        // The fragment is passed as the callback, and results come back through onResponsed or
        // onResponsedError.
        OrganizationLogic.getInstance().getHosList(this, page + "", areaId, qualification, orderType, skuName);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Both spinners are stopped for any response, before the API type is checked.
        refreshCompet();
        if (req.getApi() == ApiType.HOSPITAL_LIST) {
            // The empty-state layout is hidden first, so a later successful load clears an earlier
            // "no data" state.
            noDataLayout.setVisibility(View.GONE);
            HospitalListResult hospitalResult = (HospitalListResult) req.getData();

            if (hospitalResult.hospital != null && hospitalResult.hospital.size() > 0) {
                // Page 1 replaces the previous results. Later pages append to them.
                if (page == 1) {
                    hospital.clear();
                }
                hospital.addAll(hospitalResult.hospital);
                hospAdapter.refreshData(hospital);
            } else {
                // An empty first page shows the empty-state layout. An empty later page shows a
                // toast, keeps the list and steps the page back.
                if (page == 1) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有相关医院");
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
        refreshCompet();
        // The guard keeps page at 1 or more. A failed page-1 request leaves it unchanged for the
        // next refresh.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the bind and EventBus registration done in createView. Events after this
        // point no longer reach onEventMainThread.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getHospitalData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent. onResponsed or onResponsedError lowers it
        // again if nothing new arrives.
        page++;
        getHospitalData();
    }

    /**
     * Both states are cleared because the finished request may have come from either a
     * pull-to-refresh or a load-more.
     */
    private void refreshCompet() {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }


    /**
     * The project id last reported to BehaviorStatsUtil. Its start value "0" differs from the
     * empty skuName that the "clear" choice sets.
     */
    private String lastSkuName="0";
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            BehaviorStatsUtil.onPageStart("医院", lastSkuName);
        } else {
            BehaviorStatsUtil.onPageEnd("医院", lastSkuName, lastSkuName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also ends the stats page, so leaving the screen closes it even while this tab is
        // still the visible one.
        BehaviorStatsUtil.onPageEnd("医院", lastSkuName, lastSkuName);
    }
}
