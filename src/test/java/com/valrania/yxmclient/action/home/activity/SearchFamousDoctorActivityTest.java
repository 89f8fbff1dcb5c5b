/*
 * Drives the doctor search reached from the ranking channel of the home tab as a logged-in user.
 * It first checks the title bar of the activity page reached from the same ranking row. The search
 * screen is then used twice through searchFor: once to cast a vote and once to open a doctor. A
 * fresh launch afterwards shows that only the opened doctor entered the history.
 */
package com.valrania.yxmclient.action.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * 搜索名医 from the 名医评选 channel: searching by name, voting once, a second search from the
 * results page, and the history of opened doctors, which 清除 empties; the channel's 活动详情 page.
 */
public class SearchFamousDoctorActivityTest extends AppTestBase {

    @Test
    public void searchVoteAndHistory() {
        loginAs("13800138000", "123456");
        HomeActivity home = launch(HomeActivity.class, null);
        ((ViewPager) home.findViewById(R.id.vp_home_channel)).setCurrentItem(4);
        settle();
        Fragment homeTab = home.getSupportFragmentManager().getFragments().get(0);
        RecyclerView ranking = null;
        for (Fragment channel : homeTab.getChildFragmentManager().getFragments()) {
            if (channel.getUserVisibleHint()) {
                ranking = channel.getView().findViewById(R.id.rv_home_list);
            }
        }
        // 活动详情 has no share icon; 收藏 stays at the right
        row(ranking, 0).findViewById(R.id.iv_activity_detail).performClick();
        View collect = launchNext(home, ActiveDetailActivity.class).findViewById(R.id.iv_title_right1);
        // With no share icon, the right edge of the 收藏 icon meets its parent's width.
        assertEquals(((View) collect.getParent()).getWidth(), collect.getRight());
        row(ranking, 0).findViewById(R.id.iv_search_doc).performClick();
        SearchFamousDoctorActivity search = launchNext(home, SearchFamousDoctorActivity.class);
        click(search, R.id.lay_title_right);
        assertEquals("请输入关键字查询", ShadowToast.getTextOfLatestToast());

        // A single character is enough to match one doctor by name.
        searchFor(search, "陈");
        RecyclerView results = search.findViewById(R.id.fl_record_content).findViewById(R.id.rv_collect_list);
        assertEquals(1, results.getAdapter().getItemCount());
        View doctor = row(results, 0);
        assertEquals("陈志明 副主任医师", text(doctor, R.id.tv_name_title));
        doctor.findViewById(R.id.tv_vote).performClick();
        settle();
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        // The vote shows at once on the row as 2票, and the store's doctorVotes grows to four rows.
        assertEquals("2票", text(doctor, R.id.tv_vote_count));
        assertEquals(4, server.getStore().all("doctorVotes").size());

        searchFor(search, "李婷");
        assertEquals("李婷 主治医师", text(row(results, 0), R.id.tv_name_title));
        row(results, 0).performClick();
        Intent home8 = nextStarted(search);
        // Opening a result starts a screen keyed by userId; 李婷 is user 8.
        assertEquals("8", home8.getStringExtra("userId"));

        SearchFamousDoctorActivity again = launch(SearchFamousDoctorActivity.class, null);
        // Only 李婷 was opened, so the history holds one record; voting for 陈志明 added none.
        assertEquals(1, ((ListView) again.findViewById(R.id.lv_records)).getCount());
        click(again, R.id.tv_clear);
        assertEquals(0, ((ListView) again.findViewById(R.id.lv_records)).getCount());
    }

    /**
     * Types keyWords into the title box, replacing what it held, and taps the search button.
     */
    private static void searchFor(SearchFamousDoctorActivity search, String keyWords) {
        ((EditText) search.findViewById(R.id.search_title)).setText(keyWords);
        click(search, R.id.lay_title_right);
    }
}
