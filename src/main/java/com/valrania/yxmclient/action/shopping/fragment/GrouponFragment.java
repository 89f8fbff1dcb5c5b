/*
 * Shows group-buy goods in a list with a filter bar above it. On creation it fetches the goods
 * categories, and once they arrive it builds a two-level category picker and asks for the first
 * page of goods. Category picks, the new/sales/price sort buttons, pull-to-refresh, load-more and
 * a CHANGE_CITY event each change typeId, orderBy or page and then call getGoodsData. onResponsed
 * either replaces or extends goodsList, depending on page. A floating packet view hides while the
 * list scrolls and opens a contact popup when tapped, and page statistics are started and ended
 * using lastTypeId.
 */
package com.valrania.yxmclient.action.shopping.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.activity.ChatActivity;
import com.valrania.yxmclient.action.home.adapter.CommendProjectAdapter;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.action.home.model.GoodsItemAllResult;
import com.valrania.yxmclient.action.home.model.GoodsType;
import com.valrania.yxmclient.action.organization.adapter.FiltProjectAdapter;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.action.shopping.adapter.FilterTitleAdapter;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.action.shopping.model.GoodsListResult;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.ConfirmDialog;
import com.valrania.yxmclient.utils.EventType;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.AirRedPacketView;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;
import com.valrania.yxmclient.view.popWindow.RipplePop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 项目---团购
 */
