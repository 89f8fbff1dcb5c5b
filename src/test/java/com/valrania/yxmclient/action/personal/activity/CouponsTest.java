/*
 * Checks the coupon screens. The three-page coupon activity lists a user's coupons by state,
 * redeems a code from its first page and opens the instructions; the single-list screen shows only
 * the usable coupons. tab moves the pager and finds the page by its FragmentPagerAdapter tag, and
 * redeem types a code and presses the convert button.
 */
package com.valrania.yxmclient.action.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class CouponsTest extends AppTestBase {

    /**
     * Settling after setCurrentItem lets the pager create the page before it is looked up.
     */
    private static View tab(DiscountCouponActivity2 coupons, int position) {
        ((ViewPager) coupons.findViewById(R.id.id_viewpager)).setCurrentItem(position);
        settle();
        return coupons.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":" + position).getView();
    }

    private static void redeem(View page, String code) {
        ((EditText) page.findViewById(R.id.et_coupon_code)).setText(code);
        page.findViewById(R.id.convert_coupon).performClick();
        settle();
    }

    @Test
    public void listsCouponsByStateAndRedeemsACodeOnce() {
        loginAs("13800138000", "123456");
        DiscountCouponActivity2 coupons = launch(DiscountCouponActivity2.class, null);
        View unused = tab(coupons, 0);
        RecyclerView list = (RecyclerView) unused.findViewById(R.id.rv_coupon_list);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("50", text(first, R.id.coupon_money));
        assertEquals("预约金满300可用", text(first, R.id.coupon_title));
        assertEquals("有效期至 2017-12-31", text(first, R.id.coupon_time_limit));

        // A blank code and an unknown code are refused. The first use of the valid code raises the
        // list from 2 to 3 and user 1's store rows to 4, and a second use of it is refused without
        // adding a row.
        redeem(unused, "  ");
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        redeem(unused, "NOSUCHCODE");
        assertEquals("该兑换码无效或已被领取", ShadowToast.getTextOfLatestToast());
        redeem(unused, "BUSHUI30");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getAdapter().getItemCount());
        // The store holds four rows while the first page shows three, because that page lists only
        // some of the user's coupons.
        assertEquals(4, server.getStore().filter("userCoupons", "userId", "1").size());
        redeem(unused, "BUSHUI30");
        assertEquals("该兑换码无效或已被领取", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.getStore().filter("userCoupons", "userId", "1").size());

        View expired = tab(coupons, 2);
        RecyclerView expiredList = (RecyclerView) expired.findViewById(R.id.rv_coupon_list);
        assertEquals(1, expiredList.getAdapter().getItemCount());
        // The expired row's status is written one character per line, and the redeem box is hidden
        // on that page.
        assertEquals("已\n过\n期", text(row(expiredList, 0), R.id.coupon_status));
        assertEquals(View.GONE, expired.findViewById(R.id.convert_lay).getVisibility());
        // Page 1 has no coupons for this user, so it shows the empty message.
        assertEquals("您还没有优惠券哦！", text(tab(coupons, 1), R.id.tv_msg));

        click(coupons, R.id.lay_title_right);
        CouponInstructionsActivity instructions = launchNext(coupons, CouponInstructionsActivity.class);
        // Only checks that some instruction text is shown, not its wording.
        assertTrue(((TextView) instructions.findViewById(R.id.tv_content)).getText().length() > 20);
    }

    @Test
    public void myCouponsScreenListsTheUsableOnes() {
        loginAs("13800138000", "123456");
        DiscountCouponActivity mine = launch(DiscountCouponActivity.class, null);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.rv_coupon_list);
        // The expected count comes from the store: coupons whose used and validation fields are
        // both "0".
        int usable = 0;
        for (JsonObject owned : server.getStore().filter("userCoupons", "userId", "1")) {
            usable += "0".equals(Store.str(owned, "used")) && "0".equals(Store.str(owned, "validation")) ? 1 : 0;
        }
        assertEquals(usable, list.getAdapter().getItemCount());
        // Row 1 is checked by its description, so the order the screen lists coupons in matters.
        assertEquals("皮肤美容专享券", text(row(list, 1), R.id.coupon_desc));
    }
}
