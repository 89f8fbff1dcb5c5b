/*
 * Opens the search page from the shop tab's title button. searchFor then types into the title box
 * and taps the same button. Results are read from whichever GoodResultsFragment the search page
 * holds, located by results(). Launching the page again with the first intent checks that opening
 * goods 5 left one history record, and that this record reopens it.
 */
package com.valrania.yxmclient.action.shopping.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.shopping.fragment.GoodResultsFragment;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * 商城 -> 搜索: goods found by keyword, a second search from the results, no results, and the
 * history of opened goods.
 */
public class GoodsSearchTest extends AppTestBase {

    @Test
    public void searchAgainAndKeepHistory() {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_2);
        // Fragment 1 is the shop page shown by rb_2; its title-right button starts the search
        // page.
        home.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lay_title_right).performClick();
        Intent intent = nextStarted(home);
        SearchGoodActivity search = launch(SearchGoodActivity.class, intent);
        assertEquals("暂时没有搜索记录", ((TextView) search.findViewById(R.id.tv_hint)).getText().toString());
        // An empty keyword only toasts.
        click(search, R.id.lay_title_right);
        assertEquals("请输入关键字查询", ShadowToast.getTextOfLatestToast());

        searchFor(search, "水光");
        RecyclerView results = results(search).findViewById(R.id.rv_collect_list);
        assertEquals(1, results.getAdapter().getItemCount());
        // The RecyclerView taken after the first search is read again after the second, so both
        // searches fill the same list.
        searchFor(search, "双眼皮");
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("【韩式双眼皮 全切】定制眼型，术后自然不僵硬",
                ((TextView) row(results, 0).findViewById(R.id.tv_project_name)).getText().toString());
        row(results, 0).performClick();
        assertEquals("5", nextStarted(search).getStringExtra("goodsId"));
        // A keyword with no match shows the no-results hint in the results page.
        searchFor(search, "不存在的项目");
        assertEquals("暂时没有相关团购", ((TextView) results(search).findViewById(R.id.tv_hint)).getText().toString());

        SearchGoodActivity again = launch(SearchGoodActivity.class, intent);
        ListView records = again.findViewById(R.id.lv_records);
        // One record: the goods opened above.
        assertEquals(1, records.getCount());
        shadowOf(records).performItemClick(0);
        assertEquals("5", nextStarted(again).getStringExtra("goodsId"));
    }

    private static void searchFor(SearchGoodActivity search, String keyWords) {
        ((EditText) search.findViewById(R.id.search_title)).setText(keyWords);
        click(search, R.id.lay_title_right);
    }

    private static View results(SearchGoodActivity search) {
        // Scans every fragment of the search page and returns the view of the first
        // GoodResultsFragment; with none present, the test fails.
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GoodResultsFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no results page");
    }
}
