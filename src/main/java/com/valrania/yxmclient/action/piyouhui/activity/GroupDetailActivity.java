/*
 * Shows one group's posts as a paged list under a header with the group's details and three sort
 * tabs. groupId comes from the intent, and page and orderType together choose what getCardList
 * requests. CycleLogic answers through onResponsed or onResponsedError. Page 1 replaces the list
 * and later pages append to it; an empty or failed later page moves page back. Tapping a post
 * opens its detail for a result, and RESULT_OK removes that post from the list.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.adapter.CardAdapter;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.CardBean;
import com.valrania.yxmclient.action.piyouhui.model.CardListResult;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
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

public class GroupDetailActivity extends BaseAppCompatActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView hotView;
    /**
     * The currently selected sort tab; a tap on this tab does not reload.
     */
    private View lastSelect;
    private List<CardBean> cardList = new ArrayList<>();
    private CardAdapter cardAdapter;

    private ImageView groupIcon;
    private TextView groupName;
    private TextView groupNum;
    private TextView attentionToGroup;
    private String groupId;
    /**
     * 1-based page number; it is advanced before the request and moved back on an empty or failed
     * page.
     */
    private int page = 1;
    /**
     * "1", "2" and "3" are sent for the hot, cream and news tabs.
     */
    private String orderType = "1";
    private int DELETE_MOOD = 202;
    /**
     * Index into cardList, with the header offset already removed, of the post last opened.
     */
    private int delete_position;
    @Bind(R.id.lv_cards)
    ListView lvCards;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayout() {
        return R.layout.group_detail_lay;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("groupId");
        initView();
        // Set after initView, because hotView only exists once the header has been inflated.
        lastSelect = hotView;
        hotView.setSelected(true);
        getCardList();
    }

    private void getCardList() {
        showLoadingDialog();
        // The page goes out as a string, e.g. page 2 is sent as "2".
        CycleLogic.getInstance().getCardList(GroupDetailActivity.this, PDFConfig.getInstance().getUserId(), groupId, orderType, page + "");
    }

    private void initView() {
        View headView = View.inflate(mContext, R.layout.group_detail_title, null);
        groupIcon = (ImageView) headView.findViewById(R.id.group_icon);
        groupName = (TextView) headView.findViewById(R.id.group_name);
        groupNum = (TextView) headView.findViewById(R.id.group_num);
        attentionToGroup = (TextView) headView.findViewById(R.id.attention_to_group);
        hotView = (TextView) headView.findViewById(R.id.hot);
        headView.findViewById(R.id.cream).setOnClickListener(this);
        headView.findViewById(R.id.news).setOnClickListener(this);
        hotView.setOnClickListener(this);

        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        cardAdapter = new CardAdapter(mContext, cardList, R.layout.card_item);
        lvCards.setAdapter(cardAdapter);
        // The header becomes list position 0 and shifts every post by one, which onItemClick
        // undoes.
        lvCards.addHeaderView(headView);
        lvCards.setOnItemClickListener(this);
    }

    @Override
    @OnClick({R.id.lay_title_left, R.id.write_new_card})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hot:
                if (v != lastSelect) {
                    orderType = "1";
                    changeSelect(v);
                }
                break;
            case R.id.cream:
                if (v != lastSelect) {
                    orderType = "2";
                    changeSelect(v);
                }
                break;
            case R.id.news:
                if (v != lastSelect) {
                    orderType = "3";
                    changeSelect(v);
                }
                break;
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.write_new_card:
                if (PDFConfig.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, WriteCardActivity.class);
                    intent.putExtra("cycleId", groupId);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;

        }
    }

    private void changeSelect(View v) {
        // Resets to page 1 so the response replaces the list rather than appending to it.
        lastSelect.setSelected(false);
        v.setSelected(true);
        lastSelect = v;
        page = 1;
        getCardList();
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Both refresh and load-more indicators stop on every response, whatever its API.
        refreshCompet();
        if (req.getApi() == ApiType.MOOD_MOODLIST) {
            CardListResult listResult = (CardListResult) req.getData();
            // The header is refilled on every list response, including appended pages.
            fillView(listResult.cycle);
            if (listResult.moodList != null && listResult.moodList.size() > 0) {
                // Only page 1 clears the list, so a refresh or tab change replaces the posts while
                // load-more appends.
                if (page == 1) {
                    cardList.clear();
                }
                cardList.addAll(listResult.moodList);
                cardAdapter.refreshData(cardList);
            } else {
                if (page == 1) {
                    cardList.clear();
                    cardAdapter.refreshData(cardList);
                    ToastUtil.show("暂无数据");
                } else {
                    // Example: loading page 3 returns nothing, so page goes back to 2 and the next
                    // load-more asks for page 3 again.
                    page--;
                    ToastUtil.show("没有更多数据了");
                }
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        refreshCompet();
        // A failed load-more moves page back, e.g. from 2 to 1; page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }

    private void fillView(CardListResult.GroupData cycle) {
        tvTitle.setText(cycle.name);
        groupName.setText(cycle.name);
        groupNum.setText(cycle.moodNum + "个话题");
        GlideUtils.showIcon(mContext, cycle.image, groupIcon);
        attentionToGroup.setText(cycle.attention);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getCardList();

    }

    @Override
    public void onLoadMore() {
        page++;
        getCardList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (position != 0) {
            Intent intent = new Intent(mContext, CardDetailActivity.class);
            // Position 3 in the list maps to cardList index 2 because of the header.
            intent.putExtra("cardId", cardList.get(position - 1).moodId);
            delete_position = position - 1;
            startActivityForResult(intent, DELETE_MOOD);
        }
    }

    private void refreshCompet() {
        stlRefresh.setLoadingMore(false);
        stlRefresh.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The post is removed by its saved index without reloading the list, so the index must
        // still match cardList when the result arrives.
        if (requestCode == DELETE_MOOD && resultCode == RESULT_OK) {
            cardList.remove(delete_position);
            cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        // Records the end of the page view, tagged with this group's id, every time the screen
        // pauses.
        BehaviorStatsUtil.onPageEnd(this.getClass().getSimpleName(), groupId, "", true);
        super.onPause();
    }
}
