/*
 * Runs a home search through the record screen and the result screen. A keyword launches
 * HomeSearchActivity, whose four fragments each list their own kind of result, reached by
 * switching the tabs. A search with no hits shows a hint over the old rows, an empty box only
 * shows a toast, and each keyword searched is kept in the history, newest first, until it is
 * cleared.
 */
package com.valrania.yxmclient.action.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.fragment.searchFragments.SearchDiaryFragment;
import com.valrania.yxmclient.action.home.fragment.searchFragments.SearchTieziFragment;
import com.valrania.yxmclient.action.home.fragment.searchFragments.SearchTuanFragment;
import com.valrania.yxmclient.action.home.fragment.searchFragments.SearchZixunFragment;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.view.TagFlowLayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * 首页搜索: an empty keyword is refused, a keyword is kept in the history and searched in articles,
 * group buys, posts and diaries; the history can be cleared.
 */
public class HomeSearchActivityTest extends AppTestBase {

    @Test
    public void searchFindsEachKindAndKeepsHistory() {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.lay_home_search);
        HomeSearchRecordActivity records = launchNext(home, HomeSearchRecordActivity.class);
        // With no history the record screen shows a hint.
        assertEquals("暂时没有搜索记录", ((TextView) records.findViewById(R.id.tv_hint)).getText().toString());
        click(records, R.id.lay_title_right);
        // Searching with an empty box is refused with a toast.
        assertEquals("请输入关键字查询", ShadowToast.getTextOfLatestToast());

        ((EditText) records.findViewById(R.id.search_title)).setText("双眼皮");
        click(records, R.id.lay_title_right);
        HomeSearchActivity search = launchNext(records, HomeSearchActivity.class);
        // The results open on the articles page.
        assertEquals("全切还是埋线？双眼皮术式怎么选", text(row(results(search, SearchZixunFragment.class), 0), R.id.message_content));
        // Each tab shows its own fragment's list: one group buy and two posts for this keyword.
        click(search, R.id.tv_tuangou);
        assertEquals(1, results(search, SearchTuanFragment.class).getAdapter().getItemCount());
        click(search, R.id.tv_tiezi);
        assertEquals(2, results(search, SearchTieziFragment.class).getAdapter().getItemCount());
        click(search, R.id.tv_diary);
        assertEquals("纠结了两年终于去做了双眼皮，陈医生设计的眼型很自然。",
                text(row(results(search, SearchDiaryFragment.class), 0), R.id.diary_content));

        // nothing found covers the old rows, and an empty box is refused
        ((EditText) search.findViewById(R.id.search_title)).setText("隆胸");
        click(search, R.id.lay_title_right);
        View diaryPage = fragment(search, SearchDiaryFragment.class).getView();
        assertEquals("暂时没有相关美颜记", text(diaryPage, R.id.tv_hint));
        // The old rows are still in the list but covered by the hint, so tapping over them starts
        // nothing.
        tapOver(diaryPage, row(results(search, SearchDiaryFragment.class), 0));
        assertNull(nextStarted(search));
        ((EditText) search.findViewById(R.id.search_title)).setText("");
        click(search, R.id.lay_title_right);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        HomeSearchRecordActivity again = launch(HomeSearchRecordActivity.class, null);
        TagFlowLayout history = again.findViewById(R.id.tfl_records);
        // Two history entries, the latest keyword first.
        assertEquals(2, history.getChildCount());
        assertEquals("隆胸", ((TextView) history.getChildAt(0)).getText().toString());
        // Clearing empties the shown tags, and a freshly launched record screen shows the empty
        // hint again.
        click(again, R.id.iv_record_delete);
        assertEquals(0, history.getChildCount());
        assertEquals("暂时没有搜索记录", ((TextView) launch(HomeSearchRecordActivity.class, null).findViewById(R.id.tv_hint)).getText().toString());
    }

    private static Fragment fragment(HomeSearchActivity search, Class<? extends Fragment> type) {
        // Returns the first fragment of the given type and fails the test if there is none.
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView results(HomeSearchActivity search, Class<? extends Fragment> type) {
        // Every search page keeps its results in a list with the same id.
        return fragment(search, type).getView().findViewById(R.id.rv_collect_list);
    }
}
