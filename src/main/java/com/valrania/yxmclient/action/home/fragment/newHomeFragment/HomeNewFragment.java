/*
 * Home tab screen: one pager page per selected channel, read from ChannelControler. When nothing
 * is selected yet, it fetches the server's default channels and stores them first. Channel pages
 * announce themselves through EventModel on EventBus. The visible one becomes currentChannel and
 * gets this fragment as its listener, so pull-to-refresh is forwarded to it, and its banner,
 * scroll and refresh-done callbacks come back here. EventBus registration in createView is paired
 * with unregistering in onDestroyView. Returning from ChannelActivity reloads the channels, but
 * the pager is rebuilt only when ids or names differ.
 */
package com.valrania.yxmclient.action.home.fragment.newHomeFragment;

import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrania.greendao.ChannelItemBean;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.ChannelActivity;
import com.valrania.yxmclient.action.home.activity.ChoiceCityActivity;
import com.valrania.yxmclient.action.home.activity.HomeSearchRecordActivity;
import com.valrania.yxmclient.action.home.adapter.MultiTypeAdapter;
import com.valrania.yxmclient.action.home.fragment.HomeChannelFragment;
import com.valrania.yxmclient.action.home.homeChannelType.BannerItemType;
import com.valrania.yxmclient.action.home.logic.ChannelControler;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.BannerBean;
import com.valrania.yxmclient.action.home.model.BannerItemModel;
import com.valrania.yxmclient.action.home.model.ChannelItemsResult;
import com.valrania.yxmclient.action.home.model.CityModel;
import com.valrania.yxmclient.action.home.model.NewHomeInfoRresult;
import com.valrania.yxmclient.action.home.model.ProvinceModel;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CityDataUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.EventType;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.amap.AMapLatLng;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页（HomeActivity 第一个标签）：标题栏有当前城市（点开选择城市）和搜索框，下面是频道标签和
 * 每个已选频道一页的 HomeNewChannelFragment。频道取本地已选频道，没有时从服务器取默认频道存下；
 * 从选择兴趣页回来时按新的已选频道重建标签。"名医评选"频道用 HomeChannelFragment（名医排行和投票）。
 * 当前显示的频道页（它显示时发出的 EventModel）拿到本页作 reFereshListener：频道页拿到的 banner
 * 显示在频道标签上方（带四个入口），频道列表在顶部时可以下拉刷新该频道。
 */
public class HomeNewFragment extends BaseFragment implements HomeNewChannelFragment.reFereshListener, OnRefreshListener {

    /**
     * Request code for ChannelActivity; onActivityResult reloads channels for it whatever the
     * result code.
     */
    private static final int REQUEST_CHANNEL = 1;

    private TextView tvTitleLeft;
    private TabLayout tabHomeChannel;
    private ViewPager vpHomeChannel;
    private SwipeToLoadLayout stlHomeRefresh;
    private RecyclerView rvHomeBanner;
    /**
     * 正在显示的 HomeNewChannelFragment，下拉刷新交给它
     */
    private HomeNewChannelFragment currentChannel;
    /**
     * 当前显示的频道，顺序即标签顺序
     */
    private List<ChannelItemBean> channels = new ArrayList<>();

