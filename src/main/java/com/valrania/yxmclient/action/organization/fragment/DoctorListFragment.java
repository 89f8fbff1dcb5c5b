/*
 * Shows a paged doctor list under a three-tab drop-down menu: a two-level category picker built
 * from the GoodsType list given to newInstance, a sort picker and a job-title picker. createView
 * binds the views, registers with EventBus, builds the popups and the list, then loads the first
 * page. Every filter pick, pull-to-refresh and city-change event sets page to 1 and calls
 * getDoctorData, while load-more increments page. The page and filter fields are shared by all
 * these listeners, and the response handlers read page to decide whether to replace, append or
 * roll back. Page-view statistics keyed by lastSkuName start and end on visibility changes, on
 * category changes and on pause.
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
import com.valrania.yxmclient.action.home.model.GoodsType;
import com.valrania.yxmclient.action.organization.activity.DoctorDetailActivity;
import com.valrania.yxmclient.action.organization.adapter.DoctorAdapter;
import com.valrania.yxmclient.action.organization.adapter.FiltProjectAdapter;
import com.valrania.yxmclient.action.organization.adapter.FiltProjectBgAdapter;
import com.valrania.yxmclient.action.organization.logic.OrganizationLogic;
import com.valrania.yxmclient.action.organization.model.DoctorListResult;
import com.valrania.yxmclient.action.organization.model.DoctorsBean;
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

/**
 * 医生列表Fragment
 */
