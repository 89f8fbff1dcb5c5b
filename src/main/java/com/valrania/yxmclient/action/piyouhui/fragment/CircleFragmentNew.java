/*
 * Shows the circle screen as one flat RecyclerView list. A CYCLE_ALL response fills three group
 * lists (followed, hot, all), and fillCircle flattens them into circlesList behind section titles
 * for MultiTypeAdapter. Pull-to-refresh resets page to 1, and load-more increments it. Page 1
 * replaces everything, while later pages append only to the all-circles section at the tail.
 * Follow changes and expand/collapse of the followed section edit circlesList in place by
 * position, so they depend on the layout fillCircle produced.
 */
package com.valrania.yxmclient.action.piyouhui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.MultiTypeAdapter;
import com.valrania.yxmclient.action.home.model.DivisionItemModel;
import com.valrania.yxmclient.action.piyouhui.circleItemType.CircleItemAttType;
import com.valrania.yxmclient.action.piyouhui.circleItemType.HotCirclrItemType;
import com.valrania.yxmclient.action.piyouhui.circleItemType.ShowAllItemType;
import com.valrania.yxmclient.action.piyouhui.circleItemType.StickTitleItemType;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.GroupBean;
import com.valrania.yxmclient.action.piyouhui.model.GroupListResult;
import com.valrania.yxmclient.action.piyouhui.model.HotCircleBeanList;
import com.valrania.yxmclient.action.piyouhui.model.ShowAllModel;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 圈子模块
 */
public class CircleFragmentNew extends BaseFragment implements OnRefreshListener, OnLoadMoreListener{

