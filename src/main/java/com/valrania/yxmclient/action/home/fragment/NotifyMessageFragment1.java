/*
 * Shows the user's received comments or replies as a paged list, depending on the protected type
 * field. NotifyMessageFragment2 sets that field in its constructor, so it already holds its final
 * value when createView runs. createView wires the refresh layout and adapter and requests page 1.
 * Refresh and load-more change page and call getMessage, and onResponsed either replaces the list
 * (page 1) or appends to it. Each response also passes the server's unread count to the hosting
 * NotifyMessageActivity. Tapping an unread item opens its detail screen, marks it read locally and
 * lowers the shown count by one.
 */
package com.valrania.yxmclient.action.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.NotifyMessageActivity;
import com.valrania.yxmclient.action.home.activity.NotifyMessageDetailActivity;
import com.valrania.yxmclient.action.home.adapter.NotifyMessageAdapter;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.NotifyWriteBackResult;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息-评论：别人对我的评论（MESSAGE_COMMENTS），分页，点击进入评论详情。
 * NotifyMessageFragment2 以同样的方式显示回复（type 不为 "1"）。
 */
public class NotifyMessageFragment1 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * "1" 评论，"2" 回复；同 NotifyMessageAdapter 和 NotifyMessageDetailActivity 的 type
     */
    protected String type = "1";
    private SwipeToLoadLayout stlRefresh;
    private LinearLayout noDataLayout;
    private TextView hint;
    private NotifyMessageAdapter messageAdapter;
    /**
     * Raw list shared with the adapter. It holds Comment objects when type is "1" and Writeback
     * objects otherwise, and openDetail casts by the same test, so both must agree.
     */
    private List messageList = new ArrayList();
    /**
     * One-based page number sent to the server. It is raised before load-more and rolled back by
     * onResponsedError, so a failed load asks for the same page next time.
     */
    private int page = 1;
    /**
     * Unread count from the last response, lowered locally each time an unread item is opened.
     */
    private int unReadMsgCount;

    public static NotifyMessageFragment1 newInstance() {
        return new NotifyMessageFragment1();
    }

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView() {
        stlRefresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        hint = (TextView) rootView.findViewById(R.id.tv_hint);
        RecyclerView rvMessage = (RecyclerView) rootView.findViewById(R.id.rv_collect_list);
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        // type is read here only once, so changing it after the view exists does not change how
        // rows are drawn.
        messageAdapter = new NotifyMessageAdapter(mContext, messageList, R.layout.notify_message_item, type);
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        rvMessage.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openDetail(position);
            }
        });
        getMessage();
    }

    private void getMessage() {
        showLoadingDialog();
        // Only "1" selects the comments request; any other value, including "2", requests replies.
        if ("1".equals(type)) {
            // The page goes out as a string, and the answer comes back through onResponsed or
            // onResponsedError.
            HomeLogic.getInstance().messageComments(this, PDFConfig.getInstance().getUserId(), page + "");
        } else {
            HomeLogic.getInstance().messageWriteBack(this, PDFConfig.getInstance().getUserId(), page + "");
        }
    }

    /**
     * 打开评论/回复详情；typeId 为 information、mood 或 diary，wuserId 是对方的用户 id（回复时的接收人）
     */
    private void openDetail(int position) {
        Intent intent = new Intent(mContext, NotifyMessageDetailActivity.class);
        intent.putExtra("type", type);
        String readed;
        if ("1".equals(type)) {
            // The adapter position is used directly as the index into messageList, because the
            // adapter was built on that same list.
            NotifyWriteBackResult.Comment comment = (NotifyWriteBackResult.Comment) messageList.get(position);
            intent.putExtra("typeId", comment.type);
            intent.putExtra("commentId", comment.moodId);
            intent.putExtra("wuserId", comment.otherId);
            intent.putExtra("detailId", comment.detailId);
            intent.putExtra("icon", comment.headImage);
            intent.putExtra("nickName", comment.nickName);
            intent.putExtra("content", comment.commentContent);
            readed = comment.readed;
            // The item is marked read before the list is redrawn, so its row shows as read. readed
            // keeps the old value to decide whether the count drops.
            comment.readed = "1";
        } else {
            NotifyWriteBackResult.Writeback writeback = (NotifyWriteBackResult.Writeback) messageList.get(position);
            intent.putExtra("typeId", writeback.type);
            intent.putExtra("commentId", writeback.commentId);
            intent.putExtra("writebackId", writeback.writebackId);
            // For replies the other user's id comes from writeback.id, whereas comments use
            // otherId.
            intent.putExtra("wuserId", writeback.id);
            intent.putExtra("detailId", writeback.objectId);
            intent.putExtra("icon", writeback.headImage);
            intent.putExtra("nickName", writeback.nickName);
            intent.putExtra("content", writeback.content);
            readed = writeback.readed;
            writeback.readed = "1";
        }
        startActivity(intent);
        // 看过的消息不再算未读
        if (!"1".equals(readed)) {
            // Redraws the tapped row, then pre-decrements the count before passing it on, so 3
            // unread shows as 2.
            messageAdapter.refreshData(messageList);
            ((NotifyMessageActivity) mContext).showUnReadMsgCount(--unReadMsgCount, getPosition());
        }
    }

    /**
     * 在 NotifyMessageActivity 里的页码
     */
    private int getPosition() {
        // Any type other than "1" maps to 2.
        return "1".equals(type) ? 1 : 2;
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Both spinners stop on every response, whichever of refresh or load-more started it.
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
        if (req.getApi() == ApiType.MESSAGE_COMMENTS || req.getApi() == ApiType.MESSAGE_WRITEBACK) {
            NotifyWriteBackResult result = (NotifyWriteBackResult) req.getData();
            // Takes the list field that matches this fragment's type; the other field is ignored.
            List list = "1".equals(type) ? result.comment : result.writeback;
            // Page 1 replaces the list, so a pull-to-refresh drops everything loaded before; later
            // pages append.
            if (page == 1) {
                messageList.clear();
            }
            if (list != null) {
                messageList.addAll(list);
            }
            messageAdapter.refreshData(messageList);
            // An empty or missing list shows the empty-state hint on page 1 and only a "no more"
            // toast on later pages.
            if (list == null || list.size() == 0) {
                if (page == 1) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("1".equals(type) ? "您还没有收到评论哦！" : "您还没有收到回复哦！");
                } else {
                    ToastUtil.show("没有更多了");
                }
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
            // The server's count overwrites the locally decremented one on every response.
            unReadMsgCount = result.num;
            ((NotifyMessageActivity) mContext).showUnReadMsgCount(unReadMsgCount, getPosition());
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
        // Undoes the increment from onLoadMore so the next attempt asks for the same page. page is
        // never lowered below 1.
        if ((req.getApi() == ApiType.MESSAGE_COMMENTS || req.getApi() == ApiType.MESSAGE_WRITEBACK) && page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }

    @Override
    public void onRefresh() {
        // Back to the first page; onResponsed will then clear the old items.
        page = 1;
        getMessage();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onResponsedError lowers it again if the request fails.
        page++;
        getMessage();
    }
}
