/*
 * Checks that the money screen shows a balance of 128 and a detail list whose adapter count is one
 * leading row plus the loaded entries. The first load gives 10 entries, the first onLoadMore adds
 * the remaining 2, and a further call shows a "no more data" toast and leaves the count at 13.
 */
package com.valrania.yxmclient.action.personal.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyMoneyTest extends AppTestBase {

    @Test
    public void showsTheBalanceAndPagesItsDetailsToTheEnd() {
        loginAs("13800138000", "123456");
        MyMoneyActivity money = launch(MyMoneyActivity.class, null);
        assertEquals("128", ((TextView) money.findViewById(R.id.my_balance)).getText().toString());
        ListView details = (ListView) money.findViewById(R.id.lv_money);
        assertEquals(1 + 10, details.getAdapter().getCount());
        // Position 1 is the first entry after the leading row, the newest one: an order deduction
        // of -20.
        View newest = details.getAdapter().getView(1, null, details);
        assertEquals("订单抵扣", ((TextView) newest.findViewById(R.id.consume_type)).getText().toString());
        assertEquals("-20", ((TextView) newest.findViewById(R.id.consume_money)).getText().toString());

        money.onLoadMore();
        settle();
        assertEquals(1 + 12, details.getAdapter().getCount());
        money.onLoadMore();
        settle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(1 + 12, details.getAdapter().getCount());
    }
}
