/*
 * Walks the diary list opened from the home banner's first shortcut. It checks the default order,
 * the re-sort by heat and the detail intent, then a load-more past the last page, then the
 * two-level project filter applied twice. The second filter pass reuses the rv_content_list found
 * in the first pass.
 */
package com.valrania.yxmclient.action.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.activity.DiaryDetailActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * 更多美颜记 from the home banner's 变美日记: newest or hottest first, narrowed to a project, paged.
 */
public class MoreDiaryActivityTest extends AppTestBase {

    @Test
    public void diariesSortFilterAndPage() {
        HomeActivity home = launch(HomeActivity.class, null);
        row((RecyclerView) home.findViewById(R.id.rv_home_banner), 0).findViewById(R.id.banner_menu1).performClick();
        MoreDiaryActivity more = launchNext(home, MoreDiaryActivity.class);
        RecyclerView list = more.findViewById(R.id.rv_diary_list);
        // Three diaries are shown unfiltered, newest first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("换季皮肤特别干，打了一次水光针，上妆服帖多了。", content(list, 0));

        click(more, R.id.filt_hot);
        assertEquals("纠结了两年终于去做了双眼皮，陈医生设计的眼型很自然。", content(list, 0));
        row(list, 0).performClick();
        Intent detail = nextStarted(more);
        assertEquals(DiaryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // DiaryDetailActivity is keyed by diaryId; the hottest diary is store diary 2.
        assertEquals("2", detail.getStringExtra("diaryId"));

        ((SwipeToLoadLayout) more.findViewById(R.id.stl_refresh)).setLoadingMore(true);
        settle();
        assertEquals("没有更多美颜记了", ShadowToast.getTextOfLatestToast());

        // 整形手术 -> 双眼皮, then 隆鼻 which has none
        click(more, R.id.filt_project_lay);
        // Row 2 of the title list is the 整形手术 group; in its content list, row 0 is 双眼皮 and row 1
        // is 隆鼻.
        row((RecyclerView) more.findViewById(R.id.rv_title_list), 2).performClick();
        RecyclerView projects = more.findViewById(R.id.rv_content_list);
        row(projects, 0).performClick();
        settle();
        assertEquals("双眼皮", ((TextView) more.findViewById(R.id.filt_project)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        click(more, R.id.filt_project_lay);
        row(projects, 1).performClick();
        settle();
        // An empty result still replaces the list, leaving zero rows, and shows 暂无数据.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the diary text of the row at position.
     */
    private static String content(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.diary_content)).getText().toString();
    }
}