    public static HomeNewFragment newInstance() {
        return new HomeNewFragment();
    }

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_new_layout, container, false);
    }

    @Override
    protected void createView() {
        // home_div is a spacer whose height is set in code; its parent must be a LinearLayout for
        // this cast to hold.
        View homeDiv = rootView.findViewById(R.id.home_div);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) homeDiv.getLayoutParams();
        // 状态栏透明时标题栏让出状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            params.height = CommonUtils.getStatusBarHeight();
        } else {
            params.height = 0;
        }
        homeDiv.setLayoutParams(params);
        tvTitleLeft = (TextView) rootView.findViewById(R.id.tv_title_left);
        tabHomeChannel = (TabLayout) rootView.findViewById(R.id.tab_home_channel);
        vpHomeChannel = (ViewPager) rootView.findViewById(R.id.vp_home_channel);
        rvHomeBanner = (RecyclerView) rootView.findViewById(R.id.rv_home_banner);
        rvHomeBanner.setLayoutManager(new LinearLayoutManager(mContext));
        stlHomeRefresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_home_refresh);
        stlHomeRefresh.setOnRefreshListener(this);
        // Load-more is never used here. Refresh stays off until a visible channel page reports
        // position 0.
        stlHomeRefresh.setLoadMoreEnabled(false);
        stlHomeRefresh.setRefreshEnabled(false);
        // getLastLoca returns an array with the city name at index 0 and its id at index 1, as the
        // REFRESH_LOCATION branch also uses it.
        tvTitleLeft.setText(PDFConfig.getInstance().getLastLoca()[0]);
        rootView.findViewById(R.id.lay_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(ChoiceCityActivity.class);
            }
        });
        rootView.findViewById(R.id.lay_home_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(HomeSearchRecordActivity.class);
            }
        });
        rootView.findViewById(R.id.lay_channel_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result so onActivityResult can re-read the selected channels when
                // the user comes back.
                startActivityForResult(new Intent(mContext, ChannelActivity.class), REQUEST_CHANNEL);
            }
        });
        // Registered after the views are found, because both event handlers touch them.
        EventBus.getDefault().register(this);
        // Emptying the shown list makes showChannels rebuild the pager when the view is recreated,
        // even if the selection is unchanged.
        channels.clear();
        loadChannels();
    }

    /**
     * 取本地已选频道显示；还没有已选频道时向服务器要默认频道
     */
    private void loadChannels() {
        List<ChannelItemBean> selectData = ChannelControler.getInstance(mContext).getSelectData();
        if (selectData != null && selectData.size() > 0) {
            showChannels(selectData);
        } else {
            // The loading dialog is shown only on the network path; the answer arrives in
            // onResponsed.
            showLoadingDialog();
            HomeLogic.getInstance().getNewHoneItem(this);
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // The response is cast without checking its api; getNewHoneItem is the only request this
        // fragment sends.
        ChannelItemsResult channelItemsResult = (ChannelItemsResult) req.getData();
        // If the server returns no default channels, nothing is stored and the pager stays empty.
        if (channelItemsResult.defaultItems != null && channelItemsResult.defaultItems.size() > 0) {
            ChannelControler channelControler = ChannelControler.getInstance(mContext);
            for (ChannelItemBean channelItemBean : channelItemsResult.defaultItems) {
                // Each default channel is stored with sort "1". The pager is then built from what
                // ChannelControler reports as selected, not from the raw response.
                channelItemBean.setSort("1");
                channelControler.addData(channelItemBean);
            }
            showChannels(channelControler.getSelectData());
        }
    }

    /**
     * 频道有变化时重建标签和页面
     */
    private void showChannels(List<ChannelItemBean> selectData) {
        // Skipping equal lists keeps the existing channel pages and their loaded content when the
        // user returns from ChannelActivity without changes.
        if (isSameChannels(channels, selectData)) {
            return;
        }
        // Copied so that later comparisons run against a snapshot, not the list the caller passed
        // in.
        channels = new ArrayList<>(selectData);
        // 频道页只在第一次可见时绑定视图并加载，所以所有频道页都留在内存里，不销毁视图
        vpHomeChannel.setOffscreenPageLimit(Math.max(1, channels.size()));
        // A fresh adapter makes the pager drop all pages of the previous channel set.
        vpHomeChannel.setAdapter(new ChannelPagerAdapter(getChildFragmentManager(), channels));
        tabHomeChannel.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tab titles come from the adapter's getPageTitle.
        tabHomeChannel.setupWithViewPager(vpHomeChannel);
    }

    /**
     * The comparison depends on order: a different size, or a different id or name at any index,
     * counts as changed. String.valueOf turns null into "null", so null ids or names compare
     * without throwing.
     */
    private boolean isSameChannels(List<ChannelItemBean> shown, List<ChannelItemBean> selectData) {
        if (shown.size() != selectData.size()) {
            return false;
        }
        for (int i = 0; i < shown.size(); i++) {
            if (!String.valueOf(shown.get(i).getId()).equals(String.valueOf(selectData.get(i).getId()))
                    || !String.valueOf(shown.get(i).getName()).equals(String.valueOf(selectData.get(i).getName()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHANNEL) {
            // Reloads even when ChannelActivity returns without RESULT_OK, so any stored change
            // still reaches the tabs.
            loadChannels();
        }
    }

    /**
     * 城市变化：更新标题栏城市，各频道页自己收到同一事件后重新加载。
     * 定位成功（AMapLatLng）：定位到的城市在城市列表里且不是当前城市时，存为当前城市并发 CHANGE_CITY
     */
    @Subscribe
    public void onEventMainThread(EventType eventType) {
        switch (eventType) {
            case CHANGE_CITY:
                if (tvTitleLeft != null) {
                    tvTitleLeft.setText(PDFConfig.getInstance().getLastLoca()[0]);
                }
                break;
            case REFRESH_LOCATION:
                // Takes the city name of the last location fix and looks it up by exact name in
                // the CityDataUtil city list.
                String city = AMapLatLng.getInstance().getLocation().getCity();
                for (ProvinceModel province : CityDataUtil.getCityData()) {
                    for (CityModel cityModel : province.getCityList()) {
                        // Stores and announces the city only when the located city's id differs
                        // from the stored one. The posted CHANGE_CITY event reaches this class's
                        // own CHANGE_CITY branch, which updates the title.
                        if (cityModel.getName().equals(city) && !cityModel.getId().equals(PDFConfig.getInstance().getLastLoca()[1])) {
                            PDFConfig.getInstance().putLocaInfo(cityModel.getName(), cityModel.getId());
                            EventBus.getDefault().post(EventType.CHANGE_CITY);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 频道页显示或隐藏时发出：显示的那页成为当前频道页，它的列表在顶部时才能下拉刷新
     */
    @Subscribe
    public void onEventMainThread(EventModel eventModel) {
        // The event carries the channel page and a position value.
        HomeNewChannelFragment channelFragment = eventModel.getHomeNewChannelFragment();
        // The page's visibility hint tells whether this event means the page was shown or hidden.
        if (channelFragment.getUserVisibleHint()) {
            currentChannel = channelFragment;
            channelFragment.setOnReFereshListener(this);
            // Refresh is enabled only when the event's position is 0, the same test onScroll
            // applies to the first visible item.
            stlHomeRefresh.setRefreshEnabled(eventModel.getPosition() == 0);
        } else if (channelFragment == currentChannel) {
            currentChannel = null;
            stlHomeRefresh.setRefreshEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        // The current page refreshes its own data and calls onHomeRefresh when done. Without a
        // visible page the spinner is stopped at once so it does not keep turning.
        if (currentChannel != null) {
            currentChannel.onHomeRefresh();
        } else {
            stlHomeRefresh.setRefreshing(false);
        }
    }

    /**
     * 当前频道页的数据回来了
     */
    @Override
    public void onHomeRefresh() {
        stlHomeRefresh.setRefreshing(false);
    }

    /**
     * 首页没有放美妆推荐的位置
     */
    @Override
    public void onLoadCosmetic(NewHomeInfoRresult.Cosmetic cosmetic, NewHomeInfoRresult.Cosmetic2 cosmetic2) {
    }

    /**
     * 频道页的 banner：和 BannerItemType 的四个入口一起显示在频道标签上方
     */
    @Override
    public void onLoadBanner(List<NewHomeInfoRresult.NewtopAdsBean> topads) {
        List<BannerBean> banners = new ArrayList<>();
        // Each ad is copied field by field into a BannerBean, the type the banner row is built
        // from.
        for (NewHomeInfoRresult.NewtopAdsBean ad : topads) {
            BannerBean banner = new BannerBean();
            banner.imgUrl = ad.imgUrl;
            banner.cycleId = ad.cycleId;
            banner.adName = ad.adName;
            banner.remarks = ad.remarks;
            banner.clickUrl = ad.clickUrl;
            banner.objectId = ad.objectId;
            banner.type = ad.type;
            banner.adId = ad.adId;
            banners.add(banner);
        }
        List<Object> header = new ArrayList<>();
        // The whole banner list is one item of the header list, so the banner RecyclerView has a
        // single row.
        header.add(new BannerItemModel(banners));
        // A new adapter is set on every call, replacing the banner of the previously shown
        // channel.
        MultiTypeAdapter bannerAdapter = new MultiTypeAdapter(header);
        bannerAdapter.addType(BannerItemModel.class, new BannerItemType(mContext));
        rvHomeBanner.setAdapter(bannerAdapter);
        rvHomeBanner.setVisibility(View.VISIBLE);
    }

    /**
     * 频道列表滚动停下时：回到顶部才能下拉刷新
     */
    @Override
    public void onScroll(int firstItemPosition, int eventType) {
        // Only a scroll that has come to rest changes the refresh switch, so it does not flip
        // during a fling.
        if (eventType == RecyclerView.SCROLL_STATE_IDLE) {
            stlHomeRefresh.setRefreshEnabled(firstItemPosition == 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in createView; otherwise the handlers would keep receiving
        // events and touching views of a destroyed layout.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 每个频道一页；每次频道变化都换一个新的适配器，旧的频道页随之移除
     */
    private static class ChannelPagerAdapter extends FragmentStatePagerAdapter {
        private List<ChannelItemBean> channelList;

        ChannelPagerAdapter(FragmentManager fm, List<ChannelItemBean> channelList) {
            super(fm);
            this.channelList = channelList;
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are chosen by exact channel name: "名医评选" gets HomeChannelFragment, and every
            // other name gets HomeNewChannelFragment.
            if ("名医评选".equals(channelList.get(position).getName())) {
                return HomeChannelFragment.newInstance(channelList.get(position));
            }
            return HomeNewChannelFragment.newInstance(channelList.get(position));
        }

        @Override
        public int getCount() {
            return channelList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return channelList.get(position).getName();
        }
    }
}
