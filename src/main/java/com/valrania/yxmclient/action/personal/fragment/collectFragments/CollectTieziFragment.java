/*
 * Lists the user's collected cards as a paged list with pull-to-refresh and load-more. createView
 * binds tieziList, then initData finds the refresh layout, empty layout and hint by id and wires
 * the listeners and adapter. Page 1 is then requested through PersonalLogic with this fragment as
 * the callback. Responses land in onResponsed, which replaces or appends cardList, while load-more
 * raises page before asking and an empty or failed later page lowers it again. The adapter and the
 * click handler share cardList, so a clicked position indexes straight into it.
 */
package com.valrania.yxmclient.action.personal.fragment.collectFragments;

import android.content.Intent;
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
import com.valrania.yxmclient.action.personal.adapter.CollectCardAdapter;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.piyouhui.activity.CardDetailActivity;
import com.valrania.yxmclient.action.piyouhui.model.CardBean;
import com.valrania.yxmclient.action.piyouhui.model.CardListResult;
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

public class CollectTieziFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.rv_collect_list)
    RecyclerView tieziList;
    /**
     * Not annotated for binding; initData assigns it by id, and it must be set before onResponsed
     * handles an empty first page.
     */
    TextView hint;
    private CollectCardAdapter cardAdapter;
    private String userId = PDFConfig.getInstance().getUserId();
    private int page = 1;
    /**
     * Collection type sent on each request; the diary and goods fragments send 2 and 3.
     */
    private int type = 0;
    private List<CardBean> cardList = new ArrayList<>();
    private SwipeToLoadLayout stlRefresh;
    private LinearLayout noDataLayout;

    /**
     * 获取布局文件layout
     *
     * @param inflater
     * @param container
     * @return
     */
    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_collect_layout, container, false);
    }

    @Override
    protected void createView(){
        // Must run before initData, which sets the layout manager and adapter on tieziList.
        ButterKnife.bind(this,rootView);

        initData();
        getCollectMoodData();
    }

    private void initData(){
        stlRefresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        hint = (TextView) rootView.findViewById(R.id.tv_hint);
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        cardAdapter = new CollectCardAdapter(mContext,cardList,R.layout.card_item);
        tieziList.setLayoutManager(new LinearLayoutManager(getActivity()));
        tieziList.setAdapter(cardAdapter);

        cardAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, CardDetailActivity.class);
                // The entry's moodId is what the detail screen receives under the cardId key.
                intent.putExtra("cardId", cardList.get(position).moodId);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取收藏列表
     */
    public void getCollectMoodData(){
        showLoadingDialog();
        // page goes out as text, so page 2 becomes "2".
        PersonalLogic.getInstance().getCollectList(this,userId,page + "",type);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        refreshCompet();
        if (req.getApi() == ApiType.COLLECT_CARD_LIST){
            noDataLayout.setVisibility(View.GONE);
            CardListResult listResult = (CardListResult) req.getData();
            // Entries on page 1 replace the list and on later pages they append; page 1 with 8
            // then page 2 with 8 shows 16 cards.
            if (listResult.moodList != null && listResult.moodList.size() > 0){
                if (page == 1){
                    cardList.clear();
                }
                cardList.addAll(listResult.moodList);
                cardAdapter.refreshData(cardList);
            } else {
                // Nothing on page 1 means no collections: the list is emptied and the empty layout
                // shows the hint.
                if (page == 1){
                    cardList.clear();
                    cardAdapter.refreshData(cardList);
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有收藏帖子");
                } else {
                    // An empty later page is given back, so the next load-more requests the same
                    // page number again.
                    page--;
                    ToastUtil.show("没有更多数据了");
                }
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // Delegates, then stops both spinners as onResponsed does and gives back a load-more's page.
        super.onResponsedError(req);
        refreshCompet();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public static CollectTieziFragment newInstance(){
        return new CollectTieziFragment();
    }

    private void refreshCompet(){
        // Called first on each response or error so neither indicator stays spinning.
        stlRefresh.setLoadingMore(false);
        stlRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request and lowered again if the page comes back empty or fails.
        page += 1;
        getCollectMoodData();
    }

    @Override
    public void onRefresh() {
        // Reset to 1 so the response replaces cardList instead of appending to it.
        page = 1;
        getCollectMoodData();
    }
}
