/*
 * Exercises the current home tab inside HomeActivity against the fake server. The first test
 * checks the channel tabs and the recommend feed, then inserts one newer information for the
 * pull-down refresh and twelve older ones for load-more. The second test switches the channel
 * pager to the hot page and the doctor-ranking page. The third removes a doctor so the ranking has
 * two, and restores it in a finally block. channelList finds each channel's list through the
 * visible child fragment of the home tab.
 */
package com.valrania.yxmclient.action.home.fragment.newHomeFragment;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.home.activity.MoreCelebrityActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab: channel tabs from the server, the recommend channel's feed with its banner and
 * shortcuts, pulling down for what came out since, loading more, the hot channel and the
 * doctor-ranking channel.
 */
public class HomeFeedTest extends AppTestBase {

    @Test
    public void recommendChannelShowsFeedRefreshesAndLoadsMore() {
        HomeActivity home = launch(HomeActivity.class, null);
        TabLayout tabs = home.findViewById(R.id.tab_home_channel);
        // The server's channels give five tabs, with 推荐 first and 名医评选 fifth.
        assertEquals(5, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("名医评选", tabs.getTabAt(4).getText());

        // informations and diaries, newest first
        RecyclerView feed = channelList(home);
        // Seven feed rows, informations and diaries ordered by date; row 0 is an information and
        // row 3 a diary, each drawn with its own text id.
        assertEquals(7, feed.getAdapter().getItemCount());
        assertEquals("夏季补水攻略：别让空调房偷走你的水分", text(row(feed, 0), R.id.diary_content3));
        assertEquals("换季皮肤特别干，打了一次水光针，上妆服帖多了。", text(row(feed, 3), R.id.diary_content));
        row(feed, 0).performClick();
        assertEquals(InformationDetailActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // the channel's banner shows above the tabs with the shortcuts
        RecyclerView banner = home.findViewById(R.id.rv_home_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        row(banner, 0).findViewById(R.id.banner_menu3).performClick();
        assertEquals(MoreCelebrityActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // pulling down brings what came out since, above a "seen up to here" row
        JsonObject info = new JsonObject();
        info.addProperty("userId", "6");
        info.addProperty("itemId", "2");
        info.addProperty("title", "光子嫩肤后多久能晒太阳？");
        // A createtime in 2099 makes this the newest item, so pulling down fetches it.
        info.addProperty("createtime", "2099-01-01 00:00:00");
        info.addProperty("commentNum", "0");
        server.getStore().insert("informations", info);
        ((SwipeToLoadLayout) home.findViewById(R.id.stl_home_refresh)).setRefreshing(true);
        settle();
        // 7 rows, plus the new item, plus the seen-up-to-here row, make 9, with the new item on
        // top.
        assertEquals(9, feed.getAdapter().getItemCount());
        assertEquals("光子嫩肤后多久能晒太阳？", text(row(feed, 0), R.id.diary_content3));

        // loading more appends the next page, then says there is nothing left
        for (int i = 0; i < 12; i++) {
            JsonObject old = info.deepCopy();
            old.remove("id");
            old.addProperty("title", "往期资讯" + i);
            // Dates from 2016-01-10 to 2016-01-21 sort these after everything already shown, so
            // only load-more can bring them.
            old.addProperty("createtime", "2016-01-" + (10 + i) + " 08:00:00");
            server.getStore().insert("informations", old);
        }
        // The feed's parent is the load-more layout, separate from stl_home_refresh, which is used
        // for pulling down.
        SwipeToLoadLayout more = (SwipeToLoadLayout) ((View) feed.getParent());
        more.setLoadingMore(true);
        settle();
        // The first load-more adds ten rows: 9 becomes 19.
        assertEquals(19, feed.getAdapter().getItemCount());
        more.setLoadingMore(true);
        settle();
        // The second load-more adds nothing and shows the end toast.
        assertEquals(19, feed.getAdapter().getItemCount());
        assertEquals("已加载完全部资讯了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotAndDoctorChannels() {
        HomeActivity home = launch(HomeActivity.class, null);
        ViewPager pager = home.findViewById(R.id.vp_home_channel);
        pager.setCurrentItem(3);
        settle();
        // the most read first
        RecyclerView hot = channelList(home);
        // The hot channel, page 3, leads with the most-read article.
        assertEquals("全切还是埋线？双眼皮术式怎么选", text(row(hot, 0), R.id.diary_content3));

        pager.setCurrentItem(4);
        settle();
        RecyclerView list = channelList(home);
        // Four rows: a header showing the top doctors, then one row per doctor starting at row 1.
        assertEquals(4, list.getAdapter().getItemCount());
        View header = row(list, 0);
        assertEquals("王丽华 主任医师", text(header, R.id.tv_first_name));
        assertEquals("陈志明 副主任医师", text(header, R.id.tv_second_name));
        assertEquals("王丽华 主任医师", text(row(list, 1), R.id.tv_name_title));
    }

    @Test
    public void doctorChannelWithTwoDoctorsLeavesThirdVoteAlone() {
        // The vote rows are counted first, so the final check can show that no vote was stored.
        int votes = server.getStore().all("doctorVotes").size();
        JsonObject third = server.getStore().find("doctors", "3");
        // Doctor 3 is removed so the header has no third doctor; the finally block inserts the
        // same object back even if an assertion fails.
        server.getStore().delete("doctors", "3");
        try {
            loginAs("13800138001", "123456");
            HomeActivity home = launch(HomeActivity.class, null);
            ((ViewPager) home.findViewById(R.id.vp_home_channel)).setCurrentItem(4);
            settle();
            View header = row(channelList(home), 0);
            header.findViewById(R.id.tv_third_vote).performClick();
            settle();
            // With no third doctor the button keeps its label 投票, and doctorVotes keeps its size.
            assertEquals("投票", text(header, R.id.tv_third_vote));
            assertEquals(votes, server.getStore().all("doctorVotes").size());
        } finally {
            server.getStore().insert("doctors", third);
        }
    }

    /**
     * Returns rv_home_list from the first child fragment of the home tab (fragment 0) whose
     * user-visible hint is set; if there is none, it fails with an AssertionError.
     */
    public static RecyclerView channelList(HomeActivity home) {
        Fragment homeTab = home.getSupportFragmentManager().getFragments().get(0);
        for (Fragment channel : homeTab.getChildFragmentManager().getFragments()) {
            if (channel.getUserVisibleHint()) {
                return channel.getView().findViewById(R.id.rv_home_list);
            }
        }
        throw new AssertionError("no channel shown");
    }
}
