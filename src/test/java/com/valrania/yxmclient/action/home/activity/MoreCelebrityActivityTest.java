/*
 * Drives the celebrity list end to end through the UI and checks results against the fake server's
 * store. A logged-in user opens the list from the first page of the home banner, narrows it with
 * the kind filter, follows one entry, then moves into the search screen. Two later launches of
 * that screen read back the search history written there, so the steps must run in this order.
 */
package com.valrania.yxmclient.action.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.activity.DoctorDetailActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.view.TagFlowLayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * 美丽大咖 from the home banner: by followers or articles, by kind, following one, and searching
 * them with the history of opened results, which 清除 empties for good.
 */
public class MoreCelebrityActivityTest extends AppTestBase {

    @Test
    public void listFilterFollowAndSearch() {
        // Logging in first lets the follow step below reach the server as this account.
        loginAs("13800138001", "123456");
        HomeActivity home = launch(HomeActivity.class, null);
        row((RecyclerView) home.findViewById(R.id.rv_home_banner), 0).findViewById(R.id.banner_menu3).performClick();
        MoreCelebrityActivity more = launchNext(home, MoreCelebrityActivity.class);
        RecyclerView list = more.findViewById(R.id.rv_doc_list);
        // Unfiltered, the list holds five entries; the kind filter below cuts it to three.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("广州丽颜医疗美容医院", name(row(list, 0), R.id.tv_nike));

        // only the doctors
        click(more, R.id.filt_project_lay);
        // Row 4 of the kind list is the doctors-only choice; settle() runs before the count is
        // read so the filtered list is the one counted.
        row((RecyclerView) more.findViewById(R.id.rv_content_list), 4).performClick();
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("王丽华", name(row(list, 0), R.id.tv_nike));

        // following 陈志明
        row(list, 1).findViewById(R.id.iv_atten).performClick();
        settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The store must show the follow, not just the toast: user 7's fansNum reads 98
        // afterwards.
        assertEquals("98", server.getStore().find("users", "7").get("fansNum").getAsString());

        click(more, R.id.iv_title_right);
        SearchBigShotsActivity search = launchNext(more, SearchBigShotsActivity.class);
        // Searching with an empty box is refused with a toast and opens no results.
        click(search, R.id.lay_title_right);
        assertEquals("请输入关键字查询", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_title)).setText("陈志明");
        click(search, R.id.lay_title_right);
        FrameLayout content = search.findViewById(R.id.fl_record_content);
        RecyclerView results = (RecyclerView) content.findViewById(R.id.rv_collect_list);
        // Only one entry matches the keyword, so row 0 is the result whose click is checked.
        assertEquals(1, results.getAdapter().getItemCount());
        View found = row(results, 0);
        assertEquals("陈志明", name(found, R.id.higher_name));
        found.performClick();
        Intent doctor = nextStarted(search);
        assertEquals(DoctorDetailActivity.class.getName(), doctor.getComponent().getClassName());
        // The doctor page is keyed by recordId, here 7, the same user whose fans count the follow
        // raised.
        assertEquals("7", doctor.getStringExtra("recordId"));

        // A fresh launch reads the history back, and the opened result heads the tag list.
        SearchBigShotsActivity again = launch(SearchBigShotsActivity.class, null);
        TagFlowLayout records = again.findViewById(R.id.tfl_records);
        assertNotNull(records);
        assertEquals("陈志明", ((TextView) records.getChildAt(0)).getText().toString());
        click(again, R.id.iv_record_delete);
        // 清除 empties the tags at once; the second fresh launch shows the saved history was erased
        // as well.
        assertEquals(0, records.getChildCount());
        records = launch(SearchBigShotsActivity.class, null).findViewById(R.id.tfl_records);
        assertEquals(0, records.getChildCount());
    }

    /**
     * Reads the text of the TextView with the given id inside one list row.
     */
    private static String name(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
