/*
 * Shows a paged, two-column staggered list of users, with a dropdown panel holding two filter
 * lists (category and attention criterion) and a tab that switches to newest-first ordering. The
 * fields page, type, orderBy and hotType form the query. Creation, a filter pick, the newest tab,
 * swipe refresh and load more each adjust them and call getCelebrityData, which asks HomeLogic for
 * that page. Replies come back through onResponsed, which replaces bigShotsList on page 1 and
 * appends on later pages, or through onResponsedError, which rolls page back. Both replies first
 * stop the swipe layout's indicators.
 */
package com.valrania.yxmclient.action.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.CelebrityAdapter;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.AllBigShotsResult;
import com.valrania.yxmclient.action.home.model.GoodsChildType;
import com.valrania.yxmclient.action.organization.adapter.FiltProjectAdapter;
import com.valrania.yxmclient.action.shopping.adapter.FilterContentAdapter;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreCelebrityActivity extends BaseAppCompatActivity implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_title_right)
    ImageView search;
    @Bind(R.id.rv_doc_list)
    RecyclerView celebrityList;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.filt_project)
    RadioButton filtProject;
    @Bind(R.id.filt_new)
    RadioButton filtNew;
    @Bind(R.id.filt_hot)
    RadioButton filtHot;
    @Bind(R.id.mask_lay)
    View maskLay;
    @Bind(R.id.filter_content_lay)
    FrameLayout filterContentLay;
    @Bind(R.id.project_img)
    ImageView projectImg;
    @Bind(R.id.rv_content_list)
    RecyclerView projectContent;
    @Bind(R.id.tv_hint)
    TextView hint;
    @Bind(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @Bind(R.id.hot_img)
    ImageView hotImg;

    /**
     * Built in code in initFilt rather than found in the layout, then added to filterContentLay
     * next to projectContent. onClick keeps exactly one of the two visible.
     */
    private RecyclerView hotView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private CelebrityAdapter celebrityAdapter;
    private List<GoodsChildType> typeList;
    /**
     * 1-based page number, sent as a string. It is raised before a load-more request and lowered
     * again if that request fails or returns nothing, so it names the last page actually shown.
     */
    private int page = 1;
    /**
     * "100" is sent for the first category entry; any other entry sends its index minus one (see
     * initFilt).
     */
    private String type = "100"; //类型
    private String orderBy = "1"; //排序 1：普通 2：最新
    /**
     * Rows shown by celebrityAdapter. Item clicks index into this list by adapter position, so it
     * must stay in the same order as the adapter's rows.
     */
    private List<AllBigShotsResult.BigShotBean> bigShotsList = new ArrayList<>();
    /**
     * The index of the picked entry decides hotType: 0 gives "1", 1 gives "2".
     */
    private String[] hot = {"关注数量", "资讯数量"};
    private String hotType = "1"; //关注度的查询条件

    @Override
    protected int getLayout() {
        return R.layout.activity_more_celebrity;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding comes first so the fields are non-null for the init calls. initData fills
        // typeList before initFilt hands it to an adapter, and initView creates celebrityAdapter
        // before the first fetch, whose reply uses it.
        ButterKnife.bind(this);
        initData();
        initView();
        initFilt();
        getCelebrityData();

    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Indicators are stopped before the api check, so a reply for any request ends a pull or
        // load-more in progress.
        refreshCompet();
        if (req.getApi() == ApiType.BIG_SHOTS_LIST){
            // Restores the list and swiping in case an earlier empty first page turned them off.
            noDataLayout.setVisibility(View.GONE);
            stlRefresh.setRefreshEnabled(true);
            stlRefresh.setLoadMoreEnabled(true);
            AllBigShotsResult allResult = (AllBigShotsResult) req.getData();
            if (allResult.bigshots != null && allResult.bigshots.size() > 0){
                // Page 1 replaces rather than appends. Example: after three pages of 10 rows, a
                // refresh clears all 30 and shows only the new first page.
                if (page == 1){
                    bigShotsList.clear();
                }
                bigShotsList.addAll(allResult.bigshots);
                // The adapter receives the whole list plus the number of rows this page added.
                celebrityAdapter.refreshData(bigShotsList,allResult.bigshots.size());
            } else {
                // An empty first page shows the placeholder and disables swiping. An empty later
                // page shows a toast, keeps the rows already shown and rolls page back.
                if (page == 1){
                    bigShotsList.clear();
                    celebrityAdapter.notifyDataSetChanged();
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有美丽大咖");
                    stlRefresh.setRefreshEnabled(false);
                    stlRefresh.setLoadMoreEnabled(false);
                } else {
                    // Example: if page 3 comes back empty, page returns to 2, so the next load
                    // more asks for page 3 again.
                    page--;
                    ToastUtil.show("没有更多数据了");
                }
            }
        }
    }

    private void initView() {
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        // Two columns, scrolling vertically; item heights may differ per column.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        celebrityList.setLayoutManager(staggeredGridLayoutManager);
        celebrityAdapter = new CelebrityAdapter(mContext,bigShotsList, R.layout.celebrity_item);
        celebrityList.setAdapter(celebrityAdapter);
        celebrityAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BaseAppCompatActivity activity = (BaseAppCompatActivity) mContext;
                // position comes from the adapter and is used directly as an index into
                // bigShotsList.
                activity.goToUserDetailAct(bigShotsList.get(position).userType, bigShotsList.get(position).userId);
            }
        });
        celebrityList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Called on every scroll so the staggered layout recomputes which column each item
                // sits in as items come into view.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
    }

    private void initData() {
        title.setText("美丽大咖");
        search.setImageResource(R.drawable.iv_search);
        // The order of entries here defines the category mapping in initFilt. Index 0 sends "100"
        // and index i sends i−1, so the last of the six entries sends "4".
        typeList = new ArrayList<>();
        GoodsChildType allType = new GoodsChildType("全部");
        GoodsChildType personType = new GoodsChildType("个人");
        GoodsChildType mediaType = new GoodsChildType("媒体");
        GoodsChildType organizationType = new GoodsChildType("机构");
        GoodsChildType doctorType = new GoodsChildType("医生");
        GoodsChildType otherType = new GoodsChildType("其他");
        typeList.add(allType);
        typeList.add(personType);
        typeList.add(mediaType);
        typeList.add(organizationType);
        typeList.add(doctorType);
        typeList.add(otherType);
    }

    private void initFilt() {
        final FiltProjectAdapter filterContentAdapter = new FiltProjectAdapter(mContext, typeList, R.layout.filter_content_item);
        projectContent.setLayoutManager(new LinearLayoutManager(mContext));
        projectContent.setAdapter(filterContentAdapter);
        filterContentAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                filterContentAdapter.setItemChecked(position);
                filtProject.setText(typeList.get(position).mName);
                // A category pick restarts at page 1 with normal ordering, discarding a
                // newest-first choice. The hotType chosen in the other list is kept.
                page = 1;
                // Example: position 0 gives "100"; position 3 gives "2".
                type = position == 0 ? "100" : (position - 1) + "";
                orderBy = "1";
                closeMenu();
                getCelebrityData();
            }
        });
        // Hidden at first; the attention tab makes it visible in place of projectContent.
        hotView = new RecyclerView(mContext);
        hotView.setVisibility(View.GONE);
        final FilterContentAdapter filterHotAdapter = new FilterContentAdapter(mContext, Arrays.asList(hot), R.layout.city_content_item);
        hotView.setLayoutManager(new LinearLayoutManager(mContext));
        hotView.setAdapter(filterHotAdapter);
        filterContentLay.addView(hotView);
        filterHotAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                filterHotAdapter.setItemChecked(position);
                filtHot.setText(hot[position]);
                // An attention pick likewise restarts at page 1 with normal ordering, while the
                // category in type is kept.
                page = 1;
                orderBy = "1";
                hotType = position == 0 ? "1" : "2";
                closeMenu();
                getCelebrityData();
            }
        });
    }


    @OnClick({R.id.filt_project_lay, R.id.filt_new,R.id.filt_hot_lay, R.id.mask_lay, R.id.iv_title_right, R.id.no_data_layout,
            R.id.lay_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filt_project_lay:
                // Opening a tab checks its radio button, points its arrow up and the other arrow
                // down, and shows only its own list inside the shared panel before the panel
                // slides in.
                filtProject.setChecked(true);
                projectImg.setImageResource(R.drawable.filt_up);
                hotImg.setImageResource(R.drawable.filt_down);
                hotView.setVisibility(View.GONE);
                projectContent.setVisibility(View.VISIBLE);
                showMenu();
                break;
            case R.id.filt_hot_lay:
                filtHot.setChecked(true);
                hotImg.setImageResource(R.drawable.filt_up);
                projectImg.setImageResource(R.drawable.filt_down);
                projectContent.setVisibility(View.GONE);
                hotView.setVisibility(View.VISIBLE);
                showMenu();
                break;
            case R.id.filt_new:
                // Newest-first restarts at page 1 with orderBy "2". That ordering stays in effect
                // for refresh and load more until a filter pick sets it back to "1".
                page = 1;
                orderBy = "2";
                getCelebrityData();
                // Closing after the request starts hides the panel if it was open; when it is
                // already hidden, closeMenu does nothing.
                closeMenu();
                break;
            case R.id.mask_lay:
                closeMenu();
                break;
            case R.id.iv_title_right:
                startAct(SearchBigShotsActivity.class);
                break;
            case R.id.lay_title_left:
                finish();
                break;
        }
    }


    public void closeMenu() {
        // isShown is false when the panel is hidden, so the out-animations and arrow resets run
        // only when the menu is actually open.
        if (filterContentLay.isShown()) {
            projectImg.setImageResource(R.drawable.filt_down);
            hotImg.setImageResource(R.drawable.filt_down);
            filterContentLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_menu_out));
            filterContentLay.setVisibility(View.GONE);
            maskLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_mask_out));
            maskLay.setVisibility(View.GONE);
        }
    }

    public void showMenu() {
        // Mask and panel appear together. The mask is one of the onClick targets, so tapping
        // outside the panel closes it.
        maskLay.setVisibility(View.VISIBLE);
        filterContentLay.setVisibility(View.VISIBLE);
        maskLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_mask_in));
        filterContentLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_menu_in));
    }

    //获取美丽大咖列表
    private void getCelebrityData() {
        showLoadingDialog();
        // Every numeric part of the query is passed as a string; the page number is converted
        // here.
        HomeLogic.getInstance().getBigShots(this, page + "", type, orderBy,hotType);
    }

    @Override
    public void onRefresh() {
        // Only the page is reset; the current category, ordering and attention criterion carry
        // over into the refreshed query.
        page = 1;
        getCelebrityData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. onResponsed lowers it on an empty reply and
        // onResponsedError on failure.
        page++;
        getCelebrityData();
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        refreshCompet();
        // The page > 1 guard keeps a failed first load at 1. Example: a failed load of page 4
        // returns page to 3 so the next load more retries page 4.
        if (req.getApi() == ApiType.BIG_SHOTS_LIST && page > 1) {
            page--;
        }
        // The page rollback happens before the base class handles the error.
        super.onResponsedError(req);
    }

    private void refreshCompet() {
        // Both indicators are cleared because the finished request may have come from either a
        // pull-to-refresh or a load-more.
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields after the base class has finished its own destroy handling.
        ButterKnife.unbind(this);
    }
}
