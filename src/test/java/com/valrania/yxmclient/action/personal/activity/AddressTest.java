/*
 * Checks the personal address screens against the store: adding an address through the form's
 * validation and the region wheels, then editing, making a default and deleting rows. Both tests
 * log in as user 1, because the list and the store counts are read for that user. The form is
 * launched from the intent the list screen started, and the list refreshes only after that
 * intent's result is handed back to it with receiveResult and settled.
 */
package com.valrania.yxmclient.action.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.view.wheel.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

public class AddressTest extends AppTestBase {

    private static RecyclerView list(PersonalAddressActivity addresses) {
        return (RecyclerView) addresses.findViewById(R.id.rv_address_list);
    }

    private static void type(PersonalAddAddressActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void addsAnAddressPickedWithTheCityPicker() {
        loginAs("13800138000", "123456");
        // The count is taken from the store before launch, so the test holds for any number of
        // fixture addresses.
        int before = server.getStore().filter("addresses", "userId", "1").size();
        PersonalAddressActivity addresses = launch(PersonalAddressActivity.class, null);
        assertEquals(before, list(addresses).getAdapter().getItemCount());
        // The first row shows the default marker.
        assertEquals(View.VISIBLE, row(list(addresses), 0).findViewById(R.id.show_defult).getVisibility());

        click(addresses, R.id.add_address);
        Intent started = nextStarted(addresses);
        PersonalAddAddressActivity form = launch(PersonalAddAddressActivity.class, started);
        // Validation checks the consignee, then the phone, then the region; each blocks the save
        // with its own toast until it is filled.
        click(form, R.id.add_new_address);
        assertEquals("收货人不能为空哦~", ShadowToast.getTextOfLatestToast());
        type(form, R.id.address_name, "李小美");
        // A seven-digit phone number is rejected.
        type(form, R.id.address_phone, "1380013");
        click(form, R.id.add_new_address);
        assertEquals("号码不正确哦~", ShadowToast.getTextOfLatestToast());
        type(form, R.id.address_phone, "13800138000");
        type(form, R.id.address_detail, "天河路208号粤海天河城1001");
        click(form, R.id.add_new_address);
        assertEquals("地区不能为空哦~", ShadowToast.getTextOfLatestToast());

        // Wheel positions 18 and 3 choose the region that appears at the front of the stored
        // address below.
        click(form, R.id.select_location);
        ((WheelView) form.findViewById(R.id.province)).setCurrentItem(18);
        ((WheelView) form.findViewById(R.id.area)).setCurrentItem(3);
        click(form, R.id.address_sure);
        click(form, R.id.add_new_address);
        assertEquals("地址添加成功~", ShadowToast.getTextOfLatestToast());
        List<JsonObject> stored = server.getStore().filter("addresses", "userId", "1");
        assertEquals(before + 1, stored.size());
        // The stored address joins the region and the detail with a "~yxm~" separator, and a new
        // address is saved as not default.
        assertEquals("广东省广州市天河区~yxm~天河路208号粤海天河城1001", Store.str(stored.get(before), "address"));
        assertEquals("0", Store.str(stored.get(before), "defaults"));

        // Handing result code 200 back to the list screen and settling makes the list show the new
        // row.
        shadowOf(addresses).receiveResult(started, 200, null);
        settle();
        assertEquals(before + 1, list(addresses).getAdapter().getItemCount());
    }

    @Test
    public void editsMakesDefaultAndDeletesAddresses() {
        // Two more addresses are added for user 1 so that rows remain to delete after the edit.
        for (String name : new String[]{"乙", "丙"}) {
            JsonObject address = new JsonObject();
            address.addProperty("userId", "1");
            address.addProperty("consignee", name);
            server.getStore().insert("addresses", address);
        }
        loginAs("13800138000", "123456");
        PersonalAddressActivity addresses = launch(PersonalAddressActivity.class, null);
        // Row 1 is address 2, and its region fills in the form when the form opens.
        row(list(addresses), 1).findViewById(R.id.address_modify).performClick();
        Intent started = nextStarted(addresses);
        PersonalAddAddressActivity form = launch(PersonalAddAddressActivity.class, started);
        assertEquals("广东省广州市越秀区", ((android.widget.TextView) form.findViewById(R.id.address_desc)).getText().toString());
        type(form, R.id.address_name, "张大美");
        click(form, R.id.add_new_address);
        assertEquals("地址修改成功~", ShadowToast.getTextOfLatestToast());
        assertEquals("张大美", Store.str(server.getStore().find("addresses", "2"), "consignee"));
        shadowOf(addresses).receiveResult(started, 200, null);
        settle();

        // Tapping a row's body asks to make it the default. After confirming, address 2 gains the
        // flag, address 1 loses it, and the new default moves to the top.
        row(list(addresses), 1).performClick();
        confirmDialog();
        assertEquals("1", Store.str(server.getStore().find("addresses", "2"), "defaults"));
        assertEquals("0", Store.str(server.getStore().find("addresses", "1"), "defaults"));
        assertEquals("张大美", ((android.widget.TextView) row(list(addresses), 0).findViewById(R.id.address_name)).getText().toString());

        // two rows below the first, one after the other: each takes its own row off the screen
        row(list(addresses), 1).findViewById(R.id.address_delete).performClick();
        confirmDialog();
        // The first delete removes address 1, which sits in row 1 after the reorder.
        assertNull(server.getStore().find("addresses", "1"));
        int shown = list(addresses).getAdapter().getItemCount();
        // After that delete, the second-to-last row holds 乙 and the last holds 丙, so deleting 乙
        // moves 丙 up into its position.
        row(list(addresses), shown - 2).findViewById(R.id.address_delete).performClick();
        confirmDialog();
        assertTrue(server.getStore().filter("addresses", "consignee", "乙").isEmpty());
        assertEquals(shown - 1, list(addresses).getAdapter().getItemCount());
        assertEquals("丙", text(row(list(addresses), shown - 2), R.id.address_name));
    }
}
