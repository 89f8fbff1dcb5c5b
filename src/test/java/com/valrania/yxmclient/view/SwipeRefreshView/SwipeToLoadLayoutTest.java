package com.valrania.yxmclient.view.SwipeRefreshView;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.activity.MyMoneyActivity;
import com.valrania.yxmclient.action.personal.model.BalanceDetailResult;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;

/**
 * The refresh/load-more states of SwipeToLoadLayout, driven on MyMoneyActivity's balance list
 * (user 1 has 12 details, 10 a page).
 */
public class SwipeToLoadLayoutTest extends AppTestBase {

    @Test
    public void pullRefreshesAndLoadMoreWaitsForTheRefreshToEnd() {
        loginAs("13800138000", "123456");
        MyMoneyActivity activity = launch(MyMoneyActivity.class, null);
        SwipeToLoadLayout layout = (SwipeToLoadLayout) activity.findViewById(R.id.stl_refresh);
        ListView list = (ListView) activity.findViewById(R.id.lv_money);
        assertEquals(10, rows(list));

        JsonObject detail = new JsonObject();
        detail.addProperty("userId", "1");
        detail.addProperty("createtime", "2017-06-01 09:00:00");
        detail.addProperty("desc", "六月签到");
        detail.addProperty("transaction", "+2");
        server.getStore().insert("balanceDetails", detail);

        // A pull down at the list's top refreshes (page 1); load-more is refused while it runs,
        // else page 1 would be added after the rows instead of replacing them.
        pullDown(layout);
        layout.setLoadingMore(true);
        settle();
        assertEquals(10, rows(list));
        assertEquals("六月签到", ((BalanceDetailResult.BalanceBean) list.getItemAtPosition(1)).desc);

        // The screen's answer ended the refresh with setRefreshing(false): load-more now runs.
        layout.setLoadingMore(true);
        settle();
        assertEquals(13, rows(list));

        // setRefreshing(true) refreshes as a pull does: back to page 1.
        layout.setRefreshing(true);
        settle();
        assertEquals(10, rows(list));
    }

    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount();
    }

    private static void pullDown(SwipeToLoadLayout layout) {
        float density = layout.getResources().getDisplayMetrics().density;
        int slop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = 10;
        touch(layout, time, time, MotionEvent.ACTION_DOWN, x, y);
        y += slop + 5;
        touch(layout, time, time + 20, MotionEvent.ACTION_MOVE, x, y);
        for (int i = 1; i <= 10; i++) {
            touch(layout, time, time + 20 + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 20 * density);
        }
        touch(layout, time, time + 300, MotionEvent.ACTION_UP, x, y + 200 * density);
    }

    private static void touch(SwipeToLoadLayout layout, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }
}
