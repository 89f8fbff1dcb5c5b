/*
 * Drives the organization tab's search screen against the test server's store. The first test
 * enters from the home screen, searches twice, opens one hospital row and one doctor row, and then
 * relaunches the search screen with the same intent to check the history of opened results. The
 * second test writes one history record straight into the local database and checks how the
 * records fragment filters it by the typed text. searchFor, fragmentView and row find fields and
 * the child fragments of the fragment tagged "results" by id and tag, so those ids and tags must
 * stay in step with the screens.
 */
package com.valrania.yxmclient.action.organization.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.organization.fragment.OrgFragment;
import com.valrania.yxmclient.action.organization.fragment.SearchDoctorListFragment;
import com.valrania.yxmclient.action.organization.fragment.SearchHospListFragment;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.utils.RecordSQLiteOpenHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * 机构 -> 搜索: results for hospitals and doctors from the server's store, a second search from the
 * results page, and the history of opened results.
 */
public class SearchTest extends AppTestBase {

    @Test
    public void searchShowsResultsAndKeepsHistory() {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_4);
        // Index 3 must hold the fragment opened by rb_4; the class check makes a reordering fail
        // here rather than at a later lookup.
        Fragment org = home.getSupportFragmentManager().getFragments().get(3);
        assertEquals(OrgFragment.class, org.getClass());
        org.getView().findViewById(R.id.lay_title_right).performClick();
        // The intent is kept so that the history check later reopens the search screen exactly as
        // the home screen did.
        Intent intent = nextStarted(home);
        SearchDoctorActivity search = launch(SearchDoctorActivity.class, intent);
        // This is checked before any search, while this test's history is still empty.
        assertEquals("暂时没有搜索记录", text(search.findViewById(R.id.fl_record_content), R.id.tv_hint));

        // Pressing the title's right action with an empty box must only warn and not search.
        click(search, R.id.lay_title_right);
        assertEquals("请输入关键字查询", ShadowToast.getTextOfLatestToast());

        searchFor(search, "丽颜");
        assertEquals("广州丽颜医疗美容医院", text(row(search, SearchHospListFragment.class, 0), R.id.hosp_name));
        // The same search also fills the doctor page, with two matches.
        assertEquals(2, ((RecyclerView) fragmentView(search, SearchDoctorListFragment.class)
                .findViewById(R.id.rv_doc_list)).getAdapter().getItemCount());
        row(search, SearchHospListFragment.class, 0).performClick();
        // Opening a result passes its record id on, and the hospital row carries id 1.
        assertEquals("1", nextStarted(search).getStringExtra("recordId"));

        // a second search from the results page runs again with the new keyword
        searchFor(search, "陈志明");
        assertEquals("暂时没有相关医院", text(fragmentView(search, SearchHospListFragment.class), R.id.tv_hint));
        // When no hospital matches, the pager moves to item 1, the doctor page.
        assertEquals(1, ((ViewPager) search.findViewById(R.id.id_viewpager)).getCurrentItem());
        assertEquals("陈志明", text(row(search, SearchDoctorListFragment.class, 0), R.id.doc_name));
        row(search, SearchDoctorListFragment.class, 0).performClick();
        assertEquals("2", nextStarted(search).getStringExtra("recordId"));

        // the history lists both, newest first, and opens each detail page again
        SearchDoctorActivity again = launch(SearchDoctorActivity.class, intent);
        ListView records = again.findViewById(R.id.lv_records);
        // There are two entries, one for each opened row, even though two searches were made.
        assertEquals(2, records.getCount());
        // Row 0 must be the doctor from the second search and row 1 the hospital from the first,
        // each opening its own detail activity.
        shadowOf(records).performItemClick(0);
        Intent doctor = nextStarted(again);
        assertEquals(DoctorDetailActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("2", doctor.getStringExtra("recordId"));
        shadowOf(records).performItemClick(1);
        assertEquals(HospitalDetailActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void historyComesBackWhenTheTypedTextMatchesAgain() {
        // The screen is launched with a null intent, so this test does not depend on arriving from
        // the home screen.
        SearchDoctorActivity search = launch(SearchDoctorActivity.class, null);
        // The record is written directly through the SQLite helper rather than by opening a
        // result, so only the filtering of history is tested.
        new RecordSQLiteOpenHelper(search).insertData("", "广州丽颜医疗美容医院", "1");
        View records = search.getSupportFragmentManager().findFragmentByTag("records").getView();
        EditText box = search.findViewById(R.id.search_title);
        // A keyword that matches no stored record shows the empty layout.
        box.setText("陈志明");
        assertEquals(View.VISIBLE, records.findViewById(R.id.no_data_layout).getVisibility());
        // Part of the stored name matches, so the single record returns, the empty layout hides
        // and the clear action shows.
        box.setText("丽颜");
        assertEquals(1, ((ListView) records.findViewById(R.id.lv_records)).getCount());
        assertEquals(View.GONE, records.findViewById(R.id.no_data_layout).getVisibility());
        assertEquals("清空", text(records, R.id.tv_clear));
    }

    /**
     * Types the keyword and presses the same title action a user would, so the search runs through
     * the screen's own handler.
     */
    private static void searchFor(SearchDoctorActivity search, String keyWords) {
        ((EditText) search.findViewById(R.id.search_title)).setText(keyWords);
        click(search, R.id.lay_title_right);
    }

    /**
     * Returns the view of the first child fragment of the given type inside the "results"
     * fragment, and throws an AssertionError naming the type when there is none, so no null shows
     * up later.
     */
    private static View fragmentView(SearchDoctorActivity search, Class<? extends Fragment> type) {
        Fragment results = search.getSupportFragmentManager().findFragmentByTag("results");
        for (Fragment fragment : results.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Both result fragments use the rv_doc_list id for their list, so one helper serves hospitals
     * and doctors.
     */
    private static View row(SearchDoctorActivity search, Class<? extends Fragment> type, int position) {
        return row((RecyclerView) fragmentView(search, type).findViewById(R.id.rv_doc_list), position);
    }
}