public class DoctorListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Set by the ViewBinder during ButterKnife.bind in createView and cleared in onDestroyView.
     * initView depends on it being set.
     */
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    private SwipeToLoadLayout stlRefresh;//下拉刷新自定义布局
    private RecyclerView rvDocList;//医生列表
    private LinearLayout noDataLayout;//空布局
    private TextView hint;//空布局提示
    private FilterContentAdapter cleversAdapter;
    private FilterContentAdapter jobsAdapter;
    private DoctorAdapter doctorAdapter;

    /**
     * Tab titles in the order category, sort, title. This order must match the order of
     * popupViews. headers[1] and headers[2] are shown again when the first entry of the sort or
     * title list is picked.
     */
    private String headers[] = {"全部分类", "智能排序", "职称"};
    /**
     * Index 0 means no sort order: the sort listener sends "" for it and the index as a string
     * otherwise. For example, picking the third entry sends orderType "2".
     */
    private String[] clevers = {"不限", "美颜数量", "安全效果"};
    /**
     * Index 0 clears the title filter, and any other entry is sent word for word as the title
     * parameter.
     */
    private String[] jobs = {"不限", "住院医师", "主任医师", "副主任医师", "主治医师"};
    private List<View> popupViews = new ArrayList<>();
    /**
     * Index of the selected category in typeList. It starts at 0 because the content adapter is
     * first filled from typeList.get(0).
     */
    private int position1 = 0;
    /**
     * Last picked index in the content list. It is passed to removeLastItem before the list is
     * refilled for another category.
     */
    private int position2;
    /**
     * Raw list read from the arguments, whose elements are cast to GoodsType wherever they are
     * used.
     */
    private ArrayList typeList;
    private List<DoctorsBean> doctors = new ArrayList<>();
    /**
     * One-based page number. The response handlers compare it with 1 to tell a fresh load from a
     * load-more.
     */
    private int page = 1;
    /**
     * Empty string means the filter is not set. areaId is overwritten on every request, so this
     * initial value is never sent.
     */
    private String areaId = "";
    private String title = "";
    private String orderType = "";
    private String skuName = "";
    /**
     * Category key whose statistics page is currently open. It starts as "0", unlike skuName, so
     * the first category pick counts as a change and ends the "0" page, even when that pick is
     * "all" and yields "".
     */
    private String lastSkuName = "0";

    @Override
    protected View getLayout(LayoutInflater LayoutInflater, ViewGroup container) {
        return LayoutInflater.inflate(R.layout.filt_title_layout, container, false);
    }

    /**
     * The list must contain at least one GoodsType, because initView reads element 0 without
     * checking. It travels as a parcelable list and is read back in onCreate.
     */
    public static DoctorListFragment newInstance(List<GoodsType> types) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", (ArrayList) types);
        DoctorListFragment doctorFragment = new DoctorListFragment();
        doctorFragment.setArguments(bundle);
        return doctorFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments must come from newInstance, because initView dereferences typeList.
            typeList = bundle.getParcelableArrayList("list");
        }
    }

    @Override
    protected void createView() {
        // Order matters here. Binding must come before initView, which hands views to
        // dropDownMenu, and initData uses the views that initView finds. Only then is the first
        // page requested.
        ButterKnife.bind(this, rootView);
        // Paired with the unregister call in onDestroyView, and needed so that CHANGE_CITY reaches
        // onEventMainThread.
        EventBus.getDefault().register(this);//EventBus注册
        initView();
        initData();
        getDoctorData();
    }

    /**
     * The content view is inflated on its own and passed to dropDownMenu as the body below the
     * tabs, so the list views are looked up in it rather than in rootView.
     */
    private void initView() {
        //初始化加载View
        View contentView = View.inflate(mContext, R.layout.fragment_doctor_layout, null);
        //下拉刷新View
        stlRefresh = (SwipeToLoadLayout) contentView.findViewById(R.id.stl_refresh);
        //医生列表View
        rvDocList = (RecyclerView) contentView.findViewById(R.id.rv_doc_list);
        //空布局
        noDataLayout = (LinearLayout) contentView.findViewById(R.id.no_data_layout);
        hint = (TextView) contentView.findViewById(R.id.tv_hint);
        //初始化弹出View
        View projectView = View.inflate(getActivity(), R.layout.project_fenlei, null);
        // Reset so that a recreated view starts on the first category again, in step with
        // projectAdapter2 being filled from typeList.get(0).
        position1 = 0;
        final RecyclerView project1 = (RecyclerView) projectView.findViewById(R.id.rv_title_list);
        final RecyclerView project2 = (RecyclerView) projectView.findViewById(R.id.rv_content_list);
        //标题列表适配器
        final FiltProjectBgAdapter projectAdapter1 = new FiltProjectBgAdapter(mContext, typeList, R.layout.item_red_line);
        //内容列表适配器
        final FiltProjectAdapter projectAdapter2 = new FiltProjectAdapter(mContext, ((GoodsType) typeList.get(0)).data, R.layout.filter_content_item);
        //标题列表点击监听
        projectAdapter1.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicking the current category again does nothing. Otherwise the content list is
                // swapped, but no request is sent until an entry in it is picked.
                if (position1 != position) {
                    position1 = position;
                    projectAdapter1.setItemChecked(position);
                    projectAdapter2.removeLastItem(position2);
                    projectAdapter2.refreshData(((GoodsType) typeList.get(position)).data);
                }
            }
        });
        //内容列表点击监听
        projectAdapter2.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                position2 = position;
                projectAdapter2.setItemChecked(position);
                // The first entry of the first category means "all": the tab shows headers[0] and
                // skuName is cleared. Any other entry shows its mName and filters by its mbuyId.
                // For example, category 2, entry 1 sends typeList[2].data[1].mbuyId.
                if (position1 == 0 && position == 0) {
                    dropDownMenu.setTabText(headers[0]);
                    dropDownMenu.closeMenu();
                    page = 1;
                    skuName = "";
                    getDoctorData();
                } else {
                    dropDownMenu.setTabText(((GoodsType) typeList.get(position1)).data.get(position).mName);
                    dropDownMenu.closeMenu();
                    page = 1;
                    skuName = ((GoodsType) typeList.get(position1)).data.get(position).mbuyId;
                    getDoctorData();
                }

                // Statistics switch only when the key actually changes. The old page is ended and
                // the new one started, so picking the same entry twice records nothing new.
                if (!lastSkuName.equals(skuName)) {
                    BehaviorStatsUtil.onPageEnd("医生",lastSkuName,lastSkuName);
                    lastSkuName = skuName;
                    BehaviorStatsUtil.onPageStart("医生",lastSkuName);
                }
            }
        });
        project1.setLayoutManager(new LinearLayoutManager(mContext));
        project2.setLayoutManager(new LinearLayoutManager(mContext));
        project1.setAdapter(projectAdapter1);
        project2.setAdapter(projectAdapter2);
        //初始化条件View
        final RecyclerView cleversView = new RecyclerView(mContext);
        //初始化智能排序适配器
        cleversAdapter = new FilterContentAdapter(mContext, Arrays.asList(clevers), R.layout.city_content_item);
        //智能排序点击监听
        cleversAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                cleversAdapter.setItemChecked(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : clevers[position]);
                dropDownMenu.closeMenu();
                page = 1;
                orderType = position == 0 ? "" : position + "";
                getDoctorData();
            }
        });
        cleversView.setLayoutManager(new LinearLayoutManager(mContext));
        cleversView.setAdapter(cleversAdapter);


        //职称
        final RecyclerView jobsView = new RecyclerView(mContext);
        //初始化职称列表适配器
        jobsAdapter = new FilterContentAdapter(mContext, Arrays.asList(jobs), R.layout.city_content_item);
        //职称点击监听
        jobsAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                jobsAdapter.setItemChecked(position);
                dropDownMenu.setTabText(position == 0 ? headers[2] : jobs[position]);
                dropDownMenu.closeMenu();
                page = 1;
                // The sort listener sends an index, but this filter sends the label itself, for
                // example jobs[2].
                title = position == 0 ? "" : jobs[position];
                getDoctorData();
            }
        });
        jobsView.setLayoutManager(new LinearLayoutManager(mContext));
        jobsView.setAdapter(jobsAdapter);

        //init popupViews
        popupViews.clear();
        popupViews.add(projectView);
        popupViews.add(cleversView);
        popupViews.add(jobsView);
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        //初始化医生列表适配器
        doctorAdapter = new DoctorAdapter(mContext, doctors, R.layout.doctor_list_item);
        //设置布局管理器
        rvDocList.setLayoutManager(new LinearLayoutManager(mContext));
        //设置适配器
        rvDocList.setAdapter(doctorAdapter);
        //点击事件
        doctorAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes doctors directly, because the adapter was built on this same
                // list and is refreshed from it. The doctor's doctorId is passed as the recordId
                // extra.
                DoctorsBean doctor = doctors.get(position);
                Intent intent = new Intent(getActivity(), DoctorDetailActivity.class);
                intent.putExtra("recordId", doctor.doctorId);
                startActivity(intent);
            }
        });
    }

    /**
     * 请求医生列表数据
     */
    public void getDoctorData() {
        //获取上次选择的地区
        areaId = PDFConfig.getInstance().getLastLoca()[1];
        showLoadingDialog();
        // The area is re-read from index 1 of the last saved location on every call, so a city
        // change only needs a new request. Results are matched by ApiType DOCTOR_LIST in
        // onResponsed.
        OrganizationLogic.getInstance().getDocList(this, page + "", areaId, title, orderType, skuName);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // The spinners are stopped for every response, before the api type is checked.
        refreshCompet();
        // Responses for other api types are ignored. The empty layout is hidden first and shown
        // again only when the first page comes back empty.
        if (req.getApi() == ApiType.DOCTOR_LIST) {
            noDataLayout.setVisibility(View.GONE);
            DoctorListResult dctorResult = (DoctorListResult) req.getData();
            if (dctorResult.doctors != null && dctorResult.doctors.size() > 0) {
                // Page 1 replaces the list and later pages append to it. An empty page 1 clears the
                // list and shows the empty layout, while an empty later page shows a toast and
                // steps the page back.
                if (page == 1)
                    doctors.clear();
                doctors.addAll(dctorResult.doctors);
                doctorAdapter.refreshData(doctors);
            } else {
                if (page == 1) {
                    doctors.clear();
                    doctorAdapter.refreshData(doctors);
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有相关医生");
                } else {
                    // For example, if page 3 comes back empty, page goes back to 2, so the next
                    // load-more asks for page 3 again.
                    page--;
                    ToastUtil.show("没有更多数据了");
                }
            }
        }
    }


    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        // A failed load-more steps the page back so the same page is requested again.
        if (req.getApi() == ApiType.DOCTOR_LIST && page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets dropDownMenu to null, so nothing may use the menu after the view is
        // destroyed.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 响应城市变化
     *
     * @param eventType
     */
    @Subscribe
    public void onEventMainThread(EventType eventType) {
        switch (eventType) {
            //城市变化
            case CHANGE_CITY:
                // A city change restarts paging but keeps the sort, title and category filters.
                // getDoctorData picks up the new area itself.
                page = 1;
                getDoctorData();
                break;
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        page = 1;
        getDoctorData();
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // Incremented before the request is sent. The response handlers step it back if the page
        // is empty or the request fails.
        page++;
        getDoctorData();
    }

    /**
     * 刷新完成
     */
    private void refreshCompet() {
        // Both indicators are cleared whichever gesture started the request, because the response
        // does not record which one it was.
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Opens or closes statistics for lastSkuName, the same key the category listener switches,
        // so both paths agree on the current page.
        if (isVisibleToUser){
            BehaviorStatsUtil.onPageStart("医生",lastSkuName);
        }else {
            BehaviorStatsUtil.onPageEnd("医生",lastSkuName,lastSkuName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also ends the page. Starts are issued only in setUserVisibleHint and in the
        // category listener.
        BehaviorStatsUtil.onPageEnd("医生",lastSkuName,lastSkuName);
    }
}
