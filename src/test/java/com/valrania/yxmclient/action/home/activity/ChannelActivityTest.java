/*
 * Checks channel management from the home screen. Tiles move between the selected and candidate
 * grids only after the title button turns on manage mode. A long press followed by touch events
 * drags a tile to the front. Finishing starts the home screen again and keeps the selection in
 * ChannelControler, and a fresh HomeActivity shows its tabs in that order. The tap helper idles
 * the main looper for a second so that each move's animation completes before the grids are read.
 */
package com.valrania.yxmclient.action.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.valrania.greendao.ChannelItemBean;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.logic.ChannelControler;
import com.valrania.yxmclient.base.MyApp;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/**
 * 选择兴趣: removing a channel, adding one from the candidates and dragging one to the front;
 * the home tab shows the new channels in their order, also after a restart.
 */
public class ChannelActivityTest extends AppTestBase {

    @Test
    public void addRemoveAndReorderAreKept() {
        HomeActivity home = launch(HomeActivity.class, null);
        home.findViewById(R.id.lay_channel_manage).performClick();
        ChannelActivity channels = launchNext(home, ChannelActivity.class);
        GridView selected = channels.findViewById(R.id.selectGrid);
        GridView candidates = channels.findViewById(R.id.unSelectGrid);
        // The starting split: five selected channels and four candidates.
        assertEquals(5, selected.getCount());
        assertEquals(4, candidates.getCount());

        // tiles move only in manage mode
        tap(selected, 1);
        assertEquals(5, selected.getCount());
        click(channels, R.id.lay_title_right);
        assertEquals("完成", ((TextView) channels.findViewById(R.id.tv_title_right)).getText().toString());

        // In manage mode, tapping selected tile 3 moves it to the end of the candidates, position
        // 4 among five.
        tap(selected, 3);
        assertEquals(4, selected.getCount());
        assertEquals("热点", name(candidates, 4));
        // Tapping the first candidate appends it to the selected grid, which returns to five
        // tiles.
        tap(candidates, 0);
        assertEquals("护肤", name(selected, 4));

        // a long press on 名医评选 and dragging it onto the first tile moves it to the front
        View dragged = selected.getChildAt(3);
        // The long-click listener is called directly to start the drag on tile 3, which is 名医评选
        // after the moves above.
        selected.getOnItemLongClickListener().onItemLongClick(selected, dragged, 3, 3);
        View first = selected.getChildAt(0);
        // A move then an up on the first tile's corner drops the dragged tile there, putting it at
        // position 0.
        touch(selected, MotionEvent.ACTION_MOVE, first.getLeft() + 1, first.getTop() + 1);
        touch(selected, MotionEvent.ACTION_UP, first.getLeft() + 1, first.getTop() + 1);
        assertEquals("名医评选", name(selected, 0));

        click(channels, R.id.lay_title_right);
        assertEquals(HomeActivity.class.getName(), nextStarted(channels).getComponent().getClassName());
        // Finishing saves the selection: five channels, with the dragged one first.
        List<ChannelItemBean> kept = ChannelControler.getInstance(MyApp.getAppContext()).getSelectData();
        assertEquals(5, kept.size());
        assertEquals("名医评选", kept.get(0).getName());

        HomeActivity restarted = launch(HomeActivity.class, null);
        TabLayout tabs = restarted.findViewById(R.id.tab_home_channel);
        assertEquals("名医评选", tabs.getTabAt(0).getText());
        assertEquals("推荐", tabs.getTabAt(1).getText());
        assertEquals("护肤", tabs.getTabAt(4).getText());
    }

    /**
     * Taps a tile and lets its move animation finish.
     */
    private static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Ten steps of 100 ms give the move animation a second of main-looper time.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void touch(GridView grid, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, which is enough for the grid's drag
        // handling to read the position.
        grid.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static String name(GridView grid, int position) {
        return ((ChannelItemBean) grid.getAdapter().getItem(position)).getName();
    }
}
