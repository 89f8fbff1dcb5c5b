/*
 * Exercises the order list's pager tabs: position 0 is all orders, 1 unpaid, 2 paid, 3 consumed
 * and 4 refunds. The package-visible tab helper is reused by PingjiaTest and RefundTest. The tests
 * cover an unpaid order through a failed payment and then a cancellation, a refresh after the
 * store drops a paid order, and the empty-tab message with the question screen.
 */
package com.valrania.yxmclient.action.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.fragment.AllOrderFragment;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class OrdersTest extends AppTestBase {

    /**
     * Passing false to setCurrentItem switches pages without animation, so the page is current at
     * once. settle then lets that page's load finish before its adapter is read.
     */
    static RecyclerView tab(OrderListActivity list, int position) {
        ((ViewPager) list.findViewById(R.id.id_viewpager)).setCurrentItem(position, false);
        settle();
        return (RecyclerView) list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":" + position)
                .getView().findViewById(R.id.rv_order_list);
    }

    @Test
    public void unpaidOrderStaysUnpaidThroughBillingAndCanBeCancelled() throws Exception {
        loginAs("13800138000", "123456");
        OrderListActivity list = launch(OrderListActivity.class, null);
        // This account has five orders in all. The same count must come back after tab 3, because
        // that page is far enough away that the all-orders view is rebuilt.
        assertEquals(5, tab(list, 0).getAdapter().getItemCount());
        // 已消费 is far enough away for the pager to destroy 全部's view, which comes back with its rows
        tab(list, 3);
        assertEquals(5, tab(list, 0).getAdapter().getItemCount());
        RecyclerView unpaid = tab(list, 1);
        assertEquals(1, unpaid.getAdapter().getItemCount());
        row(unpaid, 0).performClick();

        OrderDetailUnConsumeActivity detail = launchNext(list, OrderDetailUnConsumeActivity.class);
        assertEquals("【小气泡 深层清洁】清理毛孔污垢与黑头，温和不刺激", text(detail, R.id.order_name));
        assertEquals("支付¥10", text(detail, R.id.pay_order));
        click(detail, R.id.pay_order);
        PayOrderActivity pay = launchNext(detail, PayOrderActivity.class);
        assertEquals("¥10", text(pay, R.id.order_price));
        click(pay, R.id.rb_pay_zfb);
        click(pay, R.id.pay_order);
        // The payment result does not arrive on a synchronous click. This loop polls up to 500
        // times, sleeping 10 ms and draining the main looper each time (about five seconds at
        // most), until the failure toast appears.
        for (int i = 0; i < 500 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment must leave order 1 at status "1", the same status it had before.
        assertEquals("1", Store.str(server.getStore().find("orders", "1"), "orderStatus"));

        // The title's right action asks to cancel, and confirmDialog accepts. The store then holds
        // "-1", the detail returns to the list, and a fresh list shows an empty unpaid tab.
        click(detail, R.id.lay_title_right);
        confirmDialog();
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", Store.str(server.getStore().find("orders", "1"), "orderStatus"));
        assertEquals(OrderListActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        assertEquals(0, tab(launch(OrderListActivity.class, null), 1).getAdapter().getItemCount());
    }

    @Test
    public void refreshThatFindsNoOrdersEmptiesTheTab() {
        // A different account that has exactly one paid order, order 11.
        loginAs("13800138001", "123456");
        OrderListActivity list = launch(OrderListActivity.class, null);
        RecyclerView paid = tab(list, 2);
        assertEquals(1, paid.getAdapter().getItemCount());
        // Moving order 11 to status "4" in the store takes it out of the paid set. Calling
        // onRefresh directly on that page's fragment must then clear the rows to zero rather than
        // keep the stale one.
        server.getStore().find("orders", "11").addProperty("orderStatus", "4");
        ((AllOrderFragment) list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":2")).onRefresh();
        settle();
        assertEquals(0, paid.getAdapter().getItemCount());
    }

    @Test
    public void emptyTabSaysSoAndQuestionsOpen() {
        loginAs("13900139000", "123456");
        OrderListActivity list = launch(OrderListActivity.class, null);
        // This account has no orders, so the refund page shows its tv_msg text instead of rows.
        tab(list, 4);
        TextView message = (TextView) list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":4").getView().findViewById(R.id.tv_msg);
        assertEquals("暂无订单哦~~", message.getText().toString());
        click(list, R.id.lay_title_right);
        OrderQuesActivity questions = launchNext(list, OrderQuesActivity.class);
        // Checks only that the question text is longer than 20 characters, so its wording can
        // change.
        assertTrue(text(questions, R.id.tv_content).length() > 20);
    }
}
