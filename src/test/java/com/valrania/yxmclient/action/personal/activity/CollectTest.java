/*
 * Checks the personal collection screen. Each of its four pages lists the signed-in user's
 * collected articles, diaries, posts or goods from the store, and tapping a goods row either
 * removes it or opens its detail. page switches pages by tapping a header and finds the page's
 * fragment by the tag its ViewPager adapter gives it.
 */
package com.valrania.yxmclient.action.personal.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CollectTest extends AppTestBase {

    /**
     * FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
     * position must match the header that was tapped.
     */
    private static RecyclerView page(PersonalCollectActivity collect, int tab, int position) {
        click(collect, tab);
        return (RecyclerView) collect.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_collect + ":" + position)
                .getView().findViewById(R.id.rv_collect_list);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachKindAndRemovesAGoodsNoLongerOffered() {
        loginAs("13800138000", "123456");
        PersonalCollectActivity collect = launch(PersonalCollectActivity.class, null);
        RecyclerView articles = page(collect, R.id.tv_zixun, 0);
        assertEquals(1, articles.getAdapter().getItemCount());
        assertEquals("全切还是埋线？双眼皮术式怎么选", text(articles, 0, R.id.message_content));
        RecyclerView diaries = page(collect, R.id.tv_diary, 1);
        assertEquals(1, diaries.getAdapter().getItemCount());
        assertEquals("安静的猫", text(diaries, 0, R.id.diary_name));
        RecyclerView posts = page(collect, R.id.tv_tiezi, 2);
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals("双眼皮术后一个月，终于可以化眼妆啦，开心！", text(posts, 0, R.id.card_content));

        RecyclerView goods = page(collect, R.id.tv_tuangou, 3);
        assertEquals(2, goods.getAdapter().getItemCount());
        // The first goods row is one that is no longer offered, so tapping it asks to remove it,
        // and confirming deletes the collect.
        row(goods, 0).performClick();
        confirmDialog();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // One collect of type "1" remains in the store; the remaining row opens the detail for
        // goods 2.
        assertEquals(1, server.getStore().filter("collects", "type", "1").size());
        assertEquals(1, goods.getAdapter().getItemCount());
        row(goods, 0).performClick();
        Intent detail = nextStarted(collect);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("goodsId"));
    }

    @Test
    public void removingTheLastCollectedGoodsEmptiesTheList() {
        // User 2 gets a single collect, goods 6, so removing it must leave the list empty instead
        // of stale.
        JsonObject delisted = new JsonObject();
        delisted.addProperty("userId", "2");
        delisted.addProperty("type", "1");
        delisted.addProperty("objectId", "6");
        server.getStore().insert("collects", delisted);
        loginAs("13800138001", "123456");
        PersonalCollectActivity collect = launch(PersonalCollectActivity.class, null);
        RecyclerView goods = page(collect, R.id.tv_tuangou, 3);
        assertEquals(1, goods.getAdapter().getItemCount());
        row(goods, 0).performClick();
        confirmDialog();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, goods.getAdapter().getItemCount());
    }
}
