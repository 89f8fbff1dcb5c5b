package com.valrania.yxmclient.action.home.fragment.newHomeFragment;

import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.valrania.yxmclient.action.home.logic.ChannelControler;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.ChannelItemsResult;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.EventType;
import com.valrania.yxmclient.utils.PDFConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页（HomeActivity 第一个标签）：标题栏有当前城市（点开选择城市）和搜索框，下面是频道标签和
 * 每个已选频道一页的 HomeNewChannelFragment。频道取本地已选频道，没有时从服务器取默认频道存下；
 * 从选择兴趣页回来时按新的已选频道重建标签。
 */
public class HomeNewFragment extends BaseFragment {

    private static final int REQUEST_CHANNEL = 1;

    private TextView tvTitleLeft;
    private TabLayout tabHomeChannel;
    private ViewPager vpHomeChannel;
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
                startActivityForResult(new Intent(mContext, ChannelActivity.class), REQUEST_CHANNEL);
            }
        });
        EventBus.getDefault().register(this);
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
            showLoadingDialog();
            HomeLogic.getInstance().getNewHoneItem(this);
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        ChannelItemsResult channelItemsResult = (ChannelItemsResult) req.getData();
        if (channelItemsResult.defaultItems != null && channelItemsResult.defaultItems.size() > 0) {
            ChannelControler channelControler = ChannelControler.getInstance(mContext);
            for (ChannelItemBean channelItemBean : channelItemsResult.defaultItems) {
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
        if (isSameChannels(channels, selectData)) {
            return;
        }
        channels = new ArrayList<>(selectData);
        // 频道页只在第一次可见时绑定视图并加载，所以所有频道页都留在内存里，不销毁视图
        vpHomeChannel.setOffscreenPageLimit(Math.max(1, channels.size()));
        vpHomeChannel.setAdapter(new ChannelPagerAdapter(getChildFragmentManager(), channels));
        tabHomeChannel.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabHomeChannel.setupWithViewPager(vpHomeChannel);
    }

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
            loadChannels();
        }
    }

    /**
     * 城市变化：更新标题栏城市，各频道页自己收到同一事件后重新加载
     */
    @Subscribe
    public void onEventMainThread(EventType eventType) {
        switch (eventType) {
            case CHANGE_CITY:
                if (tvTitleLeft != null) {
                    tvTitleLeft.setText(PDFConfig.getInstance().getLastLoca()[0]);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
