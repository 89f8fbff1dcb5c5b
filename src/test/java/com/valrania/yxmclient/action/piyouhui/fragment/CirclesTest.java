/*
 * Robolectric tests of the circle tab in HomeActivity. Checks flatten the visible TextView texts
 * of the circle RecyclerView and its hot-circle GridView rather than inspecting row types. The
 * tests seed or count follow records in the Store's attentions collection, press follow buttons,
 * fold and unfold the followed list, and follow intents from the hot grid to the activity circle,
 * an activity's detail and its group. texts() walks the view tree depth first, so the order of
 * texts follows the order of rows and their children.
 */
package com.valrania.yxmclient.action.piyouhui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.piyouhui.activity.CircleActiveActivity;
import com.valrania.yxmclient.action.piyouhui.activity.GroupDetailActivity;
import com.valrania.yxmclient.action.piyouhui.activity.NewCircleActiveDetailActivity;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.google.gson.JsonObject;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.CycleRoutes;
import server.Store;

/**
 * The circle tab (HomeActivity's third tab): followed and hot circles, following one, the
 * activity circle's page and an activity's detail.
 */
public class CirclesTest extends AppTestBase {

    @Test
    public void followCircleAndOpenCommunityActivity() {
        loginAs("13800138000", "123456");
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_3);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_circle_list);
        // The logged-in account's list opens with the followed-circles header and its one followed
        // circle; other circles appear further down.
        List<String> shown = texts(list);
        assertEquals("我关注的圈子", shown.get(0));
        assertEquals("双眼皮交流圈", shown.get(1));
        assertTrue(shown.contains("皮肤管理圈"));

        // circleRow finds the row by its displayed name, so the button pressed belongs to that
        // circle whatever its position.
        circleRow(list, "玻尿酸圈").findViewById(R.id.attention_to_group).performClick();
        settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The follow is checked in the Store itself, not only through the toast.
        assertTrue(CycleRoutes.isFollowing(server.getStore(), "1", "4", "3"));
        row(list, 0);
        // Once followed, the circle comes right after the header.
        assertEquals("玻尿酸圈", texts(list).get(1));

        // the hot circles' grid: 社区活动 is the activity circle
        GridView hot = (GridView) list.findViewById(R.id.rv_hot_circle);
        row(hot, 0);
        // The position comes from texts(hot), which is correct only if each grid cell gives
        // exactly one visible text, in grid order.
        int position = texts(hot).indexOf("社区活动");
        hot.performItemClick(row(hot, position), position, 0);
        Intent next = nextStarted(home);
        assertEquals(CircleActiveActivity.class.getName(), next.getComponent().getClassName());
        // The activity circle is opened with groupId "58".
        assertEquals("58", next.getStringExtra("groupId"));

        CircleActiveActivity circle = launch(CircleActiveActivity.class, next);
        ListView activities = (ListView) circle.findViewById(R.id.lv_active);
        assertEquals(3, activities.getCount());
        // Position 1 of the three activities is the one opened, and its name travels in the name
        // extra.
        activities.performItemClick(row(activities, 1), 1, 0);
        next = nextStarted(circle);
        assertEquals("夏日美白季", next.getStringExtra("name"));

        NewCircleActiveDetailActivity detail = launch(NewCircleActiveDetailActivity.class, next);
        assertEquals("夏日美白季", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        click(detail, R.id.tv_to_circle);
        next = nextStarted(detail);
        assertEquals(GroupDetailActivity.class.getName(), next.getComponent().getClassName());
        // tv_to_circle opens the group the activity belongs to, here group "2".
        assertEquals("2", next.getStringExtra("groupId"));
    }

    @Test
    public void followedCirclesFoldAfterThreeAndPagingEnds() {
        Store store = server.getStore();
        // 安静的猫 follows 双眼皮交流圈; three more make four
        for (String cycleId : new String[]{"2", "3", "58"}) {
            JsonObject follow = new JsonObject();
            follow.addProperty("userId", "3");
            follow.addProperty("type", "4");
            follow.addProperty("objectId", cycleId);
            store.insert("attentions", follow);
        }
        loginAs("13900139000", "123456");
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_3);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_circle_list);
        row(list, 0);
        List<String> shown = texts(list);
        // Folded, eight texts are read: the header, three name-and-introduction pairs and the
        // expand button. names() drops the introductions, leaving five.
        assertEquals(list("我关注的圈子", "社区活动", "玻尿酸圈", "皮肤管理圈", "展开全部"), names(shown, 8));

        // The expand button is row 4 when folded (header plus three circles) and row 5 when
        // unfolded (ten texts, with the collapse button last). Pressing it twice returns to the
        // folded list.
        row(list, 4).findViewById(R.id.show_all).performClick();
        settle();
        row(list, 0);
        assertEquals(list("我关注的圈子", "社区活动", "玻尿酸圈", "皮肤管理圈", "双眼皮交流圈", "收起"), names(texts(list), 10));
        row(list, 5).findViewById(R.id.show_all).performClick();
        settle();
        row(list, 0);
        assertEquals(list("我关注的圈子", "社区活动", "玻尿酸圈", "皮肤管理圈", "展开全部"), names(texts(list), 8));

        CircleFragmentNew fragment = null;
        // The circle fragment is taken from HomeActivity's fragments, so onLoadMore can be called
        // directly without simulating a pull.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragmentNew) {
                fragment = (CircleFragmentNew) f;
            }
        }
        fragment.onLoadMore();
        settle();
        assertEquals("没有更多圈子了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followingNeedsLogin() {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_3);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_circle_list);
        // Without login, the list opens with the hot-circles header instead of the followed one.
        assertEquals("热门圈子", texts(list).get(0));
        int follows = server.getStore().all("attentions").size();
        circleRow(list, "玻尿酸圈").findViewById(R.id.attention_to_group).performClick();
        settle();
        // Following without login starts LoginActivity and adds no attention record.
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals(follows, server.getStore().all("attentions").size());
    }

    /**
     * The circle list's row of the circle with the name.
     */
    private static View circleRow(RecyclerView list, String name) {
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.group_name);
            if (title != null && name.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * The first count texts without the circles' introductions (every second one after a name).
     */
    private static List<String> names(List<String> texts, int count) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String text = texts.get(i);
            // Introductions are recognised only by ending in the full-width period, so any name
            // ending that way would be dropped as well.
            if (!text.endsWith("。")) {
                out.add(text);
            }
        }
        return out;
    }

    /**
     * Builds the expected list in argument order for assertEquals.
     */
    static List<String> list(String... items) {
        List<String> out = new ArrayList<>();
        for (String item : items) {
            out.add(item);
        }
        return out;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only the view's own visibility is tested, so a visible TextView inside a hidden parent
        // is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
