/*
 * Tests the older channel page by adding it to HomeActivity by hand through open(), which also
 * shows that no adapter exists until the page is made visible. One test covers the recommend
 * channel's header sections and its goods paging, inserting goods to force a second page and
 * deleting them afterwards. The other covers a non-recommend channel's doctors, its end-of-goods
 * toast and a refresh that re-reads page 1 after a store edit. Row 0 of the list is the header,
 * and goods follow from row 1.
 */
package com.valrania.yxmclient.action.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrania.greendao.ChannelItemBean;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/**
 * The older home channel page (ChannelFragment, hosted by HomeActivity): it loads only once
 * shown; the recommend channel draws banners, activities, news, diaries and goods and loads more
 * goods; another channel draws its doctors, stops at the end of its goods and refreshes from page 1.
 */
public class ChannelFragmentTest extends AppTestBase {

    @Test
    public void recommendChannelShowsFeedAndLoadsNextGoodsPage() {
        View page = open("1", "推荐");
        ListView list = page.findViewById(R.id.lv_project);
        View head = row(list, 0);
        assertEquals(View.VISIBLE, head.findViewById(R.id.banner1).getVisibility());
        // the activities not yet over, in pairs
        AbsListView activities = head.findViewById(R.id.gv_banner_container);
        // Two activity cells are shown; the second child of cell 1 holds its title.
        assertEquals(2, activities.getCount());
        assertEquals("会员生日月专享", ((TextView) ((ViewGroup) row(activities, 1)).getChildAt(1)).getText().toString());
        ListView news = head.findViewById(R.id.wlv_news_container);
        // The news block shows one row per category, 皮肤 first and then 整形.
        assertEquals("皮肤", text(row(news, 0), R.id.tv_news_title));
        assertEquals("整形", text(row(news, 1), R.id.tv_news_title));
        View diaries = row((ListView) head.findViewById(R.id.wlv_case_container), 0);
        assertEquals("美丽日志", text(diaries, R.id.tv_case_title));
        assertEquals(2, ((ListView) diaries.findViewById(R.id.lv_case_container)).getCount());
        // Seven rows: the header plus six goods from the store.
        assertEquals(7, list.getCount());
        assertEquals("【光子嫩肤 全面部】改善肤色暗沉，淡化细纹和红血丝", text(row(list, 1), R.id.tv_project_name));

        // five more goods make an eleventh, which the second page brings; a third page is empty
        List<String> added = new ArrayList<>();
        // Each copy of goods 1 loses its id so that insert assigns a new one; added keeps the new
        // ids for the cleanup below.
        for (int i = 0; i < 5; i++) {
            JsonObject goods = server.getStore().find("goods", "1").deepCopy();
            goods.remove("id");
            goods.addProperty("proName", "新品" + i);
            added.add(Store.str(server.getStore().insert("goods", goods), "id"));
        }
        SwipeToLoadLayout refresh = page.findViewById(R.id.stl_refresh);
        refresh.setLoadingMore(true);
        settle();
        // Eleven goods at ten per page leave one for page 2, so 7 + 1 = 8 rows, and row 7 is 新品4,
        // the last one inserted.
        assertEquals(8, list.getCount());
        assertEquals("新品4", ((GoodsBean) list.getItemAtPosition(7)).proName);
        refresh.setLoadingMore(true);
        settle();
        // Page 3 comes back empty, so the toast shows and the row count stays at 8.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(8, list.getCount());
        // The copies are deleted by id, so the goods table holds its original six again.
        for (String id : added) {
            server.getStore().delete("goods", id);
        }
    }

    @Test
    public void otherChannelShowsDoctorsStopsAtEndAndRefreshes() {
        View page = open("2", "皮肤");
        ListView list = page.findViewById(R.id.lv_project);
        View head = row(list, 0);
        // Non-recommend channels hide the recommend banner and show the doctor block instead.
        assertEquals(View.GONE, head.findViewById(R.id.recommend_banner).getVisibility());
        ListView doctors = head.findViewById(R.id.wlv_doc_container);
        assertEquals(3, doctors.getCount());
        assertEquals("王丽华", text(row(doctors, 0), R.id.doc_name));
        assertEquals("皮肤日志", text(row((ListView) head.findViewById(R.id.wlv_case_container), 0), R.id.tv_case_title));
        // The same seven rows as the recommend channel: the header and six goods.
        assertEquals(7, list.getCount());

        SwipeToLoadLayout refresh = page.findViewById(R.id.stl_refresh);
        refresh.setLoadingMore(true);
        settle();
        // Here the first page already holds every goods item, so loading more shows this channel's
        // own end toast and adds no rows.
        assertEquals("没有更多特卖了~", ShadowToast.getTextOfLatestToast());
        assertEquals(7, list.getCount());

        // pulling down asks for page 1 again and replaces the goods with the store's
        JsonObject changes = new JsonObject();
        changes.addProperty("proName", "水光针 限时体验");
        // Renaming goods 2 in the store makes the refresh visible in the list.
        server.getStore().update("goods", "2", changes);
        refresh.setRefreshing(true);
        settle();
        assertEquals(7, list.getCount());
        // Row 2 is the second goods row; the count stays at 7, so the refresh replaced page 1
        // rather than appending to it.
        assertEquals("水光针 限时体验", ((GoodsBean) list.getItemAtPosition(2)).proName);
    }

    /**
     * Adds the channel's page to HomeActivity, where it waits, then makes it visible.
     */
    private static View open(String id, String name) {
        HomeActivity home = launch(HomeActivity.class, null);
        ChannelFragment channel = ChannelFragment.newInstance(new ChannelItemBean(id, name, "1"));
        // commitNow attaches the page synchronously, so its view exists for the lookup on the next
        // line.
        home.getSupportFragmentManager().beginTransaction().add(R.id.content, channel).commitNow();
        ListView list = channel.getView().findViewById(R.id.lv_project);
        // Before the visible hint is set the page has loaded nothing, so its list has no adapter.
        assertNull(list.getAdapter());
        // Marking the page visible starts the load; settle() then lets the replies fill the list.
        channel.setUserVisibleHint(true);
        settle();
        return channel.getView();
    }
}