public class GrouponFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.lv_project)
    ListView lvProject;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    //筛选布局
    @Bind(R.id.filt_project)
    RadioButton filtProject;
    @Bind(R.id.filt_new)
    RadioButton filtNew;
    @Bind(R.id.filt_sale)
    RadioButton filtSale;
    @Bind(R.id.filt_price)
    RadioButton filtPrice;
    @Bind(R.id.mask_lay)
    View maskLay;
    @Bind(R.id.filter_content_lay)
    FrameLayout filterContentLay;
    @Bind(R.id.project_img)
    ImageView projectImg;

    //筛选项目列表
    @Bind(R.id.rv_title_list)
    RecyclerView projectTitle;
    @Bind(R.id.rv_content_list)
    RecyclerView projectContent;
    @Bind(R.id.price_status)
    ImageView priceStatus;
    @Bind(R.id.air_refer)
    AirRedPacketView airRefer;
    /**
     * Filled only from a non-empty category response; stays null until then, and initFilt indexes
     * into it.
     */
    private List<GoodsType> typeList;
    private CommendProjectAdapter commProjectAdapter;
    /**
     * Direction of the next price sort: true means the next price click asks for ascending order
     * "3".
     */
    private boolean up = true;
    /**
     * Index of the category last picked in the title list, used to find which sub-list a content
     * click belongs to; 0 matches the content list initFilt starts with.
     */
    private int projectPos = 0;
    private String[] headers = {"全部项目"};
    //团购商品列表
    private List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Category id sent with every goods request; stays "0" until a sub-item is picked in the
     * filter menu.
     */
    private String typeId = "0";//项目ID
    /**
     * One-based page sent with the goods request; moved ahead before a load-more and moved back
     * when that page fails or comes back empty.
     */
    private int page = 1;//页数
    private String orderBy = "0";//排序：默认-- 全部,1--最新,2--热销,3--价格由低到高,4--价格由高到低
    /**
     * Category whose statistics page is currently open; compared with typeId to detect a real
     * category change.
     */
    private String lastTypeId = "0";

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_groupon_layout, container, false);
    }

    public static GrouponFragment newInstance() {
        GrouponFragment grouponFragment = new GrouponFragment();
        return grouponFragment;
    }

    /**
     * Fields must be bound before initView touches them. Registering with EventBus here is paired
     * with unregistering in onDestroyView.
     */
    @Override
    protected void createView() {
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        getGoodsItems();
        initView();
    }

    /**
     * The result comes back through onResponsed as MBUY_ITEMS, which is what builds the filter and
     * starts the first goods load.
     */
    private void getGoodsItems() {
        showLoadingDialog();
        HomeLogic.getInstance().getGoodItems(GrouponFragment.this);
    }

    /**
     * Requires typeList to hold at least one entry (onResponsed checks this), because the content
     * list is seeded with the first category's items.
     */
    private void initFilt() {
        final FilterTitleAdapter filterTitleAdapter = new FilterTitleAdapter(mContext, typeList,
                R.layout.city_title_item);
        final FiltProjectAdapter filterContentAdapter = new FiltProjectAdapter(mContext, typeList.get(0).data,
                R.layout.filter_content_item);
        projectTitle.setLayoutManager(new LinearLayoutManager(mContext));
        projectContent.setLayoutManager(new LinearLayoutManager(mContext));
        projectTitle.setAdapter(filterTitleAdapter);
        projectContent.setAdapter(filterContentAdapter);

        // A title click only switches which sub-list is shown and remembers its index; no goods
        // are requested until a sub-item is picked.
        filterTitleAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                filterTitleAdapter.setItemChecked(position);
                filterContentAdapter.refreshData(typeList.get(position).data);
                projectPos = position;
            }
        });

        // Example: title row 2 then content row 1 sets typeId to
        // typeList.get(2).data.get(1).mbuyId. page is reset to 1, so the response replaces the
        // list instead of appending.
        filterContentAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                filterContentAdapter.setItemChecked(position);
                filtProject.setText(typeList.get(projectPos).data.get(position).mName);
                typeId = typeList.get(projectPos).data.get(position).mbuyId;
                page = 1;
                getGoodsData();
                closeMenu();

                // Statistics are switched only on a real change, so picking the same category
                // again sends no end/start pair.
                if (!lastTypeId.equals(typeId)) {
                    BehaviorStatsUtil.onPageEnd("团购", lastTypeId, lastTypeId);
                    lastTypeId = typeId;
                    BehaviorStatsUtil.onPageStart("团购", lastTypeId);
                }
            }
        });
    }

    private void initView() {
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        commProjectAdapter = new CommendProjectAdapter(mContext, goodsList);
        lvProject.setAdapter(commProjectAdapter);
        lvProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击打开商品详情
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // Position indexes goodsList directly, which works because the adapter was built
                // on and refreshed with this same list.
                intent.putExtra("goodsId", goodsList.get(position).proId);
                startActivity(intent);
            }
        });
        lvProject.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.i("haha", "----------" + scrollState);
                // 0 is AbsListView.SCROLL_STATE_IDLE, so the packet view is shown only while the
                // list is at rest and hidden during touch scrolls and flings.
                if (scrollState == 0) {
                    // 静止状态才显示
                    airRefer.showPacket();
                } else {
                    airRefer.hiddenPacket();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Every sort choice resets page to 1 and closes the filter menu. The price arrow is visible
     * only while price sorting is active.
     */
    @OnClick({R.id.filt_project, R.id.filt_new, R.id.filt_sale, R.id.filt_price, R.id.mask_lay, R.id.air_refer})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.filt_project:
                priceStatus.setVisibility(View.INVISIBLE);
                showMenu();
                break;
            case R.id.filt_new:
                priceStatus.setVisibility(View.INVISIBLE);
                orderBy = "1";
                page = 1;
                getGoodsData();
                closeMenu();
                break;
            case R.id.filt_sale:
                priceStatus.setVisibility(View.INVISIBLE);
                orderBy = "2";
                page = 1;
                getGoodsData();
                closeMenu();
                break;
            case R.id.filt_price:
                priceStatus.setVisibility(View.VISIBLE);
                // Alternates on each press: the first press sends "3" with the up arrow, the
                // second sends "4" with the down arrow, and so on. up is not reset by the other
                // sort buttons, so a later price press continues the alternation.
                if (up) {
                    orderBy = "3";
                    priceStatus.setImageResource(R.drawable.price_up);
                    up = false;
                } else {
                    orderBy = "4";
                    priceStatus.setImageResource(R.drawable.price_down);
                    up = true;
                }
                page = 1;
                getGoodsData();
                closeMenu();
                break;
            case R.id.mask_lay:
                closeMenu();
                break;
            case R.id.air_refer:
                // A new popup view and listeners are built on every tap, so nothing is held
                // between taps.
                View referView = View.inflate(mContext, R.layout.refer_pop_layout, null);
                RipplePop ripplePop = new RipplePop(referView);
                ripplePop.showOnAnchor(view, 0, 1, true);
                referView.findViewById(R.id.refer_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                        confirmDialog.setClickListener("您将拨打示例客服：400-555-0100", new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                CommonUtils.callPhone(GrouponFragment.this.getActivity(), "400-555-0100");
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                    }
                });
                referView.findViewById(R.id.refer_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a login the user is sent to the login screen; otherwise a fixed
                        // chat partner is registered with PDFConfig before the single chat screen
                        // opens.
                        if (!PDFConfig.getInstance().isLogin()) {
                            GrouponFragment.this.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            // start单聊界面
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            EaseUser user = new EaseUser("100066");
                            user.setAvatar("http://app.example/uploads/usericon/00/00/00/10/00/1479786772.png");
                            user.setNick("示例_咨询师");
                            PDFConfig.getInstance().setOtherInfo("100066", user);
                            intent.putExtra("userId", "100066");
                            intent.putExtra("chatType", EMMessage.ChatType.Chat);
                            startActivity(intent);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Both spinners stop on every successful response, whatever the request was.
        refreshCompet();
        if (req.getApi() == ApiType.MBUY_ITEMS) {
            GoodsItemAllResult allResult = (GoodsItemAllResult) req.getData();
            // A null or empty category list leaves the filter unbuilt and requests no goods.
            if (allResult.items != null && allResult.items.size() > 0) {
                typeList = allResult.items;
                initFilt();
                getGoodsData();
            }
        } else if (req.getApi() == ApiType.HOMEPAGE_MBUYBYTYPE) {
            GoodsListResult goodsListResult = (GoodsListResult) req.getData();
            if (goodsListResult.goods != null && goodsListResult.goods.size() > 0) {
                // Page 1 replaces the list, while a later page appends to it; for example, page 3
                // adds its goods after those of pages 1 and 2.
                if (page == 1) goodsList.clear();
                goodsList.addAll(goodsListResult.goods);
                commProjectAdapter.refreshData(goodsList);
            } else {
                // An empty fresh query (page 1) clears goodsList; an empty later page steps the
                // page back. The toast tells the two cases apart.
                if (page == 1) {
                    goodsList.clear();
                    commProjectAdapter.refreshData(goodsList);
                    ToastUtil.show("暂无数据");
                } else {
                    // Example: an empty page 4 sets page back to 3, so the next load-more asks for
                    // page 4 again.
                    page--;
                    ToastUtil.show("没有更多团购了");
                }
            }
        }
    }

    /**
     * Only a failed goods request is handled here. page steps back when above 1, so a failed
     * load-more retries the same page number, and the spinners are stopped.
     */
    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        if (req.getApi() == ApiType.HOMEPAGE_MBUYBYTYPE) {
            if (page > 1) page--;
            refreshCompet();
        }
    }

    /**
     * 获取商品数据
     */
    private void getGoodsData() {
        showLoadingDialog();
        // Every request carries the current category, the second element of the last stored
        // location, the sort code and the page number as a string.
        ShoppingLogic.getInstance().getGoodsList(GrouponFragment.this, typeId, PDFConfig.getInstance().getLastLoca()[1], orderBy, "" + page);
    }

    /**
     * A city change reloads from page 1 while keeping the current category and sort; other event
     * types are ignored.
     */
    @Subscribe
    public void onEventMainThread(EventType eventType) {
        switch (eventType) {
            case CHANGE_CITY:
                page = 1;
                getGoodsData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; anything that touches the views after this point would fail.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getGoodsData();
    }


    @Override
    public void onLoadMore() {
        // Incremented before the request; onResponsed and onResponsedError undo the step when the
        // page is empty or fails.
        page++;
        getGoodsData();
    }

    /**
     * Acts only while the menu is shown, so the sort buttons can call it when the menu is already
     * closed without replaying the out animation.
     */
    public void closeMenu() {
        if (filterContentLay.isShown()) {
            projectImg.setImageResource(R.drawable.filt_down);
            filterContentLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_menu_out));
            filterContentLay.setVisibility(View.GONE);
            maskLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_mask_out));
            maskLay.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike closeMenu there is no visibility check, so a second filt_project press replays the in
     * animations.
     */
    public void showMenu() {
        projectImg.setImageResource(R.drawable.filt_up);
        maskLay.setVisibility(View.VISIBLE);
        filterContentLay.setVisibility(View.VISIBLE);
        maskLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_mask_in));
        filterContentLay.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_menu_in));
    }

    private void refreshCompet() {
        // Both indicators are cleared because the same response path serves pull-to-refresh and
        // load-more.
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }

    /**
     * Statistics follow tab visibility with the current lastTypeId; onPause also ends the page, so
     * leaving the screen closes it even without a visibility change.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            BehaviorStatsUtil.onPageStart("团购", lastTypeId);
        } else {
            BehaviorStatsUtil.onPageEnd("团购", lastTypeId, lastTypeId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BehaviorStatsUtil.onPageEnd("团购", lastTypeId, lastTypeId);
    }
}