    @Bind(R.id.lay_title_left)
    RelativeLayout layTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_circle_list)
    RecyclerView rvCircleList;
    @Bind(R.id.circle_div)
    View circleDiv;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * The layout is positional: an optional followed title, up to three followed groups and a
     * toggle, then the hot title, one HotCircleBeanList item, the all title, and every group in
     * allGroup.
     */
    private List circlesList = new ArrayList();
    private final String STICK_NAME_MINE = "我关注的圈子";
    private final String STICK_NAME_HOT = "热门圈子";
    private final String STICK_NAME_ALL = "全部圈子";
    /**
     * Toggle states. YES marks the collapsed "show all" row, and NO marks the expanded row that
     * collapses again.
     */
    private final int SHOW_ALL_YES = 1;
    private final int SHOW_ALL_NO = 2;
    private List<GroupBean> attenGroup = new ArrayList<>();
    private List<GroupBean> allGroup = new ArrayList<>();
    private List<GroupBean> hotGroup = new ArrayList<>();
    /**
     * Page number of the all-circles list. It is moved before each request and stepped back when a
     * later page is empty or fails.
     */
    private int page = 1;
    /**
     * 当前Fragment是否已经加载过数据，如果加载过就不再重新去加载数据。
     */
    private boolean isAllReallyLoad;

    public CircleFragmentNew() {

    }

    public static CircleFragmentNew newInstance() {
        CircleFragmentNew circleFragmentNew = new CircleFragmentNew();
        return circleFragmentNew;
    }

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_circle_layout, container, false);
    }

    @Override
    protected void createView() {
        // Views must be bound before initView and initCircleRecycle touch them.
        ButterKnife.bind(this, rootView);
        initView();
        initCircleRecycle();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Data is fetched only the first time the fragment becomes visible before a CYCLE_ALL
            // response has arrived. After that, only refresh and load-more request again.
            if(!isAllReallyLoad){
                getGroupData();
            }
        }
    }
    private void initView(){
        tvTitle.setText("圈子");
        layTitleLeft.setVisibility(View.GONE);
    }

    private void initCircleRecycle() {
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        stlRefresh.setOnRefreshStartListener(new SwipeToLoadLayout.OnRefreshStartListener() {
            @Override
            public void onRefreshStart() {
            }
        });
        // The adapter picks a row type by the item's class, which is why circlesList mixes
        // DivisionItemModel, GroupBean, ShowAllModel and HotCircleBeanList objects.
        multiTypeAdapter = new MultiTypeAdapter(circlesList);
        multiTypeAdapter.addType(DivisionItemModel.class, new StickTitleItemType(mContext));
        multiTypeAdapter.addType(GroupBean.class, new CircleItemAttType(this, mContext));
        multiTypeAdapter.addType(ShowAllModel.class, new ShowAllItemType(this, mContext));
        multiTypeAdapter.addType(HotCircleBeanList.class, new HotCirclrItemType(mContext));
        rvCircleList.setLayoutManager(new LinearLayoutManager(mContext));
        rvCircleList.setHasFixedSize(true);
        rvCircleList.setAdapter(multiTypeAdapter);
    }

    /**
     * 获取圈子列表的数据
     */
    private void getGroupData() {
        showLoadingDialog();
        // The page goes out as text, for example page 2 becomes "2".
        CycleLogic.getInstance().getAllCycle(this, PDFConfig.getInstance().getUserId(), page + "");
    }

    public void attentOrCancelCircle(boolean isAttened, GroupBean groupBean) {
        if (!isAttened) {//取消关注
            for (int i = 0; i < allGroup.size(); i++) {
                // Groups are matched by cname, and only the first match in allGroup is updated.
                if (allGroup.get(i).cname.equals(groupBean.cname)) {
                    allGroup.get(i).attention = groupBean.attention;
                    allGroup.get(i).type = "0";
                    break;
                }
            }

            // The loop breaks right after remove, which keeps the for-each iterator from failing
            // on the changed list.
            for (GroupBean att : attenGroup) {
                if (att.cname.equals(groupBean.cname)) {
                    attenGroup.remove(att);
                    break;
                }
            }

        } else {//关注
            // A copy built from the group's fields is put at the front, so the newest follow shows
            // among the first three.
            attenGroup.add(0, new GroupBean(groupBean.cycleId, groupBean.cname, groupBean.image, groupBean.attention, groupBean.introduce, groupBean.tags));
            for (int i = 0; i < allGroup.size(); i++) {
                if (allGroup.get(i).cname.equals(groupBean.cname)) {
                    allGroup.get(i).attention = groupBean.attention;
                    allGroup.get(i).type = "0";
                    break;
                }
            }
        }

        // The whole list is rebuilt from the group lists, so any expanded followed section returns
        // to the collapsed form.
        circlesList.clear();
        fillCircle();
        multiTypeAdapter.refreshData(circlesList);
    }

    /**
     * Expanding assumes the collapsed head: title at 0, three groups at 1–3 and the toggle at 4.
     * With 5 followed groups, four rows are removed, the five groups are inserted at 1–5 and the
     * NO toggle at 6. Collapsing removes size+1 rows (6), then inserts groups 2, 1 and 0 at index
     * 1, which leaves the order 0, 1, 2 and the YES toggle at 4. At least three followed groups
     * must exist.
     */
    public void showAllAttenCircle(boolean iShow) {
        if (iShow) {
            for (int i = 0; i < 4; i++) {
                circlesList.remove(1);
            }
            circlesList.addAll(1, attenGroup);
            circlesList.add(attenGroup.size() + 1, new ShowAllModel(SHOW_ALL_NO));
        } else {
            int i;
            for (i = 0; i < attenGroup.size() + 1; i++) {
                circlesList.remove(1);
            }
            for (i = 2; i > -1; i--) {
                circlesList.add(1, attenGroup.get(i));
            }
            circlesList.add(4, new ShowAllModel(SHOW_ALL_YES));
        }
        multiTypeAdapter.refreshData(circlesList);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // The refresh and load-more spinners are stopped first, whatever the response is.
        refreshCompet();
        if (req.getApi() == ApiType.CYCLE_ALL) {
            GroupListResult listResult = (GroupListResult) req.getData();
            if (null != listResult.cycles && listResult.cycles.size() > 0) {
                // Page 1 replaces all three lists and marks every followed group with type "1".
                // Later pages append to allGroup and the end of circlesList, where the all-circles
                // section sits.
                if (page == 1) {
                    circlesList.clear();
                    attenGroup = listResult.attented;
                    for (GroupBean group : attenGroup) {
                        group.type = "1";
                    }
                    allGroup = listResult.cycles;
                    hotGroup = listResult.hotCycle;
                    fillCircle();
                } else {
                    allGroup.addAll(listResult.cycles);
                    circlesList.addAll(listResult.cycles);
                }
                multiTypeAdapter.refreshData(circlesList);
            } else {
                // An empty or missing cycles list on page 1 clears the screen; on later pages the
                // user is told there is nothing more and the page steps back.
                if (page == 1) {
                    circlesList.clear();
                    multiTypeAdapter.refreshData(circlesList);
                } else {
                    page--;
                    ToastUtil.show("没有更多圈子了");
                }
            }
            // This is set after any CYCLE_ALL response, including an empty one, so onHiddenChanged
            // will not fetch again.
            isAllReallyLoad=true;
        }
    }

    /**
     * Appends rows to circlesList, so callers clear it first. With 5 followed groups it adds the
     * title, groups 0–2 and a YES toggle. The toggle appears only when there are four or more.
     * With none, the followed section is left out entirely.
     */
    private void fillCircle() {
        if (attenGroup != null && attenGroup.size() > 0) {
            circlesList.add(new DivisionItemModel(STICK_NAME_MINE));
            //只展示前三个关注的圈子
            for (int i = 0; i < attenGroup.size(); i++) {
                if (i >= 3) {
                    circlesList.add(new ShowAllModel(SHOW_ALL_YES));
                    break;
                }
                GroupBean groupBean = attenGroup.get(i);
                groupBean.type = "1";
                circlesList.add(groupBean);
            }
        }


        circlesList.add(new DivisionItemModel(STICK_NAME_HOT));
        circlesList.add(new HotCircleBeanList(hotGroup));
        circlesList.add(new DivisionItemModel(STICK_NAME_ALL));
        circlesList.addAll(allGroup);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        refreshCompet();
        // A failed load-more steps page back so the next attempt asks for the same page again.
        // Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }

    private void refreshCompet() {
        stlRefresh.setLoadingMore(false);
        stlRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response replace the lists instead of appending.
        page = 1;
        getGroupData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. The response handlers undo it when the page is
        // empty or the call fails.
        page++;
        getGroupData();
    }

}
