/*
 * Shows the signed-in user's notifications as a paged swipe list, with pull-to-refresh, load-more,
 * swipe-to-delete and tap-to-open. createView binds the views, wires the listeners and then asks
 * for page 1. Every network result comes back through onResponsed or onResponsedError, which pick
 * their branch by ApiType. The fields page, deletePosition and isDeleteNoReadMsg carry state from
 * a request to its response. unReadMsgCount is seeded from the server on each list load, lowered
 * locally after deletes and reads, and pushed to the host activity after each of those changes.
 */
package com.valrania.yxmclient.action.personal.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.ActiveDetailActivity;
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.home.activity.NotifyMessageActivity;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.NotifyContentResult;
import com.valrania.yxmclient.action.personal.activity.MyMoneyActivity;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.action.personal.adapter.NoticeAdapter;
import com.valrania.yxmclient.action.piyouhui.activity.NewCircleActiveDetailActivity;
import com.valrania.yxmclient.action.shopping.activity.PromotionalActiveDetailActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;
import com.valrania.yxmclient.view.slideListView.SwipeMenu;
import com.valrania.yxmclient.view.slideListView.SwipeMenuCreator;
import com.valrania.yxmclient.view.slideListView.SwipeMenuItem;
import com.valrania.yxmclient.view.slideListView.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment implements OnRefreshListener,
        OnLoadMoreListener, SwipeMenuListView.OnMenuItemClickListener, AdapterView.OnItemClickListener {
    /**
     * Filled by the generated binder during ButterKnife.bind and set back to null by
     * ButterKnife.unbind.
     */
    @Bind(R.id.notice_list)
    SwipeMenuListView rvNoticeList;
    private NoticeAdapter noticeAdapter;
    private View dataFailLay;
    private TextView tvMsg;
    /**
     * One-based page number sent with each list request; refresh resets it to 1, and load-more
     * raises it.
     */
    private int page = 1;
    /**
     * List index saved before a delete or mark-read request; the matching response reads it to
     * know which row to remove or update.
     */
    private int deletePosition = 0;
    private SwipeToLoadLayout stlRefresh;
    /**
     * The same list instance is handed to the adapter; pages are appended to it, and page 1
     * replaces its contents.
     */
    private List<NotifyContentResult.Content> notifyList = new ArrayList<>();
    /**
     * Replaced by the server's num on each list load, then lowered by one for each unread notice
     * deleted or marked read.
     */
    private int unReadMsgCount;
    /**
     * Set from the tapped row's read flag at delete time, then read when the delete response
     * arrives.
     */
    private boolean isDeleteNoReadMsg;

    public static NoticeFragment newInstance() {
        NoticeFragment noticeFragment = new NoticeFragment();
        return noticeFragment;
    }

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.all_notice_fragment, container, false);
    }

    @Override
    protected void createView() {
        // Binding has to run before initView, which calls methods on rvNoticeList.
        ButterKnife.bind(this, rootView);
        initView();
        getNotifyContent();
    }

    public static NoticeFragment getInstance() {
        NoticeFragment noticeFragment = new NoticeFragment();
        return noticeFragment;
    }

    private void initView() {
        dataFailLay = rootView.findViewById(R.id.data_fail_lay);
        tvMsg = (TextView) rootView.findViewById(R.id.tv_msg);
        stlRefresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        noticeAdapter = new NoticeAdapter(mContext, notifyList, R.layout.notice_item_layout);
        //创建菜单
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            // Each row gets exactly one menu item, the delete button, so onMenuItemClick can
            // ignore the item index.
            @Override
            public void create(SwipeMenu menu) {
                // create delete item
                SwipeMenuItem openItem = new SwipeMenuItem(mContext);
                // set item background
                openItem.setBackground(R.color.pinke_bg);
                // set item width
                openItem.setWidth(CommonUtils.dip2px(mContext, 90));
                // set item Title
                openItem.setTitle("删除");
                // set item Title fontsize
                openItem.setTitleSize(16);
                // set item Title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        rvNoticeList.setMenuCreator(creator);
        rvNoticeList.setOnMenuItemClickListener(this);
        rvNoticeList.setOnItemClickListener(this);
        rvNoticeList.setAdapter(noticeAdapter);
    }

    /**
     * 获取通知
     */
    private void getNotifyContent() {
        showLoadingDialog();
        // The page goes out as a string, so page 3 is sent as "3"; the reply arrives later in
        // onResponsed.
        HomeLogic.getInstance().notifyContent(this, PDFConfig.getInstance().getUserId(), page + "");
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Both refresh and load-more animations stop on every response, whichever request it
        // answers.
        onRefreshCompet();
        if (req.getApi() == ApiType.NOTIFY_CONTENT) {
            NotifyContentResult notifyContentResult = (NotifyContentResult) req.getData();
            // On page 1 the old rows are dropped, so a refresh replaces the list instead of
            // appending duplicates.
            if (page == 1) {
                notifyList.clear();
            }
            notifyList.addAll(notifyContentResult.content);
            noticeAdapter.refreshData(notifyList);
            // An empty page 1 shows the empty-state layout; an empty later page shows a "no more"
            // toast and steps the page back.
            if (notifyContentResult.content.size() == 0) {
                // Example: load-more moves page from 2 to 3, the server returns no rows, page
                // returns to 2, and the next load-more asks for 3 again.
                if (page == 1) {
                    dataFailLay.setVisibility(View.VISIBLE);
                    tvMsg.setText("您还没有收到通知哦！");
                } else {
                    page--;
                    ToastUtil.show("没有更多了");
                }
            } else {
                dataFailLay.setVisibility(View.GONE);
            }
            // The cast requires the fragment to be hosted in NotifyMessageActivity, or it throws
            // ClassCastException.
            unReadMsgCount = notifyContentResult.num;
            ((NotifyMessageActivity) mContext).showUnReadMsgCount(unReadMsgCount, 3);
        } else if (req.getApi() == ApiType.NOTIFY_DELECT) {//删除
            // Removes the row recorded in onMenuItemClick; the server has already deleted it by
            // the time this runs.
            notifyList.remove(deletePosition);
            noticeAdapter.refreshData(notifyList);
            // The unread badge drops only when the deleted notice had readed "0".
            if (isDeleteNoReadMsg) {
                //消息未读数减一
                ((NotifyMessageActivity) mContext).showUnReadMsgCount(--unReadMsgCount, 3);
            }
        } else if (req.getApi() == ApiType.NOTIFY_CHANGESTATUS) { //更改状态
            //消息已读
            notifyList.get(deletePosition).readed = "1";
            // Reached after the server marks a notice read; the row at deletePosition is shown as
            // read and the badge count drops by one.
            noticeAdapter.refreshData(notifyList);
            //消息未读数减一
            ((NotifyMessageActivity) mContext).showUnReadMsgCount(--unReadMsgCount, 3);
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        onRefreshCompet();
        // Only list-load failures roll the page back, and page 1 is never lowered, so a failed
        // load-more from 2 to 3 returns to 2.
        if (req.getApi() == ApiType.NOTIFY_CONTENT && page > 1) {
            page--;
        }
        // The base handler still runs after the rollback for any request type.
        super.onResponsedError(req);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response clear the list before adding the first page.
        page = 1;
        getNotifyContent();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request; an empty or failed result rolls it back.
        page++;
        getNotifyContent();
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Saved before the request so the asynchronous delete response removes the right row.
        deletePosition = position;
        NotifyContentResult.Content notifycontent = notifyList.get(position);
        // Only type "1" and type "5" notices can be deleted; other types just show a toast.
        if ("1".equals(notifycontent.type) || "5".equals(notifycontent.type)) {
            showLoadingDialog();
            HomeLogic.getInstance().notifyDelete(this, notifycontent.id);
            // Captured from the row before the response comes back, because the response itself
            // does not say whether the notice was unread.
            isDeleteNoReadMsg = "0".equals(notifycontent.readed);
        } else {//其他通知不能删除
            ToastUtil.show("该通知不能删除哦~");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes notifyList directly, the same list the adapter shows.
        NotifyContentResult.Content content = notifyList.get(position);
        // Only types "1" and "5" send a mark-read request, and only when readed is "0"; the other
        // types open a detail screen without changing read state, and unknown types do nothing.
        if ("1".equals(content.type)) { //1：关注 2：信息 3：活动 4：课程 5：集赞
            Intent intent = new Intent(mContext, ZhuyeWoActivity.class);
            intent.putExtra("userId", content.objectId);
            startActivity(intent);
            if ("0".equals(content.readed)) {
                // Shares deletePosition with delete, so the mark-read response updates whichever
                // row was stored last.
                deletePosition = position;
                HomeLogic.getInstance().notifyChangeStatus(this, content.id);
            }
        } else if ("2".equals(content.type)) {
            Intent intent = new Intent(mContext, InformationDetailActivity.class);
            intent.putExtra("id", content.objectId);
            intent.putExtra("clickUrl", "https://admin.notice.example/index.php?r=detail/detail&id=");
            intent.putExtra("appendType", "0");
            startActivity(intent);
        } else if ("3".equals(content.type)) {
            Intent intent = new Intent(mContext, NewCircleActiveDetailActivity.class);
            intent.putExtra("id", content.objectId);
            intent.putExtra("clickUrl", "https://admin.notice.example/index.php?r=activitys/detail&&id=");
            intent.putExtra("appendType", "0");
            intent.putExtra("needDetail", "1");
            intent.putExtra("cycleId", content.remarks);
            startActivity(intent);
        } else if ("4".equals(content.type)) {//课程使用活动详情
            Intent intent = new Intent(mContext, ActiveDetailActivity.class);
            intent.putExtra("id", content.objectId);
            intent.putExtra("clickUrl", "https://admin.notice.example/index.php?r=activitys/detail&&id=");
            intent.putExtra("appendType", "0");
            intent.putExtra("needDetail", "1");
            startActivity(intent);
        } else if ("5".equals(content.type)) {//集赞要跳转到我的钱包
            // Uses the base class helper to open the wallet screen without extras.
            startAct(MyMoneyActivity.class);
            if ("0".equals(content.readed)) {
                deletePosition = position;
                HomeLogic.getInstance().notifyChangeStatus(this, content.id);
            }
        } else if ("6".equals(content.type)) {
            Intent intent = new Intent(mContext, PromotionalActiveDetailActivity.class);
            intent.putExtra("id", content.objectId);
            intent.putExtra("clickUrl", "https://admin.notice.example/index.php?r=activitys/detail&&id=");
            intent.putExtra("appendType", "0");
            intent.putExtra("needDetail", "1");
            startActivity(intent);
        }
    }

    /**
     * 下拉刷新取消动画
     */
    private void onRefreshCompet() {
        // Both flags are cleared because any response may end either a refresh or a load-more.
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears rvNoticeList so the fragment does not keep the destroyed
        // view.
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page statistics start when the fragment becomes visible in its pager and end when it is
        // hidden.
        if (isVisibleToUser) {
            BehaviorStatsUtil.onPageStart(getClass().getSimpleName());
        } else {
            BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), "", "", true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also ends the statistics page, whether or not the fragment was visible.
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), "", "", true);
    }
}
