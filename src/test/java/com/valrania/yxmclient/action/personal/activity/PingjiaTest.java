/*
 * Rates a consumed order. Row 1 of the consumed tab opens the rating screen for order 3.
 * Submitting with two of the three star bars set is refused with a toast and saves nothing.
 * Setting the third bar submits, stores 已评价 and infraStar 3, and starts UpdateDiaryActivity. A
 * freshly launched list then shows the finished-rating marker on that row.
 */
package com.valrania.yxmclient.action.personal.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.activity.UpdateDiaryActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.view.SimpleRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class PingjiaTest extends AppTestBase {

    @Test
    public void consumedOrderIsRatedOnceAllThreeStarsAreGiven() {
        loginAs("13800138000", "123456");
        OrderListActivity list = launch(OrderListActivity.class, null);
        RecyclerView consumed = OrdersTest.tab(list, 3);
        assertEquals(2, consumed.getAdapter().getItemCount());
        row(consumed, 1).performClick();
        PingjiaActivity rate = launchNext(list, PingjiaActivity.class);
        assertEquals("【光子嫩肤 全面部】改善肤色暗沉，淡化细纹和红血丝", text(rate, R.id.order_name));
        assertEquals("YXM201705030003", text(rate, R.id.order_id));

        ((SimpleRatingBar) rate.findViewById(R.id.star_anquan)).setRating(5);
        ((SimpleRatingBar) rate.findViewById(R.id.star_pingjia)).setRating(4);
        click(rate, R.id.tv_create_pingjia);
        assertEquals("亲，请对所有评价项进行评分！", ShadowToast.getTextOfLatestToast());
        // The refused submit must not reach the server: evaluate is still empty.
        assertEquals("", Store.str(server.getStore().find("orders", "3"), "evaluate"));

        ((SimpleRatingBar) rate.findViewById(R.id.star_jichu)).setRating(3);
        click(rate, R.id.tv_create_pingjia);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已评价", Store.str(server.getStore().find("orders", "3"), "evaluate"));
        assertEquals("3", Store.str(server.getStore().find("orders", "3"), "infraStar"));
        assertEquals(UpdateDiaryActivity.class.getName(), nextStarted(rate).getComponent().getClassName());

        RecyclerView after = OrdersTest.tab(launch(OrderListActivity.class, null), 3);
        // A new OrderListActivity is launched so the row is built from reloaded data, not from the
        // old adapter.
        assertEquals(android.view.View.VISIBLE, row(after, 1).findViewById(R.id.finish_pingjia_order).getVisibility());
    }
}
