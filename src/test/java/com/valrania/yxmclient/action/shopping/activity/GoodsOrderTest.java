/*
 * Covers ordering treatment goods in three tests. One prices an order with a coupon and the whole
 * 美币 balance, then follows it through a failed payment into the order list. One checks the
 * refusals for an empty phone and for the per-person buy limit. One checks collect, chat and share
 * from the detail page. Screens are chained by launching each intent a page starts, and results
 * are checked in the server's store as well as on screen.
 */
package com.valrania.yxmclient.action.shopping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.activity.ChatActivity;
import com.valrania.yxmclient.action.personal.activity.DiscountCouponActivity;
import com.valrania.yxmclient.action.personal.activity.MyMoneyActivity;
import com.valrania.yxmclient.action.personal.activity.OrderListActivity;
import com.valrania.yxmclient.action.personal.activity.PayOrderActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 项目详情 -> 提交订单 (coupon, 美币, phone) -> 支付订单: the order is made from the store's prices,
 * and the Alipay and WeChat stand-ins leave it unpaid.
 */
public class GoodsOrderTest extends AppTestBase {

    @Test
    public void orderWithCouponAndBalanceStaysUnpaid() {
        loginAs("13800138000", "123456");
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "2"));
        assertEquals("【水光针 深层补水】", text(detail, R.id.tv_goods_name));
        assertEquals("广州丽颜医疗美容医院", text(detail, R.id.tv_hos_name));
        assertEquals("王丽华", text(detail, R.id.tv_doc_name));
        // the list's 美币 price ¥80 is the first option's prepayment
        assertEquals("预付款：¥80", text(detail, R.id.tv_set_price));
        ((ViewGroup) detail.findViewById(R.id.fl_goods_sku)).getChildAt(1).performClick();
        assertEquals("预付款：¥150", text(detail, R.id.tv_set_price));
        // One plus makes the count 2.
        click(detail, R.id.tv_count_plus);
        click(detail, R.id.tv_buy);

        MakeOrderActivity order = launch(MakeOrderActivity.class, nextStarted(detail));
        assertEquals("已选择：两次疗程", text(order, R.id.order_select));
        // ¥3360 is the order total, above the 800 threshold of the coupon picked below.
        assertEquals("¥3360", text(order, R.id.order_totle_money));
        assertEquals("2张可用", text(order, R.id.order_quan));
        assertEquals("可用128美币抵扣128元", text(order, R.id.balance_view));

        // 满800减100 from the coupon picker, then the whole balance
        click(order, R.id.choice_yhq);
        Intent pick = nextStarted(order);
        DiscountCouponActivity coupons = launch(DiscountCouponActivity.class, pick);
        row((RecyclerView) coupons.findViewById(R.id.rv_coupon_list), 1).performClick();
        // The coupon picker runs as its own activity, so its result is passed back to the order
        // page by hand.
        shadowOf(order).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        ((SwitchCompat) order.findViewById(R.id.switch_balance)).setChecked(true);
        // What is left to pay: 2 × ¥150 prepayment = ¥300, less the ¥100 coupon and the ¥128
        // balance, gives ¥72.
        assertEquals("¥72", text(order, R.id.goods_setmoney));
        click(order, R.id.submit_order);

        JsonObject made = last(server.getStore().all("orders"));
        assertEquals("72", made.get("orderPrice").getAsString());
        assertEquals("1", made.get("orderStatus").getAsString());
        // Submitting spends the whole balance, down to "0", and marks userCoupons entry 2 as used.
        assertEquals("0", server.getStore().find("users", "1").get("balance").getAsString());
        assertEquals("1", server.getStore().find("userCoupons", "2").get("used").getAsString());

        PayOrderActivity pay = launch(PayOrderActivity.class, nextStarted(order));
        assertEquals("¥72", text(pay, R.id.order_price));
        // With the default payment choice, the first click only asks to install WeChat; Alipay is
        // then checked, and the second click ends in the failure toast.
        click(pay, R.id.pay_order);
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        ((RadioButton) pay.findViewById(R.id.rb_pay_zfb)).setChecked(true);
        click(pay, R.id.pay_order);
        awaitToast("支付失败");
        // No page is started after the failed payment, and the order keeps status "1".
        assertNull(nextStarted(pay));
        assertEquals("1", server.getStore().find("orders", made.get("id").getAsString()).get("orderStatus").getAsString());
        // Row 0 of the order list is this order, still showing ¥72 and its pay button.
        View unpaid = row((RecyclerView) launch(OrderListActivity.class, null).findViewById(R.id.rv_order_list), 0);
        assertEquals("¥72", ((TextView) unpaid.findViewById(R.id.order_all_pay)).getText().toString());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.to_pay_order).getVisibility());
    }

    @Test
    public void emptyPhoneAndBuyLimitAreRefused() {
        loginAs("13800138000", "123456");
        // The order count before the attempt, used to show the refused submit wrote nothing.
        int orders = server.getStore().all("orders").size();
        MakeOrderActivity order = launch(MakeOrderActivity.class, buy("2"));
        ((EditText) order.findViewById(R.id.order_phone)).setText("");
        click(order, R.id.submit_order);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.getStore().all("orders").size());

        // 小气泡单次: at most 2 each, one already ordered
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "3"));
        // Goods 3 allows 2 per person. The second plus is refused with that limit, and buying is
        // refused because one is already ordered, so no page starts.
        click(detail, R.id.tv_count_plus);
        click(detail, R.id.tv_count_plus);
        assertEquals("每人限购2件", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.tv_buy);
        assertEquals("该项目您最多还能购买1件", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(detail));
    }

    @Test
    public void collectChatAndShare() {
        // Not logged in yet, so collecting is refused.
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "5"));
        click(detail, R.id.ll_collect);
        assertEquals("请登录后再操作", ShadowToast.getTextOfLatestToast());

        loginAs("13900139000", "123456");
        detail = launch(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "5"));
        // Each collect click is made on a newly launched detail page; the first adds one collects
        // entry for goods 5, the second removes it.
        click(detail, R.id.ll_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getStore().filter("collects", "objectId", "5").size());
        detail = launch(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "5"));
        click(detail, R.id.ll_collect);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getStore().filter("collects", "objectId", "5").size());

        click(detail, R.id.ll_chat);
        Intent chat = nextStarted(detail);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Chat is started with userId "yxm5" for goods 5.
        assertEquals("yxm5", chat.getStringExtra("userId"));
        // a completed share earns 5 美币
        click(detail, R.id.iv_title_right);
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
        MyMoneyActivity money = launch(MyMoneyActivity.class, null);
        // 61 is the balance after the +5 share reward, so it stood at 56 before the share.
        assertEquals("61", text(money, R.id.my_balance));
        // Adapter position 1 is read as the newest record.
        View newest = ((ListView) money.findViewById(R.id.lv_money)).getAdapter().getView(1, null, null);
        assertEquals("分享奖励", text(newest, R.id.consume_type));
        assertEquals("+5", text(newest, R.id.consume_money));
    }

    /**
     * The intent the detail page of the goods starts MakeOrderActivity with.
     */
    private static Intent buy(String goodsId) {
        // Buys with the detail page's default option and count, changing neither.
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, new Intent().putExtra("goodsId", goodsId));
        click(detail, R.id.tv_buy);
        return nextStarted(detail);
    }

    private static void awaitToast(String text) {
        // Idles the main looper until the toast matches or five seconds pass, then asserts, so a
        // toast that never arrives fails with the last toast seen.
        long deadline = System.currentTimeMillis() + 5000;
        while (!text.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static JsonObject last(List<JsonObject> list) {
        // Throws IndexOutOfBoundsException on an empty list.
        return list.get(list.size() - 1);
    }
}
