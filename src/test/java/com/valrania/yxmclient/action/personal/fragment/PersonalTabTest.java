/*
 * Checks the personal tab on the home screen. Logged out, selecting it starts LoginActivity.
 * Logged in, it shows the user's name and counts, and each row opens its screen. The loop clicks
 * each row in turn and reads the intent it started, using two arrays matched by index.
 */
package com.valrania.yxmclient.action.personal.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.personal.activity.AboutActivity;
import com.valrania.yxmclient.action.personal.activity.DiscountCouponActivity2;
import com.valrania.yxmclient.action.personal.activity.FansActivity;
import com.valrania.yxmclient.action.personal.activity.MyMoneyActivity;
import com.valrania.yxmclient.action.personal.activity.OrderListActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalAddressActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalAttentionActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalCollectActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalEditInfoActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalSettingActivity;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;

public class PersonalTabTest extends AppTestBase {

    @Test
    public void loggedOutTheTabOpensLogin() {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_5);
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void showsTheUserAndOpensEachScreen() {
        loginAs("13800138000", "123456");
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_5);
        View page = null;
        // Finds PersonalFragment's view among the home screen's fragments. If none matches, page
        // stays null and the next assertion throws.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalFragment) {
                page = fragment.getView();
            }
        }
        assertEquals("小美", text(page, R.id.tv_username));
        // The count labels have two spaces before the number. This account has 3 follows, 2 fans
        // and a notify count of 2.
        assertEquals("关注  3", text(page, R.id.tv_attention));
        assertEquals("粉丝  2", text(page, R.id.tv_fans));
        assertEquals("2", text(page, R.id.tv_notify_num));

        // rows and screens are parallel: the i-th row must start the i-th activity, so a new row
        // needs an entry at the same index in both arrays.
        int[] rows = {R.id.tv_home_page, R.id.tv_attention, R.id.tv_fans, R.id.tv_order, R.id.tv_coupon,
                R.id.tv_money, R.id.tv_address, R.id.tv_collect, R.id.tv_edit_info, R.id.tv_about, R.id.tv_setting};
        Class<?>[] screens = {ZhuyeWoActivity.class, PersonalAttentionActivity.class, FansActivity.class,
                OrderListActivity.class, DiscountCouponActivity2.class, MyMoneyActivity.class,
                PersonalAddressActivity.class, PersonalCollectActivity.class, PersonalEditInfoActivity.class,
                AboutActivity.class, PersonalSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            Intent started = nextStarted(home);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Rows that pass a userId must pass the logged-in user's "1". Rows without the extra
            // skip this check.
            if (started.hasExtra("userId")) {
                assertEquals("1", started.getStringExtra("userId"));
            }
        }
    }
}
