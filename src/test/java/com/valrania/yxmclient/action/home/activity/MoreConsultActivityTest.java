/*
 * Covers both article-list screens, each launched directly with no extras. The first test re-sorts
 * by heat, then narrows the list with a two-level project picker and checks the detail intent. In
 * that picker, a title list chooses the group and a content list chooses the project. The second
 * test picks one option of the hot filter and checks both the shorter list and the filter label.
 */
package com.valrania.yxmclient.action.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;

/**
 * 更多资讯, both versions: hottest first, narrowed to a project or to the last week, and opening
 * an article. (Nothing in the current home tab opens them: MoreConsultActivity is opened by the
 * old ChannelFragment's news list, MoreConsultActivity2 by HomeChannelFragment's "hots" title.)
 */
public class MoreConsultActivityTest extends AppTestBase {

    @Test
    public void articlesSortAndFilterByProject() {
        MoreConsultActivity more = launch(MoreConsultActivity.class, null);
        RecyclerView list = more.findViewById(R.id.rv_consult_list);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("夏季补水攻略：别让空调房偷走你的水分", title(list, 0, R.id.consult_big_title));
        // Tapping 热门 reorders the same four articles, putting a different one first.
        click(more, R.id.filt_hot);
        assertEquals("全切还是埋线？双眼皮术式怎么选", title(list, 0, R.id.consult_big_title));

        click(more, R.id.filt_project);
        // Row 1 of rv_title_list picks the project group and row 0 of rv_content_list picks the
        // project inside it; only one article matches.
        row((RecyclerView) more.findViewById(R.id.rv_title_list), 1).performClick();
        row((RecyclerView) more.findViewById(R.id.rv_content_list), 0).performClick();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent detail = nextStarted(more);
        assertEquals(InformationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the article as the extra "id", here 4.
        assertEquals("4", detail.getStringExtra("id"));
    }

    @Test
    public void hotArticlesOfTheLastWeek() {
        MoreConsultActivity2 more = launch(MoreConsultActivity2.class, null);
        RecyclerView list = more.findViewById(R.id.rv_consult_list);
        assertEquals(4, list.getAdapter().getItemCount());
        click(more, R.id.filt_hot_lay);
        FrameLayout filters = more.findViewById(R.id.filter_content_lay);
        // The hot options are the filter container's last child, so this lookup depends on the
        // order of views inside filter_content_lay.
        RecyclerView hot = (RecyclerView) filters.getChildAt(filters.getChildCount() - 1);
        row(hot, 2).performClick();
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("光子嫩肤前后要注意什么？医生一次讲清楚", title(list, 0, R.id.message_content));
        // Option 2 keeps two of the four articles, and its name replaces the filter label.
        assertEquals("本周热门", ((TextView) more.findViewById(R.id.filt_hot)).getText().toString());
    }

    /**
     * Reads the TextView with the given id in the row at position; the two screens use different
     * row ids for the title.
     */
    private static String title(RecyclerView list, int position, int id) {
        View row = row(list, position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
