/*
 * Reads the circle's id, icon and follow label from the intent, builds a list header holding the
 * icon and the follow button, then loads page 1 of ACTIVE_LIST through CycleLogic with this
 * activity as the callback. Refresh resets page to 1 and load-more raises it before each request.
 * onResponsed then replaces or appends the list, and moves page back when a later page comes back
 * empty; onResponsedError moves it back on failure. The follow button uses its own ApiCallBack
 * instead of onResponsed and changes only the local label on success.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.adapter.CiecleActiveAdapter;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.shopping.model.ActiveBean;
import com.valrania.yxmclient.action.shopping.model.ActiveListResult;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区活动: the activity circle's page, a paged list of the community activities (ACTIVE_LIST)
 * under the circle's icon and follow button. An activity opens NewCircleActiveDetailActivity.
 */
public class CircleActiveActivity extends BaseAppCompatActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    private SwipeToLoadLayout stlRefresh;
    private ListView lvActive;
    private TextView attentionToGroup;
    private CiecleActiveAdapter activeAdapter;
    /**
     * The list object the adapter was built with; onResponsed clears and fills this same instance
     * before calling refreshData.
     */
    private List<ActiveBean> actList = new ArrayList<>();

    /**
     * Used as the follow target, as the fallback cycleId for the detail screen, and in the
     * page-end statistics.
     */
    private String groupId;
    private String groupIcon;
    /**
     * The label the circle list shows: "已关注" when followed, anything else when not.
     */
    private String attention;
    /**
     * 1-based number of the page last requested; it is sent as a string, for example "2".
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_circle_active;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupId");
        groupIcon = getIntent().getStringExtra("groupIcon");
        attention = getIntent().getStringExtra("attention");
        initView();
        getActiveList();
    }

    private void getActiveList() {
        showLoadingDialog();
        // page + "" turns the number into the string the request takes, for example page 3 becomes
        // "3".
        CycleLogic.getInstance().activeList(this, page + "");
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("社区活动");
        findViewById(R.id.lay_title_left).setOnClickListener(this);
        stlRefresh = (SwipeToLoadLayout) findViewById(R.id.stl_refresh);
        lvActive = (ListView) findViewById(R.id.lv_active);

        // Inflated without a parent so that it can be handed to addHeaderView below.
        View headView = View.inflate(mContext, R.layout.circle_active_head, null);
        GlideUtils.showIcon(mContext, groupIcon, (ImageView) headView.findViewById(R.id.group_icon));
        attentionToGroup = (TextView) headView.findViewById(R.id.attention_to_group);
        attentionToGroup.setOnClickListener(this);
        showAttention();

        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        // The header is position 0, so position n is actList index n - 1.
        lvActive.addHeaderView(headView);
        activeAdapter = new CiecleActiveAdapter(mContext, actList);
        lvActive.setAdapter(activeAdapter);
        lvActive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the header (position 0) open nothing.
                if (position == 0) {
                    return;
                }
                ActiveBean activeBean = actList.get(position - 1);
                Intent intent = new Intent(mContext, NewCircleActiveDetailActivity.class);
                intent.putExtra("name", activeBean.name);
                intent.putExtra("desc", activeBean.smallTitle);
                intent.putExtra("clickUrl", "https://admin.app.example/index.php?r=activitys/detail&&id=");
                intent.putExtra("imgUrl", activeBean.image);
                intent.putExtra("id", activeBean.id);
                intent.putExtra("appendType", "0");
                intent.putExtra("needDetail", "1");
                intent.putExtra("type", "1");
                intent.putExtra("activityStatus", activeBean.activityStatus);
                // Falls back to this circle's id when the activity carries no cycleId of its own.
                intent.putExtra("cycleId", TextUtils.isEmpty(activeBean.cycleId) ? groupId : activeBean.cycleId);
                startActivity(intent);
            }
        });
    }

    private void showAttention() {
        // Any label other than "已关注", null included, shows the follow prompt.
        attentionToGroup.setText("已关注".equals(attention) ? "已关注" : "+ 关注");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.attention_to_group:
                // A logged-out user is sent to LoginActivity, and no request is made.
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // "1" cancels, "0" follows; type "4" is a circle, as on the circle list.
                final boolean followed = "已关注".equals(attention);
                showLoadingDialog();
                // The answer goes to this callback, not to onResponsed. On failure the label is
                // unchanged and only the loading dialog is dismissed.
                CycleLogic.getInstance().attenModify(new ApiCallBack() {
                    @Override
                    public void onApiCallBack(GoRequest req) {
                        dismissLoadingDialog();
                        if (req != null && req.isSuccess()) {
                            // Any text other than "已关注" counts as not followed in showAttention
                            // and in the next tap.
                            attention = followed ? "未关注" : "已关注";
                            ToastUtil.show(followed ? "取消关注成功" : "关注成功");
                            showAttention();
                        }
                    }
                }, PDFConfig.getInstance().getUserId(), followed ? "1" : "0", "4", groupId);
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Stops both the refresh and the load-more indicator, whichever gesture started the
        // request.
        refreshCompet();
        if (req.getApi() == ApiType.ACTIVE_LIST) {
            ActiveListResult listResult = (ActiveListResult) req.getData();
            if (listResult.activety != null && listResult.activety.size() > 0) {
                // Example: a refresh answer (page 1) replaces the list, while a page-3 answer is
                // appended to pages 1 and 2.
                if (page == 1) {
                    actList.clear();
                }
                actList.addAll(listResult.activety);
                activeAdapter.refreshData(actList);
            } else if (page == 1) {
                actList.clear();
                activeAdapter.refreshData(actList);
                ToastUtil.show("还没有活动哦");
            } else {
                // Example: load-more raised page from 2 to 3 and got nothing, so page goes back to
                // 2 and the next load-more asks for 3 again.
                page--;
                ToastUtil.show("没有更多活动了");
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        refreshCompet();
        // A failed load-more moves page back the same way; a failed page 1 leaves page at 1 and
        // the list untouched.
        if (req != null && req.getApi() == ApiType.ACTIVE_LIST && page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getActiveList();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; the response or the error decides whether the new value
        // stays.
        page++;
        getActiveList();
    }

    private void refreshCompet() {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }

    @Override
    protected void onPause() {
        // Reports the end of the page with the circle's id before the activity pauses.
        BehaviorStatsUtil.onPageEnd(this.getClass().getSimpleName(), groupId, "", true);
        super.onPause();
    }
}
