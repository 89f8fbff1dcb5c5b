/*
 * Shows the community screen: a paged list of all groups with pull-to-refresh and load-more, and
 * above it a horizontal strip of followed groups that is hidden while empty. getGroupData sends
 * both list requests with this fragment as the callback, and onResponsed tells the replies apart
 * by ApiType. The page field is shared by onLoadMore, onRefresh and the reply and error handlers,
 * which move it forward and back. Bound views are valid only from createView until onDestroyView
 * unbinds them.
 */
package com.valrania.yxmclient.action.piyouhui.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.home.activity.MoreDiaryActivity;
import com.valrania.yxmclient.action.piyouhui.activity.GroupDetailActivity;
import com.valrania.yxmclient.action.piyouhui.activity.UpdateDiaryActivity;
import com.valrania.yxmclient.action.piyouhui.adapter.AttenGroupAdapter;
import com.valrania.yxmclient.action.piyouhui.adapter.GroupAdapter;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.GroupBean;
import com.valrania.yxmclient.action.piyouhui.model.GroupListResult;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.EventType;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.HorizontalListView;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommunityFragment extends BaseFragment implements OnLoadMoreListener, AdapterView.OnItemClickListener, OnRefreshListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_group)
    ListView lvGroup;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.atten_group_list)
    HorizontalListView attenGroup;
    @Bind(R.id.atten_group_lay)
    LinearLayout atten_group_lay;
    @Bind(R.id.circle_div)
    View circleDiv;

    private AttenGroupAdapter attenGroupAdapter;
    private GroupAdapter groupAdapter;
    /**
     * The CYCLE_ATTENTED reply replaces this reference with the reply's own list, and the strip's
     * adapter is then refreshed with that list.
     */
    private List<GroupBean> attenGroupList = new ArrayList<>();
    private List<GroupBean> groupList = new ArrayList<>();
    /**
     * Set after any CYCLE_ALL reply, empty or not; while it is false, each time the fragment is
     * shown again both lists are reloaded.
     */
    private boolean isAllReallyLoad;
    /**
     * One-based page of the all-groups list, sent to the server as a string.
     */
    private int page = 1;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_community_layout, container, false);
    }

    public static CommunityFragment newInstance() {
        CommunityFragment communityFragment = new CommunityFragment();
        return communityFragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only this and onRefresh call getGroupData, so the first load waits until the fragment is
        // shown; after a CYCLE_ALL reply, showing it again no longer reloads.
        if (!hidden && !isAllReallyLoad) {
            getGroupData();
        }
    }

    @Override
    protected void createView() {
        ButterKnife.bind(this, rootView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) circleDiv.getLayoutParams();
        // On API 19 and above the spacer is as tall as the status bar; below that its height is
        // zero.
        if (Build.VERSION.SDK_INT >= 19) {
            params.height = CommonUtils.getStatusBarHeight();
        } else {
            params.height = 0;
        }
        circleDiv.setLayoutParams(params);
        lvGroup.setFocusable(false);
        // Both adapters must exist before any reply arrives, since onResponsed, addItem and
        // removeItem call refreshData on them.
        initNormalGroup();
        initAttenGroup();
    }

    private void getGroupData() {
        showLoadingDialog();
        //网络获取群组列表
        CycleLogic.getInstance().getAllCycle(this, PDFConfig.getInstance().getUserId(), "" + page);
        CycleLogic.getInstance().getAttenCycle(this, PDFConfig.getInstance().getUserId());
    }

    private void initAttenGroup() {
        attenGroupAdapter = new AttenGroupAdapter(mContext, attenGroupList, R.layout.atten_group_item);
        attenGroup.setAdapter(attenGroupAdapter);
        attenGroup.setOnItemClickListener(this);
    }

    private void initNormalGroup() {
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        groupAdapter = new GroupAdapter(this, mContext, groupList, R.layout.group_item);
        lvGroup.setAdapter(groupAdapter);
        lvGroup.setOnItemClickListener(this);
    }

    public void addItem(GroupBean groupBean) {
        // Groups count as the same when their cname strings are equal, so adding an already
        // followed group returns without touching the list or the views.
        for (GroupBean group : attenGroupList) {
            if (group.cname.equals(groupBean.cname)) {
                return;
            }
        }
        attenGroupList.add(groupBean);
        attenGroupAdapter.refreshData(attenGroupList);
        atten_group_lay.setVisibility(View.VISIBLE);

    }

    public void removeItem(GroupBean groupBean) {
        for (GroupBean group : attenGroupList) {
            if (group.cname.equals(groupBean.cname)) {
                // The loop stops right after the removal, because continuing a for-each loop over
                // a list changed inside it can throw ConcurrentModificationException; only the
                // first match goes.
                attenGroupList.remove(group);
                break;
            }
        }
        if (attenGroupList.size() == 0) {
            atten_group_lay.setVisibility(View.GONE);
        }
        attenGroupAdapter.refreshData(attenGroupList);
        attenGroup.setOnItemClickListener(this);

    }

    @OnClick({R.id.lay_title_right, R.id.beauty_lay, R.id.active_jump_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.active_jump_lay:
                ((HomeActivity) mContext).switchToShopping();
                EventBus.getDefault().post(EventType.SWITCH_TO_ACTIVE);
                break;
            case R.id.lay_title_right:
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                //发日记
                startAct(UpdateDiaryActivity.class);
                break;
            case R.id.beauty_lay:
                startAct(MoreDiaryActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // This runs for every reply, whatever its ApiType, so both indicators stop even when the
        // reply changes nothing.
        refreshCompet();
        if (req.getApi() == ApiType.CYCLE_ALL) {
            GroupListResult listResult = (GroupListResult) req.getData();
            if (listResult.cycles != null && listResult.cycles.size() > 0) {
                // Page 1 replaces the list and later pages append: a refresh with 10 groups shows
                // 10, and a page 2 with 10 more shows 20.
                if (page == 1) {
                    groupList.clear();
                }
                groupList.addAll(listResult.cycles);
                groupAdapter.refreshData(groupList);
            } else {
                //没有更多了
                if (page != 1) {
                    // An empty later page undoes onLoadMore's increment: if page 3 is empty, page
                    // goes back to 2 and the next load-more asks for 3 again.
                    page--;
                    ToastUtil.show("没有更多圈子了");
                } else {
                    groupList.clear();
                    groupAdapter.refreshData(groupList);
                }
            }
            isAllReallyLoad = true;
        } else if (req.getApi() == ApiType.CYCLE_ATTENTED) {
            GroupListResult listResult = (GroupListResult) req.getData();
            // An empty followed list changes nothing, so the strip keeps its earlier contents and
            // visibility.
            if (listResult.cycles != null && listResult.cycles.size() > 0) {
                atten_group_lay.setVisibility(View.VISIBLE);
                attenGroupList = listResult.cycles;
                attenGroupAdapter.refreshData(attenGroupList);
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        // A failed load-more steps the page back, so the next one asks for the same page again.
        if (req.getApi() == ApiType.CYCLE_ALL && page > 1) page--;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before sending; onResponsed or onResponsedError steps it back if
        // that page comes back empty or fails.
        page++;
        CycleLogic.getInstance().getAllCycle(this, PDFConfig.getInstance().getUserId(), "" + page);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the CYCLE_ALL reply replace the list instead of appending to it.
        page = 1;
        getGroupData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mContext, GroupDetailActivity.class);
        // The position indexes whichever list backs the clicked view; for any other parent the
        // activity starts without a groupId extra.
        switch (parent.getId()) {
            case R.id.lv_group:
                intent.putExtra("groupId", groupList.get(position).cycleId);
                break;
            case R.id.atten_group_list:
                intent.putExtra("groupId", attenGroupList.get(position).cycleId);
                break;
            default:
                break;
        }
        startActivity(intent);

    }

    /**
     * Both indicators are stopped because one reply path ends both a pull-to-refresh and a
     * load-more.
     */
    private void refreshCompet() {
        stlRefresh.setLoadingMore(false);
        stlRefresh.setRefreshing(false);
    }
}
