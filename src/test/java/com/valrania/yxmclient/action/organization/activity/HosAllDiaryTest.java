package com.valrania.yxmclient.action.organization.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * A hospital's diaries (HosAllDiaryActivity, opened with the extra "hosId"): the store's diaries
 * of that hospital, newest first; loading more past the end keeps them and says so.
 */
public class HosAllDiaryTest extends AppTestBase {

    @Test
    public void listsHospitalDiariesAndStopsAtEnd() {
        Intent intent = new Intent();
        intent.putExtra("hosId", "1");
        HosAllDiaryActivity diaries = launch(HosAllDiaryActivity.class, intent);
        RecyclerView list = diaries.findViewById(R.id.rv_collect_list);
        assertEquals("全部美颜记", text(diaries, R.id.tv_title));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Store.str(server.getStore().find("diaries", "3"), "content"), text(row(list, 0), R.id.diary_content));
        assertEquals(Store.str(server.getStore().find("diaries", "1"), "content"), text(row(list, 1), R.id.diary_content));

        diaries.onLoadMore();
        settle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
