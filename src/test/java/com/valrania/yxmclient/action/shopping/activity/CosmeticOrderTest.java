/*
 * Buys a cosmetic again, starting from paid order 4: the buy-again click opens
 * CosmeticDetailActivity, where the second SKU and a count of two are chosen. The address picker's
 * result is fed back, and the order screen submits. Each started intent is launched explicitly,
 * and the checks read the new order as the last entry of the store's orders, then its status after
 * payment.
 */
package com.valrania.yxmclient.action.shopping.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.activity.OrderDetailCommonActivity;
import com.valrania.yxmclient.action.personal.activity.PayCosOrderActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalAddressActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 美妆详情 (bought again from a paid order) -> 收货地址 -> 提交订单 -> 支付订单: the order is made
 * from the store's prices with the chosen address and stays unpaid after Alipay.
 */
public class CosmeticOrderTest extends AppTestBase {

    @Test
    public void orderCosmeticToAddressStaysUnpaid() {
        loginAs("13800138000", "123456");
        OrderDetailCommonActivity paid = launch(OrderDetailCommonActivity.class, new Intent().putExtra("orderId", "4"));
        click(paid, R.id.rv_buy_good);
        CosmeticDetailActivity detail = launch(CosmeticDetailActivity.class, nextStarted(paid));
        assertEquals("【玻尿酸补水面膜 10片装】", text(detail, R.id.tv_cos_name));
        assertEquals("每人限购5件", text(detail, R.id.tv_buy_limit));
        ((ViewGroup) detail.findViewById(R.id.fl_cos_sku)).getChildAt(1).performClick();
        assertEquals("¥229", text(detail, R.id.tv_cos_price));
        // One plus makes the count 2, which gives the ¥458 total checked on the order screen: 2 ×
        // ¥229.
        click(detail, R.id.tv_count_plus);
        click(detail, R.id.tv_buy);

        Intent pick = nextStarted(detail);
        PersonalAddressActivity addresses = launch(PersonalAddressActivity.class, pick);
        row((RecyclerView) addresses.findViewById(R.id.rv_address_list), 0).performClick();
        // The picker runs as its own activity, so its result code and intent are handed back to
        // the detail page by receiveResult before the next intent detail started is read.
        shadowOf(detail).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());

        MakeCosOrderActivity order = launch(MakeCosOrderActivity.class, nextStarted(detail));
        assertEquals("¥458", text(order, R.id.order_totle_money));
        click(order, R.id.submit_order);
        List<JsonObject> orders = server.getStore().all("orders");
        // The order just submitted is the last entry of the list; its price, SKU name and
        // consignee come from the store's prices and the chosen address.
        JsonObject made = orders.get(orders.size() - 1);
        assertEquals("458", made.get("orderPrice").getAsString());
        assertEquals("20片装", made.get("childname").getAsString());
        assertEquals("张小美", made.get("consignee").getAsString());
        assertEquals("1", made.get("orderStatus").getAsString());

        PayCosOrderActivity pay = launch(PayCosOrderActivity.class, nextStarted(order));
        ((RadioButton) pay.findViewById(R.id.rb_pay_zfb)).setChecked(true);
        click(pay, R.id.pay_order);
        // The payment result arrives asynchronously, so the main looper is idled until the failure
        // toast shows or five seconds pass; the assert below fails if it never came.
        long deadline = System.currentTimeMillis() + 5000;
        while (!"支付失败".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The status is still "1", as it was at creation.
        assertEquals("1", server.getStore().find("orders", made.get("id").getAsString()).get("orderStatus").getAsString());
    }
}
