/*
 * Walks a paid order through a refund and then cancels it. The detail screen shows the amounts,
 * the refund screen moves the order to status "4", the refund tab then lists it, and its detail
 * and notice screens open. Cancelling restores status "2". The second test sets up, in the store
 * only, a refund already marked by setStatus "1", and checks that cancelling it leaves status "4".
 */
package com.valrania.yxmclient.action.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class RefundTest extends AppTestBase {

    @Test
    public void paidOrderIsRefundedAndTheRefundCancelled() {
        loginAs("13800138000", "123456");
        OrderListActivity list = launch(OrderListActivity.class, null);
        RecyclerView paid = OrdersTest.tab(list, 2);
        // The paid tab holds two orders. Row 1 is order 2, the order whose status the store checks
        // read.
        assertEquals(2, paid.getAdapter().getItemCount());
        row(paid, 1).performClick();
        OrderDetailCommonActivity detail = launchNext(list, OrderDetailCommonActivity.class);
        assertEquals("订单状态：已付款", text(detail, R.id.order_status));
        assertEquals("活动在 2017-08-31 截止，请您尽快去做手术。", text(detail, R.id.limit_time));
        // 预付款 150 - 优惠券 100 - 美币 20
        assertEquals("实际预付款：¥30", text(detail, R.id.order_money_prepay));
        assertEquals("到院支付：¥1530", text(detail, R.id.order_money_hosp));

        // On a paid order, order_quan opens the refund request.
        click(detail, R.id.order_quan);
        OrderRefundActivity refund = launchNext(detail, OrderRefundActivity.class);
        assertEquals("订单号：YXM201705120002", text(refund, R.id.refund_order));
        click(refund, R.id.submit_refund);
        assertEquals("退款申请已提交,请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("4", Store.str(server.getStore().find("orders", "2"), "orderStatus"));
        EnsureRefundActivity ensure = launchNext(refund, EnsureRefundActivity.class);
        // The refund amount equals the actual prepayment of ¥30, not the full 150.
        assertEquals("¥30", text(ensure, R.id.refund_money));
        click(ensure, R.id.tv_finish);
        assertEquals(OrderListActivity.class.getName(), nextStarted(ensure).getComponent().getClassName());

        OrderListActivity again = launch(OrderListActivity.class, null);
        // The refund tab now lists order 2 as its only row.
        RecyclerView refunds = OrdersTest.tab(again, 4);
        assertEquals(1, refunds.getAdapter().getItemCount());
        row(refunds, 0).performClick();
        OrderDetailCommonActivity refunding = launchNext(again, OrderDetailCommonActivity.class);
        assertEquals("订单状态：退款审核中", text(refunding, R.id.order_status));
        click(refunding, R.id.order_refund_layout);
        RefundDetailActivity refundDetail = launchNext(refunding, RefundDetailActivity.class);
        assertEquals("¥30", text(refundDetail, R.id.refund_money));
        assertEquals("支付宝", text(refundDetail, R.id.refund_channel));
        click(refundDetail, R.id.lay_title_right);
        RefundNoticeActivity notice = launchNext(refundDetail, RefundNoticeActivity.class);
        assertTrue(text(notice, R.id.tv_content).length() > 20);

        // On the refunding detail the same order_quan button cancels the request, and the order
        // goes back to "2", its paid status.
        click(refunding, R.id.order_quan);
        assertEquals("取消申请退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Store.str(server.getStore().find("orders", "2"), "orderStatus"));
    }

    @Test
    public void refundAlreadyBeingPaidOutCannotBeCancelled() {
        loginAs("13800138000", "123456");
        // The order is changed in the store and opened directly by its orderId extra, so no list
        // or refund flow is needed. With setStatus "1" the detail reads 审核通过 退款中, and clicking
        // order_quan must not change status "4".
        server.getStore().find("orders", "4").addProperty("orderStatus", "4");
        server.getStore().find("orders", "4").addProperty("setStatus", "1");
        android.content.Intent intent = new android.content.Intent();
        intent.putExtra("orderId", "4");
        OrderDetailCommonActivity detail = launch(OrderDetailCommonActivity.class, intent);
        assertEquals("订单状态：审核通过 退款中", text(detail, R.id.order_status));
        click(detail, R.id.order_quan);
        assertEquals("4", Store.str(server.getStore().find("orders", "4"), "orderStatus"));
    }
}
